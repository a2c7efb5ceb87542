/*
 * Slides the tab indicator image from the label at the activity's todayIndex to the label at the
 * index given at construction, and attaches a listener that recolours the labels.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * @description Tab标签下划线移动动画
 */
final class TabIndicatorMoveRunnable implements Runnable {

    final PageChangeListener target;
    private int index;

    TabIndicatorMoveRunnable(PageChangeListener pageChangeListener, int index) {
        this.target = pageChangeListener;
        this.index = index;
    }

    @Override
    public final void run() {
        int left = ((TextView) this.target.activity.dayTextViews
                .get(this.target.activity.todayIndex)).getLeft();
        int left2 = ((TextView) this.target.activity.dayTextViews.get(this.index))
                .getLeft();
        // The x deltas are the two labels' left offsets in pixels; for example, lefts of 0 and 240
        // move the indicator 240 pixels over 200 milliseconds.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                (float) left, (float) left2, 0.0f, 0.0f);
        // Keeps the indicator at its end position after the animation finishes.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);
        translateAnimation
                .setAnimationListener(new TabIndicatorAnimationListener(
                        this.target.activity,
                        this.target.activity.dayTextViews));
        this.target.activity.cursorImage
                .startAnimation(translateAnimation);
    }
}
