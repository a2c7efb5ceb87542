/*
 * Offers a single choice to submit. onCreate requests getZsyxcurMenuInfo.action with the user id
 * and the "hjname" extra. showContent builds one radio button per entry of the returned choice
 * set, renders the decoded HTML content and enables or disables submit according to status. submit
 * reads the checked button's id, which addChoices set to that entry's dm code, encrypts the query
 * string with CryptoUtil and sends it to doxxtj.action. onSubmitResult finishes the screen when
 * state is "1".
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxHkqyActivity extends KingoActivity {
	private RadioGroup choiceGroup;
	private TextView submitView;
	Context context;
	static String TAG = "ZsyxHkqyActivity";
	private String statusFlag = "1";
	private String hjName = "";
	private TextView contentView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack
				.add(ZsyxHkqyActivity.this);
		context = this;
		String titile = context.getResources().getString(
				R.string.app_zsyx_name);
		titleView = (TextView) findViewById(R.id.Titletext);
		titleView.setText(titile);
		setContentView(R.layout.buy_now_hkqy);
		hjName = getIntent().getStringExtra("hjname");
		choiceGroup = (RadioGroup) findViewById(R.id.rdselect);
		contentView= (TextView) findViewById(R.id.smwd);
		submitView = (TextView) findViewById(R.id.tv_buy_ok);
		submitView.setVisibility(View.GONE);
		TextView backView = (TextView) findViewById(R.id.bt_buy_back);
		backView.setText(getIntent().getStringExtra("menuname"));
		((TextView)findViewById(R.id.hyctip)).setText("亲爱的"+UserSession.getUserName()+"同学");
		Context context1 = context;
		RequestQueue requestQueue = Volley
				.newRequestQueue(context1);
		LoadingDialogHelper dialogHelper = new LoadingDialogHelper();
		dialogHelper.showCancellableLoading(
				context1, requestQueue);
		String url = NetworkClient.zsyxServerUrl
				+ "/wap/getZsyxcurMenuInfo.action";
		url = url + "?&userID=" + UserSession.getUserId() + "&hjname=" + hjName;
		StringRequest request = new StringRequest(
				Method.GET, url, new ZsyxHkqySuccessListener(this,
						dialogHelper), new ZsyxHkqyErrorListener(this,
						dialogHelper, context1));
		// Volley retry policy: 50000 ms timeout, one retry, no growth in the timeout.
		request.setRetryPolicy(
				new DefaultRetryPolicy(50000, 1, 1.0f));
		request.setTag(context);
		requestQueue.add(request);
		if (this.statusFlag.equals("1")) {
			return;
		}
	}

	public final void submit(Context context) {
		RequestQueue dialogHelper = Volley
				.newRequestQueue(context);
		String url = NetworkClient.zsyxServerUrl + "/wap/doxxtj.action";
		// getCheckedRadioButtonId returns -1 when nothing is checked, so "-1" means no choice.
		// Otherwise the id is the dm code addChoices gave the button: dm "2" becomes choice "2"
		// and "&choise=2".
		choice = "" + choiceGroup.getCheckedRadioButtonId();
		if (choice.equals("-1")) {
			Toast.makeText(this, "请选择办理信息", Toast.LENGTH_LONG).show();
		} else {
			String parames = "userID=" + UserSession.getUserId() + "&hjname=" + hjName + "&choise=" + choice;
			// The whole parameter string is encrypted with schoolCode, and the result is appended
			// after "?" as the query.
			parames = CryptoUtil.encrypt(parames,
					NetworkClient.schoolCode);
			url = url + "?"+parames;
			LoadingDialogHelper dialogHelper2 = new LoadingDialogHelper();
			
			dialogHelper2.showCancellableLoading(context, dialogHelper);
			String logUrl = "url" + url;
			
			StringRequest request = new StringRequest(Method.GET, url,
					new ZsyxHkqyLoadListener(this, dialogHelper2),
					new ZsyxHkqyLoadErrorListener(this, dialogHelper2,
							context));
			request.setRetryPolicy(
					new DefaultRetryPolicy(50000, 1, 1.0f));
			request.setTag(this.context);
			dialogHelper.add(request);
			if (this.statusFlag.equals("1")) {

			}
		}
	}

	/**
	 * Holds the last code read by submit, as a string.
	 */
	String choice = "";

	public final void onSubmitResult(String json) {
		try {
			JSONObject localJSONObject = new JSONObject(json);
			String str = localJSONObject.getString("state");
			// State "1" returns result code 0 with a "status" extra of "ok" and finishes; anything
			// else toasts a failure.
			if (str.equals("1")) {
				String tmp = TAG;
				Intent localIntent = new Intent();
				Bundle localBundle = new Bundle();
				localBundle.putString("status", "ok");
				localIntent.putExtras(localBundle);
				setResult(0, localIntent);
				finish();
				return;
			}
			Toast.makeText(this.context, "提交失败", Toast.LENGTH_LONG).show();
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	public final void showContent(String json) {
		String tmp = TAG;
		String str1 = "displayHJ" + json;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// choiseSet is the array in text form and freshchoise the code to pre-check. content
			// is decoded with StringUtil.decode, formatted by AppUtils.formatParagraph and
			// rendered as HTML.
			String choiceSet = jsonObject.getString("choiseSet");
			String freshChoise = jsonObject.getString("freshchoise");
			addChoices(this.choiceGroup, choiceSet, freshChoise);
			String contentStr = jsonObject.getString("content");
			Spanned msp = Html.fromHtml(AppUtils.formatParagraph(StringUtil.decode(contentStr)));
			contentView.setText(msp);
			// Status "0" enables submit; any other status greys it out, drops the click listener
			// and toasts msg. A JSONException before this point leaves the submit button hidden.
			if (jsonObject.getString("status").equals("0")) {
				this.submitView.setBackgroundColor(context.getResources()
						.getColor(
								R.color.btnselect));
				this.submitView.setOnClickListener(new ZsyxHkqyClickListener(
						this));
			} else {
				this.submitView.setBackgroundColor(context.getResources()
						.getColor(
								R.color.btnunselect));
				this.submitView.setOnClickListener(null);
				Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
			}
			this.submitView.setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void addChoices(RadioGroup choiceGroup, String choiseSet,
			String freshchoise) {
		// Every button shares these params: wrap_content in both directions with weight 1, so the
		// buttons split the group's free space, plus 10 px side margins.
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				-2, -2,
				1.0f);
		params.gravity = 17;
		params.leftMargin = 10;
		params.rightMargin = 10;
		try {
			JSONArray choises = new JSONArray(choiseSet);
			if (choises.length() > 0) {
				for (int i = 0; i < choises.length(); i++) {
					JSONObject item = choises.getJSONObject(i);
					RadioButton button = new RadioButton(this);
					button.setButtonDrawable(R.drawable.radioselector);
					// dm must be an integer string: Integer.valueOf throws NumberFormatException
					// otherwise, which the JSONException catch here does not handle. The id
					// doubles as the choice code that submit sends.
					button.setId(Integer.valueOf(item.getString("dm")));
					button.setText(item.getString("name"));
					button.setTextColor(-16777216);
					choiceGroup.addView(button, params);
					// The button whose trimmed dm equals freshchoise is checked; freshchoise
					// itself is not trimmed.
					if (item.getString("dm").trim().equals(freshchoise)) {
						choiceGroup.check(button.getId());
					}
				}
				// The listener is attached after the loop, so the initial check() calls do not
				// reach it; an empty choice array sets no listener.
				choiceGroup
						.setOnCheckedChangeListener(new ZsyxHkqyCheckedListener(
								this));
				return;
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

}
