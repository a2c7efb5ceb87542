/*
 * Plays a one-second slide-in on the owner's target view on each click, with a bounce interpolator
 * so the view overshoots and settles.
 */
package com.dorlalia.activity_common;

import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

/* 功能：以带回弹效果的平移动画播放 */
final class BadgerSlideClickListener implements View.OnClickListener {

    final BadgerActivity owner;

    BadgerSlideClickListener(final BadgerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        // X runs from -100 to 0 while Y stays at 0, so the view moves only horizontally, from 100
        // pixels left back to its place.
        final TranslateAnimation animation = new TranslateAnimation(-100.0f, 0.0f, 0.0f, 0.0f);
        animation.setInterpolator(new BounceInterpolator());
        animation.setDuration(1000L);
        owner.target.toggle(animation);
    }
}
