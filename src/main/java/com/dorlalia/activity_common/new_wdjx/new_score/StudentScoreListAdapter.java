/*
 * Adapts a list of ListItem entries to score rows inflated from new_wdjx_cjxc_item. Each row shows
 * the item's subtext, title and remark, plus its status in a remark view that the row's down
 * button toggles through ScoreRemarkToggleListener. Rows with a blank status get a different icon
 * and no click handler.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

final class StudentScoreListAdapter extends BaseAdapter {
	
	final StudentScoreActivityNew activity;

	/**
	 * This is a raw list that getView casts to ListItem, so any other element type throws
	 * ClassCastException there.
	 */
	List items;

	private Context context;

	public StudentScoreListAdapter(StudentScoreActivityNew activity, Context context, List items) {
		super();
		this.activity = activity;
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		// The recycled view in arg1 is ignored, so every call inflates a new row.
		View view = layoutInflater.inflate(R.layout.new_wdjx_cjxc_item, null);
		((TextView) view.findViewById(R.id.cjcx_title)).setText(" " + ((ListItem) items.get(arg0)).getSubText());
		((TextView) view.findViewById(R.id.cjcx_grade)).setText(" " + ((ListItem) items.get(arg0)).getTitle());
		((TextView) view.findViewById(R.id.cjcx_score)).setText(" " + ((ListItem) items.get(arg0)).getRemark());
		// Each call overwrites the activity's tabTitleView, so it ends up referring to the remark
		// view of the most recently built row.
		activity.tabTitleView = ((TextView) view.findViewById(R.id.cjcx_beizhu));
		activity.tabTitleView.setText(((ListItem) items.get(arg0)).getStatus());
		// getStatus must not return null here, because trim is called on it.
		if (((ListItem) items.get(arg0)).getStatus().trim().equals("")) {
			((ImageButton) (view.findViewById(R.id.cjcx_downbtn)))
					.setImageResource(R.drawable.icon_26_2);
			((ImageButton) (view.findViewById(R.id.cjcx_downbtn)))
					.setOnClickListener(null);
		} else {
			((ImageButton) (view.findViewById(R.id.cjcx_downbtn)))
					.setOnClickListener(new ScoreRemarkToggleListener(this,
							activity.tabTitleView));
		}

		return view;
	}
	
}
