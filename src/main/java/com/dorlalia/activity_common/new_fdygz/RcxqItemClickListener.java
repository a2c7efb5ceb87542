/*
 * Records the selected row of GetRcxqActivity and opens GetRcxqDetailActivity when clicked,
 * passing the activity's yearCode, unitCode and postCode as the "xn", "dwdm" and "gwdm" extras.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

/* 点击岗位项，跳转到岗位信息显示页面  */
public final class RcxqItemClickListener implements
	View.OnClickListener, ItemSelectListener {
	final GetRcxqActivity activity;

	public RcxqItemClickListener(GetRcxqActivity activity) {
		this.activity = activity;
	}

	// 岗位选择时更新当前选择岗位
	@Override
	public final void onItemSelected(ListItem item) {
		activity.postCode = item.getKey();
	}

	// 打开岗位详情页面
	@Override
	public final void onClick(View v) {
		Intent intent = null;
		intent = new Intent(activity, GetRcxqDetailActivity.class);
		intent.putExtra("xn", activity.yearCode);
		intent.putExtra("dwdm", activity.unitCode);
		// postCode holds the key from the last onItemSelected call, so a click before any
		// selection sends whatever value the activity already had.
		intent.putExtra("gwdm", activity.postCode);
		AppUtils2.openActivityOrAlert(activity, intent);
	}
}
