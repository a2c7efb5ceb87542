package com.dorlalia.activity_common;

import android.os.Bundle;

/**
 * 标题栏带右侧按钮的页面基类
 */
public class KingoBtnActivity extends KingoActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backButton.setOnClickListener(new KingoBtnBackClickListener(this));
	}
}
