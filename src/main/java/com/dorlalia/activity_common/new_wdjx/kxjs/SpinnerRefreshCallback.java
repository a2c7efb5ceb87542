/*
 * Rebuilds the room-query filter layout when a new campus is chosen. It points BuildingQuery at
 * the selected campus code and refreshes the activity's building list. It then swaps in a new
 * building spinner, re-adds every spinner to the container in a fixed order and calls the
 * activity's room reload.
 */
package com.dorlalia.activity_common.new_wdjx.kxjs;

import android.widget.LinearLayout;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.calendar.BuildingQuery;

final class SpinnerRefreshCallback implements SelectionCallback {
    final SpinnerActivity activity;
    private final SelectionCallback callback;
    private final LinearLayout container;

    SpinnerRefreshCallback(SpinnerActivity activity, SelectionCallback callback, LinearLayout container) {
        this.activity = activity;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public final void onSelectionChanged(Object value, boolean highlighted) {
        // A highlighted change does nothing; only a settled selection rebuilds the layout.
        if (!highlighted) {
            // The value must be a CodeItem, or the cast throws ClassCastException.
            String campusCode = ((CodeItem) value).getCode();
            BuildingQuery.setCampusCode(campusCode);
            activity.buildingItems = BuildingQuery.listBuildings();
            activity.buildingSpinner = new SpinnerView(activity, activity.buildingItems, callback);
            // The container is cleared first so that re-adding the spinner views does not stack
            // duplicates.
            container.removeAllViews();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(-1, -2);
            container.addView(activity.yearTermSpinner.getRootView(), fullParams);
            container.addView(activity.weekSpinner.getRootView(), fullParams);
            container.addView(activity.weekdaySpinner.getRootView(), fullParams);
            // Clearing the container detaches bottomRow, but bottomRow still holds its old
            // children. It must be emptied before they are re-added, because a view that already
            // has a parent cannot be added again.
            activity.bottomRow.removeAllViews();
            activity.bottomRow.setOrientation(LinearLayout.HORIZONTAL);
            // With weight 1.0 each, the three spinners split the row width equally.
            LinearLayout.LayoutParams halfParams = new LinearLayout.LayoutParams(-1, -2, 1.0f);
            activity.bottomRow.addView(activity.sectionSpinner.getRootView(), halfParams);
            activity.bottomRow.addView(activity.campusSpinner.getRootView(), halfParams);
            activity.bottomRow.addView(activity.buildingSpinner.getRootView(), halfParams);
            container.addView(activity.bottomRow, fullParams);
            // Runs last, after the new building spinner is in place.
            activity.reloadRooms();
        }
    }
}
