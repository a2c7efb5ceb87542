/*
 * Builds a data-entry form screen from the JSON string passed in the launching intent's "data"
 * extra. onCreate reads that string and hands it to buildLayout. buildLayout parses the first
 * array element: loadParams copies its "param" object into paramValues, and addFormFields adds a
 * label and an EditText for each "zw" entry. Submit and back buttons are then appended. The built
 * container and parameter map are exposed through public getters, and the activity itself is
 * passed to each click listener.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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

/***
 * 通过流程代码获取工作
 */
public class GetNbgzActivity extends KingoActivity {

	private String jsonData;
	private LinearLayout container; // 父容器
	/**
	 * Raw map from parameter name to string value; it stays null until buildLayout reaches
	 * loadParams, and getParamMap returns it unchanged.
	 */
	private Map paramValues;
	Context context;
	private String tag = "GetNbgzActivity";
	RadioGroup radioGroup;
	LayoutInflater inflater;
	View rootView;

	public final Map<String, String> getParamMap() {
		return paramValues;
	}
	/**
	 * Wraps the vertical container in a ScrollView inside a FrameLayout. If parsing throws
	 * partway, the fields added so far stay on screen but no buttons are added.
	 */
	private View buildLayout(String jsonData) {
		FrameLayout frameLayout = new FrameLayout(this);
		frameLayout.setBackgroundResource(R.drawable.app_bg);
		ScrollView scrollView = new ScrollView(GetNbgzActivity.this);
		container = new LinearLayout(GetNbgzActivity.this);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(5, 5, 5, 5);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		container.setLayoutParams(lp);

		scrollView.addView(container);
		try {
			// Only the first element is used; an empty array yields an empty scrolling screen.
			JSONArray ja = new JSONArray(jsonData);
			if (ja.length() > 0) {
				JSONObject jo = ja.getJSONObject(0);
				// The "param" and "zw" values are themselves strings holding JSON arrays, so each
				// is parsed a second time.
				String param = jo.getString("param").trim();
				JSONArray paramArray = new JSONArray(param);// 参数
				loadParams(paramArray);
				String zw = jo.getString("zw").trim();
				JSONArray zwArray = new JSONArray(zw); // 栏目定义
				
				addFormFields(zwArray); 
						
				LinearLayout buttonLayout = new LinearLayout(GetNbgzActivity.this);
				buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
				// Both buttons share this params object, and its weight of 1 gives each half the
				// row width.
				LinearLayout.LayoutParams btnlp = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f);
				btnlp.topMargin = 10;
				btnlp.bottomMargin = 10;		
				buttonLayout.setLayoutParams(btnlp);
				
				Button btnSubmit = new MyButton(this);
				btnSubmit.setText("提交");
				btnSubmit.setOnClickListener(new WorkflowTransferHandler(this));
				buttonLayout.addView(btnSubmit, btnlp);
				
				Button btnBack = new MyButton(this);
				btnBack.setText("返回");
				btnBack.setOnClickListener(new NbgzBackListener(this));
				buttonLayout.addView(btnBack, btnlp);
				
				container.addView(buttonLayout);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		frameLayout.addView(scrollView);
		return frameLayout;
	}

	/**
	 * Replaces the map on every call and copies every key of the first object only, as strings; if
	 * reading fails midway, the keys copied before the failure remain.
	 */
	private void loadParams(JSONArray paramArray) {
		paramValues = new HashMap();
		if (paramArray != null && paramArray.length() > 0) {
			try {
				JSONObject jo = paramArray.getJSONObject(0);
				Iterator it = jo.keys();
				while (it.hasNext()) {
					String key = (String) it.next();
					String value = jo.getString(key);
					paramValues.put(key, value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds dynamic controls
	 * 
	 * @param ja
	 */
	private void addFormFields(JSONArray ja) {
		if (ja != null && ja.length() > 0) {
			// Each entry has its own try, so one malformed entry is skipped and later fields are
			// still added.
			for (int i = 0; i < ja.length(); i++) {
				try {
					JSONObject jo = (JSONObject) ja.getJSONObject(i);

					String dm = jo.getString("dm").trim();
					String mc = jo.getString("mc").trim(); // label
					// Labels go through the project decoder when it reports them as encoded,
					// otherwise through the standard URL decoder.
					String mString =UrlDecoder.isEncoded(mc)? UrlDecoder.decodeUrl(mc):URLDecoder.decode(mc);
					String type = jo.getString("type").trim();
					String flag = jo.getString("flag").trim();
					String sftit = jo.getString("sftit").trim();
					
					TextView labelView = new TextView(this);
					labelView.setText(mString + "：");
					labelView.setTextColor(Color.BLACK);
					labelView.setTextSize(17);
					labelView.setGravity(Gravity.LEFT);
					container.addView(labelView);
					
					EditText editText = new EditText(this);
					editText.setBackgroundResource(R.drawable.edit_selector);
					// The "dm" code is stored as the view's tag so the field can be matched back
					// to its code.
					editText.setTag(dm);
					editText.setText("");
					editText.setTextSize(17);
					editText.setTextColor(Color.BLACK);
					editText.setGravity(Gravity.LEFT);
					
					// A flag of "1" makes the field editable, and date fields also open a picker
					// on click; any other flag value disables it and greys it out.
					if("1".equals(flag)){
						editText.setEnabled(true);
						if("date".equals(type)){
							editText.setOnClickListener(new NbgzSearchClickListener(this, editText));
						} 
					} else{
						editText.setEnabled(false);
						editText.setFocusable(false);						
						editText.setBackgroundColor(Color.argb(255, 123, 125, 123));
					}
					
					// A "sftit" of "1" marks the field required: the empty text becomes "*" with
					// the cursor after it, drawn in red.
					if("1".equals(sftit)){
						if ((null != editText.getText().toString()) && editText.getText().toString().equals("")) {
							editText.setText("*"); 
							editText.setSelection(editText.getText().length());
						}					
						editText.setTextColor(Color.RED);
					}
					
					// Select fields are made non-focusable so tapping opens the options dialog
					// instead of the keyboard; the raw "options" string goes to that listener.
					if (type.trim().equals("select")) {						
						editText.setHint("请选择");
						editText.setFocusable(false);
						
						String options = jo.getString("options").trim();
						editText.setOnClickListener(new NbgzSelectDialogListener(this, editText, options));
					} 
					
					container.addView(editText);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**返回参数空间
	 * @return
	 */
	public final LinearLayout getContainer() {
		return container;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen in the shared activity stack kept by LoginActivity.
		LoginActivity.activityStack.add(this); //activity管理
		
		titleView.setText("拟办工作");
		context = this;
		inflater = LayoutInflater.from(context);
		
		Drawable background = getResources().getDrawable(R.drawable.bkcolor);
		getWindow().setBackgroundDrawable(background);
		
		setProgressBarIndeterminateVisibility(true);
		jsonData = getIntent().getStringExtra("data");
		// The layout is built entirely in code, so no XML layout is inflated.
		setContentView(buildLayout(jsonData)); //构造拟办工作界面
	}

}
