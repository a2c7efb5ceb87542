/*
 * Ties list selection and a button in GetSkbhActivity: selecting an item stores its key in
 * selectedSkbjdm, and a click creates and shows a LoadingDialog that uses the activity as both
 * context and callback.
 */
package com.dorlalia.activity_common.new_wdjx;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class SkbhSelectListener implements View.OnClickListener ,ItemSelectListener
{
	final GetSkbhActivity activity;
	
	public SkbhSelectListener(GetSkbhActivity activity)
    {
        this.activity = activity;
    }

	@Override
	public final void onItemSelected(ListItem item) {
		activity.selectedSkbjdm=item.getKey();
	}

	@Override
	public final void onClick(View view) {
		activity.dataLoader=new LoadingDialog(activity,activity);
		activity.dataLoader.showLoadingDialog();
	}
}
