/*
 * When the pop-up list reports a chosen position, stores that entry of the owner's items as its
 * selection, shows its text on the owner's button, then notifies the owner's listener (if set)
 * with isRestoring false.
 */
package com.dorlalia.activity_common.bean;

import com.dorlalia.activity_common.new_view.OnIndexSelectedListener;

/**
 * 弹出列表选中后更新按钮文字并回调
 */
final class SelectorIndexListener implements OnIndexSelectedListener {
	final SelectorController owner;

	SelectorIndexListener(SelectorController owner) {
		this.owner = owner;
	}

	@Override
	public final void onIndexSelected(int position) {
		owner.selected = owner.items.get(position);
		owner.button.setText(SelectorController.textOf(owner.selected));
		if (owner.listener != null) {
			owner.listener.onSelectionChanged(owner.selected, false);
		}
	}
}
