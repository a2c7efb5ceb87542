/*
 * A shared listener for the notify screen: selecting a list item stores its key in the activity's
 * credentials field, and a click starts a new LoadingDialog stored as the activity's task.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class NotifyActivityListener
	implements View.OnClickListener, ItemSelectListener
{
	final GetSchoolNotifyActivity activity;

	public NotifyActivityListener(GetSchoolNotifyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem item)
	{
		this.activity.credentials = item.getKey();
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.task = new LoadingDialog(this.activity);
		this.activity.task.showLoadingDialog();
	}
}
