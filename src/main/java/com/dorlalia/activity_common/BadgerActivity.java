/*
 * Demo screen that builds two buttons in a vertical layout in code and attaches a badge view to
 * each. The clicks go to two separate listener classes, each given this activity so they can reach
 * the target and slider fields.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.new_view.BadgeView;

/**
 * 角标演示：带动画显示角标、切换角标显示
 */
public class BadgerActivity extends Activity {
	BadgeView target;
	BadgeView slider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button animButton = new Button(this);
		animButton.setText("动画显示");
		layout.addView(animButton);
		Button toggleButton = new Button(this);
		toggleButton.setText("切换显示");
		layout.addView(toggleButton);
		setContentView(layout);

		// The badges are kept in package-visible fields so the listeners, which receive only this
		// activity, can reach them.
		target = new BadgeView(this, animButton);
		target.setText("1");
		slider = new BadgeView(this, toggleButton);
		slider.setText("2");
		animButton.setOnClickListener(new BadgerSlideClickListener(this));
		toggleButton.setOnClickListener(new BadgerToggleClickListener(this));
	}
}
