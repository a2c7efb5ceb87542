/*
 * When a PjItem is selected, copies its items into the activity's roundList. Unless the change is
 * silent, it then rebuilds the layout with the existing semester selector followed by a new round
 * selector over that list, and reapplies the selection.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.widget.LinearLayout;

import com.dorlalia.activity_common.new_view.SpinnerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 评教结果查询（教师版）：学年学期 value 改变时的回调。
 */
final class RoundsLoadCallback implements com.dorlalia.activity_common.bean.SelectionCallback {
    final NetworkTeaPJTJCXActivity activity;
    private final LinearLayout layout;
    private final com.dorlalia.activity_common.bean.SelectionCallback listener;

    RoundsLoadCallback(NetworkTeaPJTJCXActivity activity, LinearLayout layout,
                       com.dorlalia.activity_common.bean.SelectionCallback listener) {
        this.activity = activity;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public final void onSelectionChanged(Object value, boolean silent) {
        // The value must be a PjItem whose items are all TeacherItem, otherwise these casts throw
        // ClassCastException.
        PjItem pjItem = (PjItem) value;
        // roundList is replaced even for silent changes, so the activity's list follows the latest
        // selection either way.
        activity.roundList = new ArrayList();
        List items = pjItem.getItems();
        for (Iterator it = items.iterator(); it.hasNext();) {
            TeacherItem ti = (TeacherItem) it.next();
            activity.roundList.add(ti);
        }
        if (!silent) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            // Clearing first lets the semester selector be added back above the new round selector
            // without duplicating views.
            layout.removeAllViews();
            // The new selector starts at index 0 and reports its own changes to the listener given
            // to this callback's constructor.
            activity.roundSelector = new SpinnerView(activity, activity.roundList, 0, listener, "评价轮次");
            layout.addView(activity.semesterSelector.getRootView(), params);
            layout.addView(activity.roundSelector.getRootView(), params);
            activity.applySelection();
        }
    }
}
