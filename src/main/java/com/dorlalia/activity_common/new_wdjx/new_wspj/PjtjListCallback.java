/*
 * Handles a semester selection by casting the value to EvaluationItem and copying its PjtjEntry
 * items into activity.roundList. Outside initialization it rebuilds the tab container with the
 * semester selector and a new round spinner wired to completeCallback, then calls applySelection.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.widget.LinearLayout;

import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学年学期选择回调 - 选择后重新加载轮次列表
 */
final class PjtjListCallback implements SelectionCallback {

    final NetworkPJTJCXActivity activity;
    private final LinearLayout tabContainer;
    private final SelectionCallback completeCallback;

    PjtjListCallback(NetworkPJTJCXActivity activity, LinearLayout container, SelectionCallback callback) {
        this.activity = activity;
        this.tabContainer = container;
        this.completeCallback = callback;
    }

    @Override
    public final void onSelectionChanged(Object selectedValue, boolean isInitializing) {
        EvaluationItem selectedItem = (EvaluationItem) selectedValue;
        // Replaced on every call, including initialization, so the list matches the current
        // semester.
        activity.roundList = new ArrayList();
        for (PjtjEntry entry : (List<PjtjEntry>) selectedItem.getItems()) {
            activity.roundList.add(entry);
        }
        if (!isInitializing) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only two views are re-added, semester first and round second.
            tabContainer.removeAllViews();
            // The new spinner starts at index 0; its later changes go through completeCallback.
            activity.roundSelector = new SpinnerView(activity, activity.roundList, 0, completeCallback, "评价轮次");
            tabContainer.addView(activity.semesterSelector.getRootView(), layoutParams);
            tabContainer.addView(activity.roundSelector.getRootView(), layoutParams);
            activity.applySelection();
        }
    }
}
