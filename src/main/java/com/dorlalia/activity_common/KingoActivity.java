/*
 * Base activity that installs a custom title bar and keeps its title text, back button and title
 * layout in protected fields for subclasses. Both clickable parts get listeners that hold this
 * activity. Its TaskCallback methods do nothing, so subclasses that run tasks override getResult
 * and onComplete.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorlalia.util.TaskCallback;

/**
 * 带标题栏的页面基类；LoadingDialog 的后台任务默认无操作
 */
public class KingoActivity extends Activity implements TaskCallback {
	protected TextView titleView;
	protected ImageButton backButton;
	protected View titleLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.CustomTheme);
		// Android requires window features to be requested before any content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// A placeholder view gives the window content before the title layout is installed.
		// Subclasses later set their own layout.
		setContentView(new View(this));
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		titleView = (TextView) findViewById(R.id.Titletext);
		titleView.setTextColor(-1);
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
		backButton.setOnClickListener(new KingoBackButtonListener(this));
		titleLayout = findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new KingoBackClickListener(this));
	}

	public Object getResult() {
		return null;
	}

	public void onComplete() {
	}
}
