/*
 * Opens TeaGetStuScoreDetailActivity for the tapped row. It stores the row's ListItem key in
 * emptyText and sends it as "yhxh", along with year, term and course code, the same extras the
 * button listener sends.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class TeaGetStuScoreItemClickListener implements AdapterView.OnItemClickListener {
	
	final TeaGetStuScoreActivity activity;
	
	TeaGetStuScoreItemClickListener(TeaGetStuScoreActivity tgssa) {
		activity = tgssa;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The item is read by position from the activity's listView, not from the AdapterView
		// argument.
		ListItem item = (ListItem) activity.listView.getItemAtPosition(arg2);
		activity.emptyText = item.getKey();
		Intent intent = new Intent(activity, TeaGetStuScoreDetailActivity.class);
		intent.putExtra("xn", activity.year);
		intent.putExtra("xq_m", activity.term);
		intent.putExtra("yhxh", activity.emptyText);
		intent.putExtra("kcdm", activity.courseCode);
		AppUtils2.openActivityOrAlert(activity, intent);
	}

}
