/*
 * Recolours the day tab labels before and after the tab indicator's slide animation.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.animation.Animation;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import java.util.List;

/**
 * @description Tab标签下划线移动时的动画效果监听器
 */
final class TabIndicatorAnimationListener implements Animation.AnimationListener {

    final DayCourseActivity activity;
    private List views;

    TabIndicatorAnimationListener(DayCourseActivity dayCourseActivity, List list) {
        this.activity = dayCourseActivity;
        this.views = list;
    }

    /**
     * At the end, only the label at the activity's todayIndex, read when the animation finishes,
     * is turned white.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        ((TextView) this.views.get(this.activity.todayIndex))
                .setTextColor(this.activity.getResources().getColor(
                        R.color.white));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // At the start, every label is reset to the normal table text colour, so no label stays
        // highlighted while the indicator moves.
        int color = this.activity.getResources().getColor(
                R.color.main_course_rlly_table_txt);
        for (int i = 0; i < this.views.size(); i++) {
            ((TextView) this.views.get(i)).setTextColor(color);
        }
    }
}
