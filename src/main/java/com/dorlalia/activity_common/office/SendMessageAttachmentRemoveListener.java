/*
 * Removes one attachment row from the activity's attachment area when that row's first child is
 * tapped. Each row's tag is its index as a string. After a removal, every remaining row gets a
 * fresh tag and listener so that the indexes stay aligned.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.LinearLayout;

final class SendMessageAttachmentRemoveListener implements View.OnClickListener {
	final GetOaTzggSendMessageActivity activity;
	String tag;

    public SendMessageAttachmentRemoveListener(GetOaTzggSendMessageActivity tzggSendMessageActivity, String s) {
        activity = tzggSendMessageActivity;
        tag = s;
    }
	
	@Override
	public final void onClick(View widget) {
		// Ignores the click if the view's tag no longer matches this listener's index.
		if (!widget.getTag().equals(tag)) {
			return;
		}
		String TAG = GetOaTzggSendMessageActivity.logTag;
		String msg = "" + tag;
		// Example: removing tag "1" from three rows leaves two rows, tagged "0" and "1".
		Integer integer = Integer.valueOf(tag);
		activity.attachmentArea.removeViewAt(integer);
		// re-number the remaining rows so each tag matches its new position
		for (int j = 0; j < activity.attachmentArea.getChildCount(); j++) {
			((LinearLayout) activity.attachmentArea.getChildAt(j)).getChildAt(0).setTag(j + "");
			((LinearLayout) activity.attachmentArea.getChildAt(j)).getChildAt(0).setOnClickListener(
				new SendMessageAttachmentRemoveListener(activity, j + ""));
		}
	}
}
