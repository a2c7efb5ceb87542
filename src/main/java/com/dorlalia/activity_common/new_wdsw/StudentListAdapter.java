/*
 * Adapter that shows GetStudentListActivity's list of ListItem objects. It binds each item's title
 * and subtext into the two text views of the list_item2 layout and reuses recycled rows. Item ids
 * are just positions.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

final class StudentListAdapter extends BaseAdapter {
	final GetStudentListActivity activity;
	List items;

	public StudentListAdapter(GetStudentListActivity p1GetStudentListActivity, List p2List) {
		this.activity = p1GetStudentListActivity;
		this.items = p2List;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int p1) {
		return this.items.get(p1);
	}

	@Override
	public final long getItemId(int p1) {
		return (long) p1;
	}

	@Override
	public final View getView(int p1, View p2, ViewGroup p3) {
		if (p2 == null) {
			// A row is inflated only when no recycled one is offered; passing a null parent drops
			// the root's layout parameters.
			p2 = this.activity.getLayoutInflater().inflate(R.layout.list_item2, null);
		}
		TextView v0 = (TextView) p2.findViewById(R.id.content2);
		TextView v1 = (TextView) p2.findViewById(R.id.title2);
		// The title goes to content2 with a leading space, and the subtext goes to title2 followed
		// by two spaces.
		v0.setText(" " + ((ListItem) this.items.get(p1)).getTitle());
		v1.setText(new StringBuilder(String.valueOf(((ListItem) this.items.get(p1)).getSubText())).append("  ").toString());
		return p2;
	}
}
