/*
 * Every touch on the second family member's relation field rebuilds the "jf" relation tags from
 * the first tag list, targeting family2RelationView, and shows the tag view; returning false
 * leaves the touch unconsumed so the field keeps its normal handling.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * 第2条家庭成员的关系框：点按时显示关系标签，选中后写入该框
 */
final class ZsyxGrxxRelation2TouchListener implements View.OnTouchListener {
    final ZsyxGrxxActivity activity;
    private final String choiceSet;

    ZsyxGrxxRelation2TouchListener(ZsyxGrxxActivity ctx, String choiceSet) {
        this.activity = ctx;
        this.choiceSet = choiceSet;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ZsyxGrxxActivity.showRelationTags(activity, activity.tagView, choiceSet,
                (List) activity.tagLists.get(0), "jf", "", activity.family2RelationView);
        activity.tagView.setVisibility(View.VISIBLE);
        return false;
    }
}
