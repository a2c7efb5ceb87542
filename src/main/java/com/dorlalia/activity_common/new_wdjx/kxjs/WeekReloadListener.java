/*
 * Handles a term selection in SpinnerActivity when checked is false. It fetches that term's weeks
 * through the static WeekList and rebuilds the week spinner. It then re-lays out every spinner
 * into the container and the activity's bottom row, and finally reloads rooms. The reloadListener
 * passed in becomes the new week spinner's callback.
 */
package com.dorlalia.activity_common.new_wdjx.kxjs;

import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.calendar.WeekList;

import java.io.IOException;

final class WeekReloadListener implements SelectionCallback
{
	final SpinnerActivity activity;
	private final LinearLayout container;
	private final SelectionCallback reloadListener;
	
	WeekReloadListener(SpinnerActivity activity,SelectionCallback reloadListener,LinearLayout container)
	{
		this.activity=activity;
		this.reloadListener=reloadListener;
		this.container=container;
	}
	
	@Override
	public final void onSelectionChanged(Object selected, boolean checked)
	{
		if (!checked) {
			try {
				// reload the weeks of the chosen term
				WeekList.setXnxq(((CodeItem) activity.yearTermSpinner.getValue()).getCode());
				String relativeZc = WeekList.getWeeks();
				
				activity.weekItems=activity.parseWeekList(relativeZc);
			} catch (IOException e) {
				// On IOException, weekItems keeps its previous value, and the week spinner below
				// is rebuilt from it.
				e.printStackTrace();
			}

			activity.weekSpinner=new SpinnerView(activity,activity.weekItems,activity.currentWeek, reloadListener, "周次");
			
			// The existing spinner views and bottomRow are still attached here; Android's addView
			// throws for a child that already has a parent, so both containers are cleared before
			// re-adding.
			container.removeAllViews();
			LayoutParams fillWrap = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			container.addView(activity.yearTermSpinner.getRootView(), fillWrap);
			container.addView(activity.weekSpinner.getRootView(), fillWrap);
			container.addView(activity.weekdaySpinner.getRootView(), fillWrap);
			
			activity.bottomRow.removeAllViews();
			activity.bottomRow.setOrientation(LinearLayout.HORIZONTAL);
			// A weight of 1.0 on each of the three spinners splits the horizontal row into equal
			// widths.
			LayoutParams weightFill=new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1.0f);
			
			activity.bottomRow.addView(activity.sectionSpinner.getRootView(), weightFill);
			activity.bottomRow.addView(activity.campusSpinner.getRootView(), weightFill);
			activity.bottomRow.addView(activity.buildingSpinner.getRootView(), weightFill);
			
			container.addView(activity.bottomRow, fillWrap);	
			// Rooms reload only after the new week spinner and layout are in place.
			activity.reloadRooms();
		}
	}
}
