/*
 * Handles the OK button of the date picker popup by calling pick on the AnchorPopup it was built
 * with.
 */
package com.dorlalia.activity_common.widget;

import android.view.View;

/**
 * 日期选择弹出框“确定”按钮
 */
final class AnchorPopupOkListener implements View.OnClickListener {
	final AnchorPopup popup;

	AnchorPopupOkListener(AnchorPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		popup.pick();
	}
}
