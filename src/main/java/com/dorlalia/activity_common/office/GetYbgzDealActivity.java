/*
 * Loads and shows the details of a completed workflow item. onCreate reads the item code from the
 * intent, sets action to "action_last" and starts a LoadingDialog, which calls back getResult to
 * fetch data and onComplete to use it. For the initial load, getResult asks WorkflowDetail for the
 * item's JSON, and onComplete keeps that JSON in jsonData and builds the page from it. For the
 * "lzls" and "bdnr" types, fetchDetailData cuts a sub-array out of the stored jsonData, and
 * onComplete opens the history or form activity with it. The fields action, type and jsonData
 * carry state between these callbacks.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.WorkflowDetail;
import com.dorlalia.util.AppUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetYbgzDealActivity extends KingoActivity {
	/**
	 * 已办工作详情
	 * 
	 */
	private static String TAG = "GetYbgzDealActivity";
	Context context;
	com.dorlalia.util.LoadingDialog loader;
	private LinearLayout contentView;
	// 附件地址 从已办工作详细里面的数据取得
	String attachmentUrl = "";

	/**
	 * Item code from the intent's "data" extra, handed to WorkflowDetail.setItemCode on the
	 * initial load.
	 */
	private String dataExtra;
	/**
	 * Raw response of the initial load; the history and form requests read their arrays from it
	 * instead of fetching again.
	 */
	private String jsonData;

	/**
	 * "action_last" marks the initial detail load. It is tested before type in both
	 * fetchDetailData and onComplete, so the type branches run only when action holds another
	 * value.
	 */
	String action = "";
	// 区分 流转历史，表单内容，提交附件
	String type;

	// 创建详表控件
	private View buildDetailView(String ss) {
		FrameLayout view = new FrameLayout(this);
		view.setBackgroundResource(R.drawable.app_bg);
		ScrollView scrollView = new ScrollView(this);
		contentView = new LinearLayout(this);
		contentView.setOrientation(LinearLayout.VERTICAL);
		contentView.setPadding(5, 5, 5, 5);
		// 设置线性布局中参数
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		contentView.setLayoutParams(params);
		scrollView.addView(contentView);
		try {
			// Expected shape: element 0 holds "gzzt" (a JSON string with the header fields),
			// element 1 holds "zwUrl" and the form array "zw", and element 2 holds "lzls". An
			// empty array leaves only the empty scroll view.
			JSONArray data = new JSONArray(ss);

			if (data.length() > 0) {
				JSONObject json1 = data.getJSONObject(0);
				String gzzt = json1.getString("gzzt").trim();
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View xx = inflater.inflate(R.layout.oa_ybgz, null);
				JSONObject js1;
				try {
					// gzzt arrives as a string, so it is parsed a second time. If that parse
					// fails, the inflated header is still added, with its fields left unset.
					JSONArray data1 = new JSONArray(gzzt);
					js1 = data1.getJSONObject(0);
					((TextView) xx.findViewById(R.id.oa_dbgz_bt)).setText(js1
							.getString("gzbt").trim());
					((TextView) xx.findViewById(R.id.oa_dbgz_gzlc)).setText(js1
							.getString("sslc").trim());
					((TextView) xx.findViewById(R.id.oa_dbgz_zfr)).setText(js1
							.getString("cjr").trim());
					((TextView) xx.findViewById(R.id.oa_dbgz_zfsj)).setText(js1
							.getString("cjrq").trim());
					((TextView) xx.findViewById(R.id.oa_dbgz_zt)).setText(js1
							.getString("gzzt").trim());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				contentView.addView(xx);

				JSONObject json3;
				try {
					// Throws when the response has fewer than two elements. The catch below then
					// skips the attachment button, and attachmentUrl stays "".
					json3 = data.getJSONObject(1);
					// 附件 按钮
					MyButton btnImpt = new MyButton(context);
					btnImpt.setText("附件");
					btnImpt.setOnClickListener(new YbgzDealAttachmentClickListener(
							this, json3));
					LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
					contentView.addView(btnImpt, params2);
					// The button is added before this read. A missing "zwUrl" still leaves the
					// button on screen but keeps attachmentUrl at "".
					attachmentUrl = json3.getString("zwUrl").trim();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// 建立横向布局
				LinearLayout layout;
				LinearLayout layoutBottom;

				layout = new LinearLayout(this);
				layout.setOrientation(LinearLayout.HORIZONTAL);

				// With weight 1.0f on each button, the three buttons split the row width equally.
				// The same params object also sizes the row itself.
				LinearLayout.LayoutParams paramsForButton = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
				paramsForButton.topMargin = 10;
				layout.setLayoutParams(paramsForButton);

				// 建立底部布局
				layoutBottom = new LinearLayout(this);
				layoutBottom.setOrientation(LinearLayout.HORIZONTAL);

				LinearLayout.LayoutParams paramsBottom = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
				// Added below the button row with no children.
				layoutBottom.setLayoutParams(paramsBottom);

				// 流转历史
				Button lzls = new MyButton(this);
				lzls.setText("流转历史");
				lzls.setOnClickListener(new LzlsClickListener(this));
				layout.addView(lzls, paramsForButton);

				// 表单内容的按钮
				Button bdnr = new MyButton(this);
				bdnr.setText("表单查看");
				bdnr.setOnClickListener(new BdnrClickListener(this));
				layout.addView(bdnr, paramsForButton);

				// 查看正文
				Button zhengwen = new MyButton(this);
				zhengwen.setText("查看正文");
				zhengwen.setOnClickListener(new ZhengwenClickListener(this));
				layout.addView(zhengwen, paramsForButton);

				// 调整界面
				contentView.addView(layout);
				contentView.addView(layoutBottom);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		view.addView(scrollView);
		return view;
	}

	// 根据actionType调用不同的数据加载接口
	private String fetchDetailData() {
		String v = "";

		try {

			if (action.trim().equals("action_last")) {
				WorkflowDetail.setLoginId(UserSession.getLoginId());
				WorkflowDetail.setItemCode(dataExtra);
				v = WorkflowDetail.loadWorkflowDetail();
			} else {
				if ("lzls".equals(type)) {
					JSONArray data = new JSONArray(jsonData);
					if (data.length() > 0) {
						// Index 2 ("lzls") and index 1 ("zw") match the shape read in
						// buildDetailView. A shorter array throws, and the catch returns "".
						JSONObject json1 = data.getJSONObject(2);
						JSONArray json2 = json1.getJSONArray("lzls");
						v = json2.toString();
					}
				} else if ("bdnr".equals(type)) {
					JSONArray data = new JSONArray(jsonData);
					if (data.length() > 0) {
						JSONObject json1 = data.getJSONObject(1);
						JSONArray json2 = json1.getJSONArray("zw");
						v = json2.toString();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns "" for an unknown type or for any failure, never null.
		return v;

	}

	@Override
	public final void onComplete() {

		// 如果是初始化数据请求
		if (action.trim().equals("action_last")) {
			Object result = loader.getResult();
			// Kept so later history and form requests can be cut from this response.
			jsonData = result.toString().trim();

			// 创建布局
			setContentView(buildDetailView(jsonData));
		} else if ("lzls".equals(type)) {

			Intent intent = new Intent(this, GetYbgzLzlsActivity.class);
			// Passes the slice produced by fetchDetailData, for example the "lzls" array taken
			// from element 2 of jsonData.
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert(this, intent);

		} else if ("bdnr".equals(type)) {

			Intent intent = new Intent(this, GetYbgzZwActivity.class);
			intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert(this, intent);

		} else if ("tj".equals(type)) {

		}

	}

	@Override
	public final Object getResult() {
		Object result = null;

		// Runs through the LoadingDialog, which then calls onComplete with this value.
		result = (String) fetchDetailData();
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 把当前Activity加入Activity栈
		LoginActivity.activityStack.add(this);
		titleView.setText("已办工作详情");
		this.context = this;

		Resources resource = this.getResources();
		Drawable drawable = resource.getDrawable(R.drawable.bkcolor);
		getWindow().setBackgroundDrawable(drawable);
		setProgressBarIndeterminateVisibility(true);
		// Read before the loader starts, because fetchDetailData passes it to WorkflowDetail.
		dataExtra = getIntent().getStringExtra("data");

		// 获取数据
		action = "action_last";
		// action has to be set before this, since getResult and onComplete both branch on it.
		this.loader = new com.dorlalia.util.LoadingDialog(this.context, this);
		loader.showLoadingDialog();
	}
}
