/*
 * Shows a fee screen. onCreate empties the fee table and asks getCwjf.action for fee info for this
 * user and hjName. showFeeInfo fills the table through ResultTableBuilder, adds a tip with the
 * amount due, and enables the pay button from the reply's status. loadFeeInfo sends an encrypted
 * request to doCwjf.action with hjname fixed to "cwjf", and handleSubmitResult finishes with an
 * "ok" result on state "1". tipLayout is shown only when the table is still empty after a reply.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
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
import com.dorlalia.activity_common.new_view.ResultTableBuilder;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxCxdActivity extends KingoActivity {
	private LinearLayout tipLayout;
	private View payButton;
	private String hjName;
	Context activityContext;
	/**
	 * This dialog is created in resetTable and is separate from the LoadingDialogHelper instances
	 * used for the network calls.
	 */
	private LoadingDialog loadingDialog;
	private String hjSource = "", statusFlag = "1";
	private TableLayout feeTable;
	static String LOG_TAG = "ZsyxCxdActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.buy_now_cxd);
		activityContext = this;
		final String st = activityContext.getResources().getString(R.string.app_zsyx_name);
		titleView = ((TextView) findViewById(R.id.Titletext));
		titleView.setText(st);
		Intent myintent = this.getIntent();
		hjName = myintent.getStringExtra("hjname");
		payButton = (TextView) findViewById(R.id.tv_buy_ok);
		// Hidden until showFeeInfo applies the server's status.
		payButton.setVisibility(View.GONE);
		Intent intent = this.getIntent();
		hjName = intent.getStringExtra("hjname");
		TextView jhnamv = (TextView) findViewById(R.id.bt_buy_back);
		jhnamv.setText(intent.getStringExtra("menuname"));
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		feeTable = (TableLayout) findViewById(R.id.xTableLayout);
		// Constructed with this activity and not stored, so any effect it has comes from its
		// constructor.
		new ZsyxCxdNotifyListener(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams tableParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The table is emptied before loading, so the empty check in showFeeInfo counts only views
		// added from this reply.
		resetTable();
		final Context context = activityContext;
		final RequestQueue requestQueue = Volley.newRequestQueue(context);
		final LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
		loadingDialog.showCancellableLoading(context, requestQueue);
		final String url = NetworkClient.zsyxServerUrl + "/wap/getCwjf.action";
		// These parameters travel as plain query text, unlike the encrypted doCwjf call.
		final String action = url + "?userID=" + UserSession.getUserId() + "&hjname=" + hjName;
		final StringRequest request = new StringRequest(Request.Method.GET, action,
				new ZsyxCxdSecondaryResponseListener(this, loadingDialog),
				new ZsyxCxdSecondaryErrorListener(this, loadingDialog, context));
		// 50-second timeout with one retry at the same timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
		request.setTag(activityContext);
		requestQueue.add(request);
		statusFlag.equals("1");

	}


	/**
	 * Removes all rows, clears the background and opens a new LoadingDialog, which is stored in
	 * loadingDialog.
	 */
	final void resetTable() {
		feeTable.removeAllViews();
		feeTable.setBackgroundColor(Color.TRANSPARENT);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.showLoadingDialog();
	}

	/**
	 * A missing choiseSet or status key aborts the method, and the pay button stays hidden. The
	 * inner try means a failure while building the table or tip, such as a missing allmoney key,
	 * is only logged and status handling still runs.
	 */
	public final void showFeeInfo(String str) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(str);
			String choiseSet = jsonObject.getString("choiseSet");

			try {
				JSONObject feeJsonObject = new JSONObject(str);
				ArrayList<HashMap<String, Object>> normalData = new ArrayList<HashMap<String, Object>>();
				HashMap<String, Object> tableTipMap = new HashMap<String, Object>();
				// Built over feeTable with a ZsyxCxdResultParser on the same reply and an empty
				// normalData list. The table rows come from that class.
				final ResultTableBuilder xx = new ResultTableBuilder(this, feeTable,
						new ZsyxCxdResultParser(this, feeJsonObject), normalData);
				String allMoney = jsonObject.getString("allmoney");
				// A blank allmoney or "0" adds no tip, so the table can stay empty and tipLayout
				// is shown.
				if (allMoney != null && (!allMoney.trim().equals("")) && (!allMoney.trim().equals("0"))) {
					// The amount to deposit includes the yearly card fee of 10
					Float total = Float.valueOf(allMoney) + 10.0f;
					Float totalFee = Float.valueOf(allMoney);
					DecimalFormat df2 = new DecimalFormat(".00");
					final String loseTotalFee = df2.format(totalFee);
					final String totalTotal = df2.format(total);
					TextView tipText = new TextView(activityContext);
					tipText.setTextColor(Color.argb(255, 119, 119, 119));
					final String tip = "本次应缴纳费用"+loseTotalFee+"元，请在学校发放的金穗卡上存入"+totalTotal+"（含金穗卡年费10元)。";
				    tipText.setText(""+tip);
					feeTable.addView(tipText);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Counts table rows plus the tip text. Zero means nothing arrived to show.
			if (feeTable.getChildCount() == 0) {
				tipLayout.setVisibility(View.VISIBLE);
			} else {
				tipLayout.setVisibility(View.GONE);
			}
			String status = jsonObject.getString("status");
			// Only status "0" enables paying. Any other value greys the button, drops its listener
			// and shows msg.
			if (status.equals("0")) {
				payButton.setBackgroundColor(activityContext.getResources().getColor(R.color.btnselect));
				payButton.setOnClickListener(new ZsyxCxdClickListener(this));
			} else {
				payButton.setBackgroundColor(activityContext.getResources().getColor(R.color.btnunselect));
				payButton.setOnClickListener(null);
				Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
			}
			payButton.setVisibility(View.VISIBLE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends hjname as the fixed value "cwjf" rather than the hjName field, and the whole parameter
	 * string is encrypted with schoolCode.
	 */
	public final void loadFeeInfo(Context context) {
		RequestQueue requestQueue = Volley.newRequestQueue(context);
		String url = NetworkClient.zsyxServerUrl + "/wap/doCwjf.action";

		final LoadingDialogHelper loadingDialog = new LoadingDialogHelper();
		loadingDialog.showCancellableLoading(context, requestQueue);
		String params = "userID=" + UserSession.getUserId() + "&hjname=cwjf";
		String ecryptParam = CryptoUtil.encrypt(params, NetworkClient.schoolCode);
		url = url + "?" + ecryptParam;
		StringRequest request = new StringRequest(Request.Method.GET, url,
				new ZsyxCxdPrimaryResponseListener(this, loadingDialog),
				new ZsyxCxdPrimaryErrorListener(this, loadingDialog, context));
		request.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
		request.setTag(activityContext);
		requestQueue.add(request);
		statusFlag.equals("1");
	}

	/**
	 * On state "1" it returns result code 0, which is RESULT_CANCELED, with a "status" extra of
	 * "ok" and then finishes. Other states show a failure toast, and a missing state key is only
	 * logged.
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
				setResult(0, intent);
				this.finish();
			} else {
				Toast.makeText(activityContext, "提交失败", Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
