/*
 * Shows a dropdown list of weeks 1 to 50 under the activity's week text view when clicked.
 * WeekPopupItemClickListener gets the popup and handles taps on list entries. Closing the popup
 * runs PickerDismissListener, which resets window opacity through this listener's activity field.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorlalia.activity_common.R;
import com.dorlalia.util.AppUtils;

final class WeekPickerClickListener implements View.OnClickListener {

    final WeekCourseActivity_New activity;

    WeekPickerClickListener(WeekCourseActivity_New activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String TAG = WeekCourseActivity_New.logTag;
        PopupWindow mPopWindow = new PopupWindow(activity.context);
        final String data[] = new String[50];
        for (int i = 0; i < data.length; i++) {
            // weekIndex is 1-based while i is 0-based, so weekIndex 3 tags entry 2, shown as week
            // 3.
            if (activity.weekIndex - 1 == i) {
                data[i] = "第" + (i + 1) + "周(本周)";
            } else {
                data[i] = "第" + (i + 1) + "周";
            }
        }
        int screenWidth = AppUtils.getScreenWidth(activity.context);
        mPopWindow.setWidth(screenWidth / 3 + 20);
        // Height is 1.5 times a third of the screen width; width 1080 gives a 380 by 540 popup.
        mPopWindow.setHeight((screenWidth / 3)*3 / 2);
        ListView listView = new ListView(activity.context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(Color.WHITE));
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(activity.context,R.layout.list_item_tv, data);
        listView.setAdapter(arr_adapter);
        // Converts currentWeek to a 0-based position so the list opens at the week now shown.
        listView.setSelection(activity.currentWeek - 1);
        listView.setOnItemClickListener(new WeekPopupItemClickListener(activity, mPopWindow));
        mPopWindow.setContentView(listView);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.showAsDropDown(activity.weekTextView);
        mPopWindow.setOnDismissListener( new PickerDismissListener(this));
    }

}
