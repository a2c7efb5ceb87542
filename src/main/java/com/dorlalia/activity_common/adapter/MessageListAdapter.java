/*
 * Adapter that inflates a new row for each ListItem, fills four text views, hides the radio view
 * and gives each row a click listener that holds the item and this adapter. The caller's listener
 * sits in the package-visible clickListener field.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

/**
 * 消息列表适配器：时间(key)、标题(subText)、人员(remark)、状态(title)
 */
public final class MessageListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	View.OnClickListener clickListener;

	public MessageListAdapter(Context context, List items, View.OnClickListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.clickListener = listener;
	}

	/**
	 * Only swaps the backing list; the caller must call notifyDataSetChanged for the view to
	 * redraw.
	 */
	public final void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a fresh row.
		View view = inflater.inflate(R.layout.list_chek_btn_item, null);
		ListItem item = (ListItem) items.get(position);
		((TextView) view.findViewById(R.id.xDropDownViewInfoTime)).setText(item.getKey());
		((TextView) view.findViewById(R.id.xDropDownViewInfoTitle)).setText(Html.fromHtml(item.getSubText()));
		((TextView) view.findViewById(R.id.xDropDownViewInfoContent)).setText(item.getRemark());
		((TextView) view.findViewById(R.id.xDropDownViewInfoState)).setText(item.getTitle());
		// The row layout includes a radio view, which this list hides.
		view.findViewById(R.id.xDropDownViewRadio).setVisibility(View.GONE);
		// Each row gets its own listener carrying that row's item.
		view.setOnClickListener(new MessageListClickListener(this, item));
		return view;
	}
}
