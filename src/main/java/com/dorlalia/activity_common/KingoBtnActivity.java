/*
 * Title-bar base in which the back button starts hidden and gets its own listener. Subclasses
 * reveal it through initBackButton, or through initTitleBar or showTitleButton, which each also
 * show one more title view.
 */
package com.dorlalia.activity_common;

import android.os.Bundle;
import android.view.View;

/**
 * 标题栏带右侧按钮的页面基类；返回按钮、右侧按钮由子类按需显示
 */
public class KingoBtnActivity extends KingoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The parent runs first so backButton exists before its listener is replaced here.
		super.onCreate(savedInstanceState);
		backButton.setOnClickListener(new KingoBtnBackClickListener(this));
		backButton.setVisibility(View.GONE);
	}

	/**
	 * 显示返回按钮和标题栏右侧按钮
	 */
	protected void initTitleBar() {
		initBackButton();
		findViewById(R.id.title_right_area).setVisibility(View.VISIBLE);
	}

	/**
	 * 只显示返回按钮
	 */
	protected void initBackButton() {
		backButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示返回按钮及其旁边的文字按钮（如“确定”）
	 */
	protected void showTitleButton() {
		initBackButton();
		findViewById(R.id.title_txv_left_text).setVisibility(View.VISIBLE);
	}
}
