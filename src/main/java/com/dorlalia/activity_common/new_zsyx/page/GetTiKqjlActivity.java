/*
 * Sets up a form screen from the zsyx_junxun layout: a memo field, a title bar inflated from a
 * separate layout and added to the addr_dropdown container, a radio group and a save button. The
 * activity handles dropdown button clicks itself. Radio changes go to GetTiKqjlRadioListener and
 * the save button goes to GetTiKqjlClickListener, and both receive this activity. Returned
 * activity results are only logged.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

public class GetTiKqjlActivity extends Activity implements View.OnClickListener {
	private RelativeLayout menuBar;
	private LinearLayout addrContainer;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * 标识TAG
	 */
	private String tag = "GetTiKqjlActivity";

	/**
	 * 下拉按钮
	 */
	Button dropdownButton;
	/**
	 * 单选按钮
	 */
	private RadioGroup radioGroup;
	/**
	 * 单选按钮事件
	 */
	RadioGroup.OnCheckedChangeListener checkedListener;
	/**
	 * 保存按钮
	 */
	private Button saveButton;
	/**
	 * 备注
	 */
	private EditText memoEdit;

	@Override
	public void onClick(View v) {
		// Only the dropdown button, registered in onCreate, routes clicks here; it reads the
		// checked radio id. Any other id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.xEditDropdownlistDisplay:
			radioGroup.getCheckedRadioButtonId();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);
		// Both codes are logged and nothing else is done with the result.
		Log.i(tag, "onActivityResultrequestCode" + requestCode + "resultCode"
				+ resultCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.zsyx_junxun); /* 显示布局 */
		context = this;
		/**
		 * 获取备注输入框
		 */
		memoEdit = (EditText) findViewById(R.id.memo);
		// inflater代替findViewById方法获取XML布局文件的下的控件
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addrContainer = (LinearLayout) findViewById(R.id.addr_dropdown);

		// The title bar is inflated detached, so its views are looked up through menuBar; it joins
		// the activity hierarchy only at addView below.
		menuBar = (RelativeLayout) inflater.inflate(
				R.layout.title_edit_btn_select, null);
		TextView t = (TextView) menuBar.findViewById(R.id.menu_1);
		// The title text is cleared.
		t.setText("");
		dropdownButton = (Button) menuBar
				.findViewById(R.id.xEditDropdownlistDisplay);
		// The activity itself is the listener, so clicks arrive in onClick.
		dropdownButton.setOnClickListener(this);
		addrContainer.addView(menuBar);
		/**
		 * 单选按钮
		 */
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		checkedListener = new GetTiKqjlRadioListener(this);
		radioGroup.setOnCheckedChangeListener(checkedListener);
		/**
		 * 保存按钮
		 */
		saveButton = (Button) findViewById(R.id.save);
		// The save listener receives the activity.
		saveButton.setOnClickListener(new GetTiKqjlClickListener(this));
	}
}
