/*
 * Reacts to a change of academic term on the workload screen. It copies the chosen term's rounds
 * into a new activity list; on calls that are not the initial one, it also rebuilds the selector
 * area and reloads the table.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.widget.LinearLayout;

import com.dorlalia.model.AcademicTerm;
import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 在用户选择学年学期时更新计算轮次, 非初始化时还需要刷新表格
 */
final class WorkloadListCallback implements SelectionCallback {

    final WorkloadSearchActivity activity;
    private final LinearLayout layout;
    private final SelectionCallback callback;

    WorkloadListCallback(WorkloadSearchActivity workloadSearchActivity, LinearLayout linearLayout, SelectionCallback selectionCallback) {
        this.activity = workloadSearchActivity;
        this.layout = linearLayout;
        this.callback = selectionCallback;
    }

    @Override
    public final void onSelectionChanged(Object select, boolean isInitialize) {
        //选中项变化时，重新设置计算轮次
        AcademicTerm academicTermItem = (AcademicTerm) select;
        // The rounds are copied before any spinner is built, because the new round spinner below
        // reads activity.rounds.
        activity.rounds = new ArrayList<CodeItem>();
        for (CodeItem round : (List<CodeItem>) academicTermItem.getRounds()) {
            activity.rounds.add(round);
        }
        if (!isInitialize) {
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The layout is cleared and refilled in order, term selector first and the new round
            // selector second, both at full width; the new spinner gets the callback passed to
            // this listener.
            layout.removeAllViews();
            activity.roundSelector = new SpinnerView(activity,
                    activity.rounds, 0, callback, "计算轮次");
            layout.addView(activity.termSelector.getRootView(), lllp);
            layout.addView(activity.roundSelector.getRootView(), lllp);
            this.activity.reloadTable();
        }
    }
}
