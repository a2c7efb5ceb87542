/*
 * Handles a year/term selection by copying the chosen AcademicTerm's rounds into activity.rounds.
 * Outside initialization it rebuilds the tab container with a fresh round spinner wired to
 * completeCallback, then resets the table.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.widget.LinearLayout;

import com.dorlalia.model.AcademicTerm;
import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学年学期选择回调 - 选择后重建评价轮次下拉框
 */
final class PjczListCallback implements SelectionCallback {

    final NetworkPJCZActivity activity;
    private final LinearLayout tabContainer;
    private final SelectionCallback completeCallback;

    PjczListCallback(NetworkPJCZActivity activity, LinearLayout container, SelectionCallback callback) {
        this.activity = activity;
        this.tabContainer = container;
        this.completeCallback = callback;
    }

    @Override
    public final void onSelectionChanged(Object selectedValue, boolean isInitializing) {
        AcademicTerm selectedTerm = (AcademicTerm) selectedValue;
        // The round list is replaced on every call, including during initialization, so it always
        // reflects the latest selected term.
        activity.rounds = new ArrayList();
        for (CodeItem round : (List<CodeItem>) selectedTerm.getRounds()) {
            activity.rounds.add(round);
        }
        if (!isInitializing) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Views are removed and re-added in a fixed order (year/term, round, subject) so the
            // new round spinner takes the middle slot.
            tabContainer.removeAllViews();
            // The new spinner starts at index 0 and reports later round changes through
            // completeCallback.
            activity.roundSelector = new SpinnerView(activity, activity.rounds, 0, completeCallback, "评价轮次");
            tabContainer.addView(activity.yearTermSelector.getRootView(), layoutParams);
            tabContainer.addView(activity.roundSelector.getRootView(), layoutParams);
            tabContainer.addView(activity.subjectSelector.getRootView(), layoutParams);
            activity.resetTable();
        }
    }
}
