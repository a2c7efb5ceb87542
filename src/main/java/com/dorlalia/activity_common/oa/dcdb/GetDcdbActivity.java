/*
 * Builds a supervision-item entry form at runtime from a JSON string passed in the launching
 * intent's "data" extra. onCreate hands that string to buildPage, which reads the first array
 * element: its "param" string becomes the key/value map returned by getParamMap, and its "zw"
 * string becomes one label and input per field. Submit and back buttons are appended last. Both
 * getters return null until buildPage has run.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 督办事项
 */

public class GetDcdbActivity extends KingoActivity {
	private String paramMap = "GetDcdbActivity";
	/**
	 * Filled by loadParams from the first object of the "param" array; every value is stored as a
	 * string.
	 */
	private Map paramMap2;
	Context context;
	private LinearLayout contentLayout;
	private String data;
	public final LinearLayout getContentLayout() {
		return this.contentLayout;
	}

	public final Map<String, String> getParamMap() {
		return this.paramMap2;
	}

	/**
	 * Returns a FrameLayout wrapping a ScrollView whose vertical contentLayout holds the fields
	 * and then the buttons; with an empty or unparseable array the page is only the background.
	 */
	private View buildPage(String json) {
		FrameLayout context = new FrameLayout(this);
		context.setBackgroundResource(R.drawable.app_bg);
		ScrollView sv = new ScrollView(this);
		this.contentLayout = new LinearLayout(this);
		this.contentLayout.setOrientation(LinearLayout.VERTICAL);
		this.contentLayout.setPadding(5, 5, 5, 5);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.contentLayout.setLayoutParams(layoutParams);
		sv.addView(this.contentLayout);

		try {
			JSONArray array = new JSONArray(json);
			// "param" and "zw" are themselves JSON array strings nested inside the first element,
			// so each is parsed a second time; a failure in either skips everything after it,
			// including the buttons.
			if (array.length() > 0) {
				JSONObject first = array.getJSONObject(0);
				String param = first.getString("param").trim();
				JSONArray paramArray = new JSONArray(param);
				this.loadParams(paramArray);
				String zw = first.getString("zw").trim();
				JSONArray fieldArray = new JSONArray(zw);
				this.addFields(fieldArray);
				LinearLayout buttonLayout = new LinearLayout(this);
				buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, 1.0F);
				buttonParams.topMargin = 10;
				buttonParams.bottomMargin = 10;
				buttonLayout.setLayoutParams(buttonParams);
				Button tijiaoBt = new MyButton(this);
				tijiaoBt.setText("提交");
				// The same buttonParams (weight 1) is applied to both buttons, so they split the
				// row width equally.
				tijiaoBt.setOnClickListener(new TransferSelector(this));
				buttonLayout.addView(tijiaoBt, buttonParams);
				Button fanhuiBt = new MyButton(this);
				fanhuiBt.setText("返回");
				fanhuiBt.setOnClickListener(new FinishClickListener(this));
				buttonLayout.addView(fanhuiBt, buttonParams);
				this.contentLayout.addView(buttonLayout);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		context.addView(sv);
		return context;
	}

	private void loadParams(JSONArray array) {
		// Replaced with a new empty map on every call, even when the array is null or empty.
		this.paramMap2 = new HashMap();
		if (array != null && array.length() > 0) {
			try {
				JSONObject jsonObject = array.getJSONObject(0);
				Iterator keys = jsonObject.keys();

				while (keys.hasNext()) {
					String key = (String) keys.next();
					String value = jsonObject.getString(key);
					this.paramMap2.put(key, value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Each element needs "dm", "mc", "type", "flag" and "sftit"; if any is missing, that field is
	 * skipped with no label. A "select" field without "options" keeps its label but gets no input.
	 */
	private void addFields(JSONArray array) {
		if (array != null && array.length() > 0) {
			int i = 0;
			while (i < array.length()) {
					try {
						JSONObject jsonObject = array.getJSONObject(i);
						String dm = jsonObject.getString("dm").trim();
						String name = jsonObject.getString("mc").trim();
						// Names that UrlDecoder.isEncoded accepts go through decodeUrl; all others
						// go through java.net.URLDecoder, which also turns '+' into a space.
						if (UrlDecoder.isEncoded(name)) {
							name = UrlDecoder.decodeUrl(name);
						} else {
							name = URLDecoder.decode(name);
						}

						String type = jsonObject.getString("type").trim();
						String flag = jsonObject.getString("flag").trim();
						String required = jsonObject.getString("sftit").trim();
						TextView label = new TextView(this);
						label.setText(new StringBuilder(String.valueOf(name)).append(
								"：").toString());
						// -16777216 is opaque black in ARGB; gravity 3 is left alignment.
						label.setTextColor(-16777216);
						label.setTextSize(17F);
						label.setGravity(3);
						this.contentLayout.addView(label);
						EditText input = new EditText(this);
						input.setBackgroundResource(R.drawable.edit_selector);
						// The tag carries the field's "dm" code, so the input can be looked up by
						// that code later.
						input.setTag(dm);
						input.setText("");
						input.setTextSize(17F);
						input.setTextColor(-16777216);
						input.setGravity(3);
						// Only flag "1" makes the field editable. A "date" type then opens a
						// picker on click. Other flags lock the field and grey it out.
						if ("1".equals(flag)) {
							input.setEnabled(true);
							if ("date".equals(type)) {
								input.setOnClickListener(new AnchorPopupClickListener(
										this, input));
							}
						} else {
							input.setEnabled(false);
							input.setFocusable(false);
							input.setBackgroundColor(Color.argb(255, 123, 125, 123));
						}

						// Because the text was just set to "", every required field ("sftit" =
						// "1") starts with "*" and red text (-65536).
						if ("1".equals(required)) {
							if (input.getText().toString() != null
									&& input.getText().toString().equals("")) {
								input.setText("*");
								input.setSelection(input.getText().length());
							}

							input.setTextColor(-65536);
						}

						String logTag = this.paramMap;
						String typeMessage = "------" + type;
						// A select field cannot be focused, so it takes no typing; the "options"
						// string goes to OptionPickerListener, which replaces any date listener
						// set above.
						if (type.trim().equals("select")) {
							input.setHint("请选择");
							input.setFocusable(false);
							String options = jsonObject.getString("options").trim();
							String optionsLogTag = this.paramMap;
							input.setOnClickListener(new OptionPickerListener(this, input, options));
						}

						this.contentLayout.addView(input);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					++i;

			}
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen in LoginActivity's shared activity stack.
		LoginActivity.activityStack.add(this);
		this.titleView.setText("新增督办");
		this.context = this;
		this.inflater = LayoutInflater.from(this.context);
		Drawable bg = this.getResources().getDrawable(R.drawable.bkcolor);
		this.getWindow().setBackgroundDrawable(bg);
		this.setProgressBarIndeterminateVisibility(true);
		// The JSON form description comes only from this extra.
		data = getIntent().getStringExtra("data");
		View page = this.buildPage(this.data);
		this.setContentView(page);
	}

	LayoutInflater inflater;
	View rootView;
	RadioGroup radioGroup;
}
