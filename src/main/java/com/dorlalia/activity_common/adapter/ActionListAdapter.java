/*
 * Adapter that inflates one row per ListItem and fills four text views from it. It gives the row
 * and each of its four action buttons a click listener that carries that item. The caller's
 * listener is stored in the package-visible clickListener, which those per-row listeners read.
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
 * 带操作按钮（终止、催办、换人、特送环节）的列表适配器
 */
public final class ActionListAdapter extends BaseAdapter {
	/**
	 * Ids of the four action views in action_list_item; every one is wired in each getView call.
	 */
	private static final int[] ACTION_IDS = { R.id.zhongzhi, R.id.cuiban, R.id.huanren, R.id.tesonghuanji };
	private LayoutInflater inflater;
	private List items;
	View.OnClickListener clickListener;

	public ActionListAdapter(Context context, List items, View.OnClickListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.clickListener = listener;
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
		// convertView is ignored, so every call inflates a new row and its listeners are bound to
		// the current item.
		View view = inflater.inflate(R.layout.action_list_item, null);
		ListItem item = (ListItem) items.get(position);
		((TextView) view.findViewById(R.id.xDropDownViewInfoTime)).setText(item.getKey());
		((TextView) view.findViewById(R.id.xDropDownViewInfoTitle)).setText(Html.fromHtml(item.getSubText()));
		((TextView) view.findViewById(R.id.xDropDownViewInfoContent)).setText(item.getRemark());
		((TextView) view.findViewById(R.id.xDropDownViewInfoState)).setText(item.getTitle());
		// The buttons share one item; only the view passed to onClick tells them apart.
		for (int i = 0; i < ACTION_IDS.length; i++) {
			view.findViewById(ACTION_IDS[i]).setOnClickListener(new ActionListClickListener(this, item));
		}
		view.setOnClickListener(new ActionListClickListener(this, item));
		return view;
	}
}
