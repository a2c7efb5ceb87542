/*
 * Acts as both row-selection and click listener for GetJyzdListActivity. Selecting a row stores
 * its key as selectedCode. Each click creates a new LoadingDialog, stores it in the activity's
 * loader field and shows it.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class JyzdListClickListener implements
	View.OnClickListener, ItemSelectListener {
	final GetJyzdListActivity activity;
	public JyzdListClickListener(GetJyzdListActivity activity) {
		this.activity = activity;
	}

	// 选择列表项时更新当前选择项
	@Override
	public final void onItemSelected(ListItem item) {
		activity.selectedCode = item.getKey();
	}

	// 显示加载对话框
	@Override
	public final void onClick(View v) {
		LoadingDialog loading = new LoadingDialog(activity);
		activity.loader = loading;
		activity.loader.showLoadingDialog();
	}
}
