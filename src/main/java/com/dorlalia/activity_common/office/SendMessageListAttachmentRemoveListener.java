/*
 * Removes one attachment row from the activity's attachment area when the clicked widget's tag
 * matches this listener's tag, then renumbers the remaining rows.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.LinearLayout;

final class SendMessageListAttachmentRemoveListener implements View.OnClickListener {
	final GetSendMessageActivity activity;
    String tag;

    public SendMessageListAttachmentRemoveListener(GetSendMessageActivity sendMessageActivity, String t) {
        this.activity = sendMessageActivity;
        tag = t;
    }
	
	@Override
	public final void onClick(View widget) {
        // The widget's tag must not be null, and the tag must be a decimal index string for the
        // parse below.
        if (!widget.getTag().equals(tag)) {
            return;
        }
		String msg = "" + tag;
        Integer integer = Integer.valueOf(tag);
        // For example, with rows 0, 1 and 2, removing "1" drops the middle row. The old row 2 is
        // then retagged "1" and given a fresh listener.
        this.activity.attachmentArea.removeViewAt(integer);
        // re-number the remaining rows so each tag matches its new position
        for (int j = 0; j < this.activity.attachmentArea.getChildCount(); j++) {
            ((LinearLayout) this.activity.attachmentArea.getChildAt(j)).getChildAt(0).setTag(j + "");
            ((LinearLayout) this.activity.attachmentArea.getChildAt(j)).getChildAt(0).setOnClickListener(
                new SendMessageListAttachmentRemoveListener(this.activity, j + ""));
        }
	}
}
