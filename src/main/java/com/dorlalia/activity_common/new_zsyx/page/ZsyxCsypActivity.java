/*
 * Shows a choice screen for one menu item. onCreate asks the zsyx server for the current menu info
 * for this user and hjName. showMenuInfo turns the JSON reply into radio buttons, an HTML
 * description and a buy button whose clickability follows the reply's status. submitPurchase sends
 * the checked option as an encrypted query, and handleSubmitResult closes the screen with an "ok"
 * result when the reply's state is "1". choiceGroup and hjName are shared by loading and
 * submitting, and each network call gets its own Volley queue with a cancellable loading dialog
 * bound to that queue.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.HtmlContentView;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxCsypActivity extends KingoActivity {
	/**
	 * hjName is read from the launching Intent's "hjname" extra and reused in both the load query
	 * and the submit parameters.
	 */
	private String statusFlag = "1", hjName = "";
	String selectedChoice;
	Context activityContext;
	private RadioGroup choiceGroup;
	private TextView smwdTipView, buyButton;
	static String LOG_TAG = "ZsyxCsypActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen in LoginActivity's shared static activity stack.
		LoginActivity.activityStack.add(this);
		activityContext = this;
		final String st = activityContext.getResources().getString(R.string.app_zsyx_name);
		titleView = ((TextView) findViewById(R.id.Titletext));
		titleView.setText(st);
		setContentView(R.layout.buy_now_csyp);
		choiceGroup = (RadioGroup) findViewById(R.id.rdselect);
		smwdTipView = (TextView) findViewById(R.id.smwd);
		buyButton = (TextView) findViewById(R.id.tv_buy_ok);
		// Kept hidden until showMenuInfo has applied the server's status, so no purchase can start
		// before the reply arrives.
		buyButton.setVisibility(View.GONE);
		Intent myintent = this.getIntent();
		hjName = myintent.getStringExtra("hjname");
		TextView jhnamv = (TextView) findViewById(R.id.bt_buy_back);
		jhnamv.setText(myintent.getStringExtra("menuname"));
		((TextView) findViewById(R.id.hyctip)).setText("亲爱的" + UserSession.getUserName() + "同学");
		final Context context = activityContext;
		final RequestQueue requestQueue = Volley.newRequestQueue(context);
		final LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
		loadingDialog.showCancellableLoading(context, requestQueue);
		final String url = NetworkClient.zsyxServerUrl + "/wap/getZsyxcurMenuInfo.action";
		// These load parameters travel as plain query text, unlike the encrypted submit
		// parameters.
		final String action = url + "?userID=" + UserSession.getUserId() + "&hjname=" + hjName;
		// The reply and any error go to listener objects that are given this activity and the
		// loading dialog.
		final StringRequest request = new StringRequest(Request.Method.GET, action,
				new ZsyxCsypSecondaryResponseListener(this, loadingDialog),
				new ZsyxCsypSecondaryErrorListener(this, loadingDialog, context));
		// 50-second timeout with one retry and a backoff multiplier of 1.0, so the retry also
		// waits 50 seconds.
		request.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
		// Tagging with the activity lets Volley cancel all of this screen's requests by one tag.
		request.setTag(activityContext);
		requestQueue.add(request);
		statusFlag.equals("1");
	}

	/**
	 * Needs the keys choiseSet, freshchoise, content and status, plus msg when status is not "0".
	 * A missing key throws a JSONException that is only logged, and if it is thrown before the
	 * last step the buy button stays hidden.
	 */
	public final void showMenuInfo(String str) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(str);
			String choiseSet = jsonObject.getString("choiseSet");
			String freshchoise = jsonObject.getString("freshchoise");
			addChoiceButtons(choiceGroup, choiseSet, freshchoise);
			smwdTipView.setVisibility(View.GONE);
			// The content string is passed through StringUtil.decode before being shown in the
			// smwd_web WebView, which replaces the plain smwd tip.
			new HtmlContentView((WebView) findViewById(R.id.smwd_web), StringUtil.decode(jsonObject.getString("content")));
			String status = jsonObject.getString("status");
			// Only status "0" enables buying. Any other value greys the button, drops its listener
			// and shows the server's msg.
			if (status.equals("0")) {
				buyButton.setBackgroundColor(activityContext.getResources().getColor(R.color.btnselect));
				buyButton.setOnClickListener(new ZsyxCsypClickListener(this));
			} else {
				buyButton.setBackgroundColor(activityContext.getResources().getColor(R.color.btnunselect));
				buyButton.setOnClickListener(null);
				Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
			}
			buyButton.setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * jsonStr must be a JSON array of objects with "dm" and "name". An empty array adds no buttons
	 * and sets no change listener.
	 */
	private void addChoiceButtons(RadioGroup radioGroup, String jsonStr, String freshchoise) {
		RadioGroup.LayoutParams ll = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		ll.gravity = Gravity.CENTER;
		ll.leftMargin = 10;
		ll.rightMargin = 10;
		try {
			JSONArray obj = new JSONArray(jsonStr);
			if (obj.length() > 0) {
				for (int i = 0; i < obj.length(); i++) {
					JSONObject whicharr_obj = obj.getJSONObject(i);
					RadioButton rdbutton = new RadioButton(this);
					rdbutton.setButtonDrawable(R.drawable.radioselector);
					// The option code doubles as the button id
					rdbutton.setId(Integer.valueOf(whicharr_obj.getString("dm")));
					rdbutton.setText(whicharr_obj.getString("name"));
					rdbutton.setTextColor(Color.BLACK);
					radioGroup.addView(rdbutton, ll);
					// Only dm is trimmed, so freshchoise must match the trimmed code exactly for
					// the option to start checked.
					if (whicharr_obj.getString("dm").trim().equals(freshchoise)) {
						radioGroup.check(rdbutton.getId());
					}
				}
				// Attached after the pre-check, so checking freshchoise does not reach
				// ZsyxCsypRadioListener.
				radioGroup.setOnCheckedChangeListener(new ZsyxCsypRadioListener(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void submitPurchase(Context context) {
		RequestQueue requestQueue = Volley.newRequestQueue(context);
		String url = NetworkClient.zsyxServerUrl + "/wap/doxxtj.action";
		// getCheckedRadioButtonId returns -1 when nothing is checked, which becomes the string
		// "-1".
		selectedChoice = choiceGroup.getCheckedRadioButtonId() + "";
		if (selectedChoice.equals("-1")) {
			Toast.makeText(this, "请选择购买信息", Toast.LENGTH_LONG).show();
		} else {
			String params = "userID=" + UserSession.getUserId() + "&hjname=" + hjName + "&choise" + "=" + selectedChoice;
			// The whole string, for example "userID=…&hjname=…&choise=3", is encrypted with
			// CryptoUtil using schoolCode and becomes the entire query.
			String ecryptParam = CryptoUtil.encrypt(params, NetworkClient.schoolCode);
			url = url + "?" + ecryptParam;
			final LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
			loadingDialog.showCancellableLoading(context, requestQueue);
			StringRequest request = new StringRequest(Request.Method.GET, url,
					new ZsyxCsypPrimaryResponseListener(this, loadingDialog),
					new ZsyxCsypPrimaryErrorListener(this, loadingDialog, context));
			request.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
			request.setTag(activityContext);
			requestQueue.add(request);
			statusFlag.equals("1");
		}
	}

	/**
	 * A missing state key is logged and leaves the screen open.
	 */
	public final void handleSubmitResult(String str) {
		try {
			JSONObject jsonObject = new JSONObject(str);
			String state = jsonObject.getString("state");
			if (state.equals("1")) {
				Intent intent = new Intent();
				Bundle mBundle = new Bundle();
				mBundle.putString("status", "ok");
				intent.putExtras(mBundle);
				// Result code 0 is Activity.RESULT_CANCELED, so callers must read the "status"
				// extra to see success.
				setResult(0, intent);
				this.finish();
			} else {
				Toast.makeText(activityContext, "提交失败", Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroy() {
		WebView mWebView = (WebView) findViewById(R.id.smwd_web);
		if (mWebView != null) {
			ViewGroup parent = (ViewGroup) mWebView.getParent();
			if (parent != null) {
				// The WebView is detached from its parent before destroy so that it is no longer
				// in the view tree when it is torn down.
				parent.removeView(mWebView);
			}
			mWebView.removeAllViews();
			mWebView.destroy();
		}
		super.onDestroy();
	}

}
