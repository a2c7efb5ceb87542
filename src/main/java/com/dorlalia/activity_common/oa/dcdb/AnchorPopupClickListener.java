/*
 * Opens an AnchorPopup bubble attached to one EditText whenever the listened view is clicked,
 * using the GetDcdbActivity as its context.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.widget.AnchorPopup;

/**
 * 气泡Dialog展示类
 * 
 */
public final class AnchorPopupClickListener implements View.OnClickListener {	
	final GetDcdbActivity activity;
	private EditText editText;

	public AnchorPopupClickListener(GetDcdbActivity getDcdbActivity, EditText editText) {
		this.activity = getDcdbActivity;
		this.editText = editText;
	}

	@Override
	public final void onClick(View view) {
		// A new popup is built on every click.
		new AnchorPopup(activity).show(editText);		
	}
}
