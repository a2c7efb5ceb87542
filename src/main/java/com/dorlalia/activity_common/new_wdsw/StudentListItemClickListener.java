/*
 * Opens GetXsdaActivity for the tapped student: the clicked ListItem's key is passed as the yhxh
 * extra, and the start goes through AppUtils2.openActivityOrAlert.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class StudentListItemClickListener implements AdapterView.OnItemClickListener {
	final GetStudentListActivity activity;

	StudentListItemClickListener(GetStudentListActivity p1GetStudentListActivity) {
		this.activity = p1GetStudentListActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Reads the item from the list view by position, so the list's adapter must hold ListItem
		// objects or this cast fails.
		ListItem item = (ListItem) this.activity.listView.getItemAtPosition(position);
		String vpdsTxt = item.getKey();
		Intent i = new Intent(this.activity, GetXsdaActivity.class);
		i.putExtra("yhxh", vpdsTxt);
		AppUtils2.openActivityOrAlert(this.activity, i);
	}
}
