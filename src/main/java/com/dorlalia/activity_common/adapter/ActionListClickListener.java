/*
 * Per-row click listener made by ActionListAdapter; it reaches the caller's listener through the
 * adapter field.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

/**
 * 行或操作按钮点击：先把该行交给回调，再转发点击（按钮id区分操作）
 */
final class ActionListClickListener implements View.OnClickListener {
	final ActionListAdapter adapter;
	private ListItem item;

	ActionListClickListener(ActionListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// With a null listener clicks do nothing. A non-null one must also implement
		// ItemSelectListener, or the cast throws ClassCastException.
		if (adapter.clickListener != null) {
			((ItemSelectListener) adapter.clickListener).onItemSelected(item);
			adapter.clickListener.onClick(v);
		}
	}
}
