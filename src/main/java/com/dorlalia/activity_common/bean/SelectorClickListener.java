/*
 * Shared by the selector's button, anchor and arrow. Each click sets the owner's popup width to -1
 * (match parent) and shows the popup below the anchor.
 */
package com.dorlalia.activity_common.bean;

import android.view.View;

/**
 * 点击下拉控件：在锚下方弹出列表
 */
final class SelectorClickListener implements View.OnClickListener {
	final SelectorController owner;
	private final View anchor;

	SelectorClickListener(SelectorController owner, View anchor) {
		this.owner = owner;
		this.anchor = anchor;
	}

	@Override
	public final void onClick(View v) {
		owner.popup.setWidth(-1);
		owner.popup.showAsDropDown(anchor);
	}
}
