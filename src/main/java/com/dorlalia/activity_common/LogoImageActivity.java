/*
 * Splash screen that shows the logo as its whole content and fades it in. What follows the fade is
 * left to a listener that holds this activity.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * 启动画面：显示 Logo，动画结束后进入登录界面
 */
public class LogoImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView logo = new ImageView(this);
		logo.setImageResource(R.drawable.kingologo);
		setContentView(logo);
		// The fade goes from 30% to full opacity over 2000 ms.
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setDuration(2000);
		animation.setAnimationListener(new LogoAnimationListener(this));
		logo.startAnimation(animation);
	}
}
