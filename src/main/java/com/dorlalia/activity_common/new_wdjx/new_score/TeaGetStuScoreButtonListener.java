/*
 * Both an item-select callback and a click handler: selecting an item stores its key in the
 * activity's emptyText. A click then opens TeaGetStuScoreDetailActivity with year, term, that key
 * and course code as the "xn", "xq_m", "yhxh" and "kcdm" extras.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class TeaGetStuScoreButtonListener implements View.OnClickListener,
		ItemSelectListener {
	
	final TeaGetStuScoreActivity activity;

	public TeaGetStuScoreButtonListener(TeaGetStuScoreActivity tgssa) {
		activity = tgssa;
	}

	@Override
	public void onItemSelected(ListItem item) {
		activity.emptyText = item.getKey();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TeaGetStuScoreDetailActivity.class);
		intent.putExtra("xn", activity.year);
		intent.putExtra("xq_m", activity.term);
		// Until an item is selected, this extra carries whatever emptyText already holds.
		intent.putExtra("yhxh", activity.emptyText);
		intent.putExtra("kcdm", activity.courseCode);
		AppUtils2.openActivityOrAlert(activity, intent);
	}

}
