/*
 * Handles a click on a message-list row. It first passes the row's ListItem to the adapter's
 * clickListener, cast to ItemSelectListener, and then forwards the click to that same listener.
 * The listener must implement both interfaces, or the cast fails.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

/**
 * 消息列表行点击：先把该行交给回调，再转发点击
 */
final class MessageListClickListener implements View.OnClickListener {
	final MessageListAdapter adapter;
	private ListItem item;

	MessageListClickListener(MessageListAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.clickListener != null) {
			((ItemSelectListener) adapter.clickListener).onItemSelected(item);
			adapter.clickListener.onClick(v);
		}
	}
}
