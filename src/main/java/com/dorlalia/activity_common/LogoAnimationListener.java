/*
 * Logo-screen animation listener: when the animation ends, it opens LoginActivity and finishes the
 * logo activity; the start and repeat callbacks do nothing.
 */
package com.dorlalia.activity_common;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * Logo动画监听器
 */
final class LogoAnimationListener implements Animation.AnimationListener {
	final LogoImageActivity activity;
	
	LogoAnimationListener(LogoImageActivity activity) {
		this.activity = activity;
	}
	
	public final void onAnimationEnd(Animation animation) {
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		// finish only marks the activity for closing, so the startActivity call on the next line
		// still runs from it.
		activity.finish();
		activity.startActivity(intent);
	}

	public final void onAnimationRepeat(Animation animation) {
		// 重复时不处理
	}

	public final void onAnimationStart(Animation animation) {
		// 开始时不处理
	}
}
