/*
 * A click opens a new AnchorPopup on GetYbgzZwActivity, anchored to the edit text given at
 * construction, using the one-argument show with no callback attached.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.widget.AnchorPopup;

public final class ZwPickerClickListener implements View.OnClickListener {

	private EditText editText;
	final GetYbgzZwActivity activity;

	public ZwPickerClickListener(GetYbgzZwActivity getybgzzw, EditText edittext) {
		activity = getybgzzw;
		editText = edittext;
	}

	@Override
	public final void onClick(View view) {
		new AnchorPopup(activity).show(editText);
	}
}
