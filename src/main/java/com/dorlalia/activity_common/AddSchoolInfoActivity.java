/*
 * Screen for adding a school server address. It registers itself on LoginActivity's shared
 * activity stack, loads the addschoolinfo layout and gives each of its two buttons a listener that
 * holds this activity.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.os.Bundle;

import com.dorlalia.database.DatabaseHelper;

/**
 * 添加学校服务器地址
 */
public class AddSchoolInfoActivity extends Activity {
	DatabaseHelper dbHelper = new DatabaseHelper(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.addschoolinfo);
		findViewById(R.id.addserverBtn).setOnClickListener(new AddSchoolClickListener(this));
		findViewById(R.id.canaddserverbtn).setOnClickListener(new OpenServerConfigFromAddListener(this));
	}
}
