/*
 * Shows a push notification's title and message, read from the launching intent's extras, in a
 * layout built in code. The OK button's listener gets this activity and the intent's uri extra.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 推送通知详情，“确定”后打开通知中的链接或回到应用
 */
public class NotificationDetailsActivity extends Activity {
	String packageName;
	String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This app's package name and LoginActivity's class name are kept in fields that the
		// button listener can read through this activity.
		packageName = getPackageName();
		className = LoginActivity.class.getName();
		Intent intent = getIntent();

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(30, 30, 30, 30);
		TextView title = new TextView(this);
		title.setText(intent.getStringExtra("title"));
		title.setTextSize(18);
		layout.addView(title);
		TextView message = new TextView(this);
		message.setText(intent.getStringExtra("message"));
		layout.addView(message);
		Button ok = new Button(this);
		ok.setText("确定");
		ok.setOnClickListener(new NotificationLinkListener(this, intent.getStringExtra("uri")));
		layout.addView(ok);
		setContentView(layout);
	}
}
