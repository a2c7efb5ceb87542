/*
 * Supplies the click and item-select callbacks that GetSkbjActivity passes to NotifyGradeAdapter.
 * Neither method acts, and the stored activity reference is never read.
 */
package com.dorlalia.activity_common.new_wdjx;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

public final class SkbjEmptyListener implements View.OnClickListener ,ItemSelectListener
{
	final GetSkbjActivity activity;
	
	public SkbjEmptyListener(GetSkbjActivity activity)
    {
        this.activity = activity;
    }

	@Override
	public final void onItemSelected(ListItem item) {
		// the class list is display-only
	}

	@Override
	public final void onClick(View view) {
		// the class list is display-only
	}
}
