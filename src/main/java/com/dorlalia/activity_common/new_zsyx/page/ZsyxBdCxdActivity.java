/*
 * Shows a read-only result table for the current user and the "hjname" extra. onCreate builds the
 * screen and clears the table through resetView, then sends one GET request to getBdcxd.action.
 * The outcome goes to BdCxdSuccessListener or ZsyxBdCxdErrorListener. showHjData turns a JSON
 * result string into rows of tableLayout through ZsyxBdCxdResultParser and ResultTableBuilder. It
 * then switches the empty tip on or off depending on whether any row was added.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxBdCxdActivity extends KingoActivity {
	static String TAG = "ZsyxBdCxdActivity";
	private Context context;
	private String hjName;
	private String emptyText = "";
	private LinearLayout emptyTipLayout;

	private TableLayout tableLayout;
	private String stateFlag = "1";
	private LoadingDialog dataLoader;

	private View okButton;

	// ========= 解析json并创建布局
	public final void showHjData(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// The "choiseSet" key must be present. If it is missing, getString throws, control
			// jumps to the outer catch, and neither the table nor the empty tip is updated.
			String choiceSetInfo = jsonObject.getString("choiseSet");
			try {
				JSONObject dataObject = new JSONObject(result);
				ArrayList<String> columnList = new ArrayList<String>();
				Map<String, String> mapInfo = new HashMap<String, String>();
				// The parser wraps a second parse of the same string, and columnList starts empty.
				// The builder object is not kept, so only the rows it adds to tableLayout matter
				// to the count below.
				ZsyxBdCxdResultParser complexParser = new ZsyxBdCxdResultParser(
						this, dataObject);
				new ResultTableBuilder(this, tableLayout, complexParser,
						columnList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A child count of zero means the builder added no rows, for example on an empty
			// result, so the empty tip is shown in place of the table.
			int resultSize = tableLayout.getChildCount();
			if (resultSize == 0) {
				emptyTipLayout.setVisibility(View.VISIBLE);
			} else {
				emptyTipLayout.setVisibility(View.GONE);
			}
			jsonObject.getString("status");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears rows left from any earlier load before new data arrives, and opens a new
	 * LoadingDialog each time it is called.
	 */
	final void resetView() {
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(Color.TRANSPARENT);
		dataLoader = new LoadingDialog(this);
		dataLoader.showLoadingDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.buy_now_cxd);
		context = this;
		String title = context.getResources().getString(R.string.app_zsyx_name);
		titleView = (TextView) findViewById(R.id.Titletext);
		titleView.setText(title);
		hjName = getIntent().getStringExtra("hjname");
		okButton = (TextView) findViewById(R.id.tv_buy_ok);
		okButton.setVisibility(View.GONE);
		hjName = getIntent().getStringExtra("hjname");
		TextView backbButton = (TextView) findViewById(R.id.bt_buy_back);
		backbButton.setText(getIntent().getStringExtra("menuname"));
		// 总布局
		LinearLayout layout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		// 空提示区
		emptyTipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		// 表格
		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		BdCxdNotifyListener buyNowListener = new BdCxdNotifyListener(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Runs before the request is queued, so the table is empty when the result arrives.
		resetView();
		// 建立连接获取json数据
		RequestQueue queue = Volley.newRequestQueue(context);
		LoadingDialogHelper loadingdialoghelper = new LoadingDialogHelper();
		loadingdialoghelper.showCancellableLoading(context, queue);
		// hjName is appended as read from the intent, next to the current user's id.
		String url = NetworkClient.zsyxServerUrl + "/wap/getBdcxd.action";
		url = url + "?userID=" + UserSession.current.getUserId();
		url = url + "&hjname=" + hjName;
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new BdCxdSuccessListener(this, loadingdialoghelper),
				new ZsyxBdCxdErrorListener(this, loadingdialoghelper, context));
		// Allows a 50000 ms timeout and one retry. The backoff multiplier of 1.0 keeps the retry
		// at 50000 ms as well.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		// Tagging with the activity lets RequestQueue.cancelAll(context) find this request.
		stringRequest.setTag(context);
		queue.add(stringRequest);
		if (stateFlag.equals("1")) {
		}
	}

}
