/*
 * Handles taps on the activity's list by storing the tapped row's key on the activity and opening
 * the detail screen with the year, the term and that key.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class JlxxItemClickListener implements AdapterView.OnItemClickListener {
	final GetFdyJlxxActivity activity;
	
	JlxxItemClickListener(GetFdyJlxxActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListItem selectedItem = (ListItem) activity.listView.getItemAtPosition(position);
		// The key stays in the activity's selection field after this tap and is sent below as
		// yhxh.
		activity.selection = selectedItem.getKey();
		
		Intent intent2 = new Intent(activity, GetFdyJlxxDetailActivity.class);
        intent2.putExtra("xn", activity.year);
        intent2.putExtra("xq_m", activity.term);
        intent2.putExtra("yhxh", activity.selection);
        AppUtils2.openActivityOrAlert(activity, intent2);
	}
	
}
