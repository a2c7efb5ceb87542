/*
 * Shows a finished work item's form from the JSON array in the "data" intent extra, one label and
 * one text box per field, in a scrolling vertical layout. onCreate builds the whole view at once:
 * buildFormView creates the container, and addFormFields then fills it, so the container must
 * exist before any fields are added. No background loading is done, so the loader callbacks are
 * empty.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetYbgzZwActivity extends KingoActivity {
	/**
	 * 已办工作表单查看
	 * 
	 */
	private static String TAG = "GetYbgzZwActivity";
	private Context context;
	/**
	 * Created anew by each buildFormView call and filled by addFormFields.
	 */
	private LinearLayout container;

	private String data;

	// 为"1"时表单字段可编辑
	private String type;

	// 创建详表控件
	private View buildFormView(String ss) {
		FrameLayout parent = new FrameLayout(this);
		parent.setBackgroundResource(R.drawable.app_bg);
		ScrollView scroller = new ScrollView(this);
		container = new LinearLayout(this);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(5, 5, 5, 5);
		// 设置线性布局中参数
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		container.setLayoutParams(params);
		scroller.addView(container);

		// Invalid JSON is only logged, leaving an empty scrolling page.
		try {
			JSONArray dataArray = new JSONArray(ss);

			if (dataArray.length() > 0) {
				JSONArray formData = dataArray;
				addFormFields(formData);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		parent.addView(scroller);
		return parent;
	}

	/**
	 * Each entry needs dm, mc, value, type and flag; a missing key throws before anything is added
	 * for that entry, so that field is skipped and the loop goes on. sftit is optional and
	 * defaults to "0".
	 */
	private void addFormFields(JSONArray data) {
		if (data != null && data.length() > 0) {
			int i = 0;
			for (; i < data.length(); i++) {
				try {
					JSONObject json = data.getJSONObject(i);
					String elementCode = json.getString("dm").trim();
					// 字段名
					String elementName = json.getString("mc").trim();
					// 字段名解码
					if (UrlDecoder.isEncoded(elementName)) {
						// Names the app's UrlDecoder reports as encoded go through it; all others
						// go through the one-argument URLDecoder.decode, which also turns "+" into
						// a space.
						elementName = UrlDecoder.decodeUrl(elementName);
					} else {
						elementName = URLDecoder.decode(elementName);
					}
					// 字段的值
					String elementValue = json.getString("value").trim();
					String elementType = json.getString("type").trim();
					String editable = json.getString("flag").trim();
					String required = "0";
					try {
						required = json.getString("sftit").trim();
					} catch (Exception e) {

					}

					// 添加label
					TextView tv = new TextView(this);
					tv.setText(elementName + "：");
					tv.setTextColor(Color.BLACK);
					tv.setTextSize(17);
					tv.setGravity(Gravity.LEFT);

					container.addView(tv);
					// 添加表单
					EditText editView = new EditText(this);
					editView.setBackgroundResource(R.drawable.edit_selector);

					editView.setTag(elementCode);
					editView.setText(elementValue);
					editView.setTextSize(17);
					editView.setTextColor(Color.BLACK);
					editView.setGravity(Gravity.LEFT);

					// Date fields get a picker on click only in this editable branch; every other
					// box is disabled and grayed.
					if (("1".equals(type)) && ("1".equals(editable))) {
						editView.setEnabled(true);
						if ("date".equals(elementType)) {
							editView.setOnClickListener(new ZwPickerClickListener(
									this, editView));
						}

					} else {
						editView.setEnabled(false);
						editView.setFocusable(false);
						editView.setBackgroundColor(Color.argb(255, 123, 125,
								123));
					}
					// Checked on the decoded name: a "是否同意" field always opens the choice dialog
					// on click and never takes typed input, whatever its flag.
					if (elementName.trim().equals("是否同意")) {
						editView.setHint("请选择");
						editView.setFocusable(false);
						editView.setOnClickListener(new ZwAgreeDialogClickListener(
								this, editView));
					}

					// Required fields show red text, and an empty required value is shown as "*":
					// value "" with sftit "1" gives a red "*".
					if ("1".equals(required)) {
						if (editView.getText().toString() != null
								&& editView.getText().toString().equals("")) {

							editView.setText("*");
						}

						editView.setTextColor(Color.RED);
					}
					container.addView(editView);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}
	}

	@Override
	public final void onComplete() {

	}

	@Override
	public final Object getResult() {
		Object result = null;

		result = "";
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 把当前Activity加入Activity栈
		LoginActivity.activityStack.add(this);
		titleView.setText("已办工作表单查看");
		this.context = this;

		// The window background is set before setContentView, so it shows behind the built form.
		Resources resource = this.getResources();
		Drawable drawable = resource.getDrawable(R.drawable.bkcolor);
		getWindow().setBackgroundDrawable(drawable);
		setProgressBarIndeterminateVisibility(true);
		data = getIntent().getStringExtra("data");

		// 初始化界面
		setContentView(buildFormView(data));
	}
}
