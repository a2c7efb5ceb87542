/*
 * Stores the key of the selected GetNbgzlcActivity item in its dm field. On click it creates a
 * loading dialog, stores it as the activity's task and shows it.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class NbgzlcListener implements View.OnClickListener, ItemSelectListener {
	final GetNbgzlcActivity activity;

	public NbgzlcListener(GetNbgzlcActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemSelected(ListItem item) {
		activity.dm = item.getKey();
	}

	@Override
	public final void onClick(View v) {
		activity.task= new  LoadingDialog(activity);
		activity.task.showLoadingDialog();
	}

}
