/*
 * Serves two roles for GetFdyQgzxActivity. As an ItemSelectListener it only records the chosen
 * item's key in activity.selection. As a click listener it opens GetFdyQgzxDetailActivity with the
 * current year, term and selection. A click therefore sends whatever selection was recorded last,
 * so a selection must come before the click.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class QgzxOnClickListener implements View.OnClickListener, ItemSelectListener {
	final GetFdyQgzxActivity activity;
	
	public QgzxOnClickListener(GetFdyQgzxActivity activity){
		this.activity=activity;
	}
	
	@Override
    public final void onItemSelected(ListItem selectedItem) {
        activity.selection = selectedItem.getKey();
    }

	@Override
	public final void onClick(View v) {
		Intent intent2 = new Intent(activity, GetFdyQgzxDetailActivity.class);
        intent2.putExtra("xn", activity.year);
        intent2.putExtra("xq_m", activity.term);
        intent2.putExtra("yhxh", activity.selection);
        AppUtils2.openActivityOrAlert(activity, intent2);
	}
	
}
