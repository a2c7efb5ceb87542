/*
 * Backs the list rows for JspjActivity. Each row shows a ListItem's sub-text with a leading space.
 * Tapping the text starts a CourseDetailClickListener, which receives this adapter and the row's
 * position.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

final class JspjItemAdapter extends BaseAdapter {
	private int defaultPosition;
	List items;
	Context context;

	final JspjActivity activity;

	public JspjItemAdapter(JspjActivity activity, Context context,
			List items) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		this.defaultPosition = 0;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView inflates a fresh row; a recycled row is reused as-is. The text
		// and click listener below are set again on every call, so a reused row shows this
		// position's item rather than the one it held before.
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.new_jspj_item, null);

		String temp = ((ListItem) this.items.get(position)).getSubText();
		TextView name_View=(TextView)convertView.findViewById(R.id.jspj_tv_name);
		String item_name = " " + temp;
		name_View.setText(item_name);
		
		name_View.setOnClickListener(new CourseDetailClickListener(this,position));
		return convertView;
	}
}
