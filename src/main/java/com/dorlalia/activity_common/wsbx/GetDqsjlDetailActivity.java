/*
 * Shows one repair record in a detail table and lets the user sign it. The table is built from the
 * first object of the data extra's JSON array, using RepairDetailSource. The private mode field
 * steers getResult and onComplete. In detail mode the request submits the id extra with state 1
 * and the login id, and a dialog reports success only when the reply is "1". After
 * startBackRequest sets mode to "fh", the request loads departments instead, and this screen
 * finishes and opens GetDqsjlActivity with that reply as its data.
 */
package com.dorlalia.activity_common.wsbx;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.DetailTableBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.repair.RepairDeptService;
import com.dorlalia.service.repair.RepairSubmitService;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待签收详情。提供相关处理按钮。
 */
public class GetDqsjlDetailActivity extends KingoActivity {
	/**
	 * 详情表格
	 */
	private TableLayout tableLayout;

	/** 列表数据task */
	LoadingDialog task;

	/**
	 * 维修记录id
	 */
	private String recordId;

	/** 结果码记录下来以添加事件处理 */
	String resultCode;

	private String dataJson;

	TextView contactView;

	/**
	 * Only startBackRequest changes it, and nothing here sets it back, so once it is "fh" every
	 * later request loads departments.
	 */
	private String mode = "detail";

	/** 表格行 字段名 对应的TextView */
	private List items = new ArrayList();

	/**
	 * @return json string
	 * */
	private String requestData() {
		// Stays empty when a service call throws, which onComplete reports as a failure in detail
		// mode.
		String result = "";
		if (mode.equals("detail")) {
			// recordId comes from the id extra and is null if that extra was absent.
			RepairSubmitService.setRepairId(this.recordId);
			RepairSubmitService.setState("1");
			RepairSubmitService.setLoginId(UserSession.getLoginId());
			try {
				result = RepairSubmitService.submitRepair();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				result = RepairDeptService.loadDepts();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * mode changes before the dialog is created, because the request it runs reads mode.
	 */
	final void startBackRequest() {
		mode = "fh";
		task = new LoadingDialog(this);
		task.showLoadingDialog();
	}

	@Override
	public final void onComplete() {
		if (mode.equals("detail")) {
			// Any reply other than exactly "1", including "" from a failed call, shows the failure
			// message.
			this.resultCode = task.getResult().toString();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("意见")
					.setMessage("1".equals(resultCode) ? "签收成功！" : "签收失败！")
					.setCancelable(false)
					.setPositiveButton("确定", new DqsjlDetailResultDialogListener(this)).show();
		} else {
			// The new activity still starts after finish(), because finish only marks this one to
			// close once the handler returns.
			finish();
			Intent i = new Intent(this, GetDqsjlActivity.class);
			i.putExtra("data", task.getResult().toString());
			this.startActivity(i);
		}
	}

	@Override
	public final Object getResult() {
		return requestData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LoginActivity.activityStack.add(this);
		setContentView(R.layout.wsbx_bxqk);
		titleView.setText("待签收详情");

		backButton.setOnClickListener(new DqsjlDetailBackListener(this));
		titleLayout.setOnClickListener(new DqsjlDetailCancelListener(this));

		// 详情表格
		tableLayout = (TableLayout) this.findViewById(R.id.xTableLayout);

		this.setProgressBarIndeterminateVisibility(true);

		/** 维修记录id */
		this.recordId = this.getIntent().getStringExtra("id");
		/** 维修记录json 字符串 */
		this.dataJson = this.getIntent().getStringExtra("data");

		// 初始化table布局
		try {
			// Malformed JSON is caught below; it and an empty array both leave items empty and the
			// table unbuilt.
			JSONArray array = new JSONArray(dataJson);
			JSONObject json;
			DetailTableBuilder builder;
			if (array.length() > 0) {
				json = array.getJSONObject(0);
				builder = new DetailTableBuilder(this, tableLayout, new RepairDetailSource(this,
						json));
				items.add(builder.getViews());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 签收 维修记录按钮
		Button btn = (Button) findViewById(R.id.wsbx_bxqk_btn);
		btn.setText("签收");
		btn.setOnClickListener(new DqsjlDetailSignListener(this));

		// 联系地点
		if (!items.isEmpty()) {
			contactView = (TextView) ((Map<String, TextView>) items.get(0)).get("lxdd");
			contactView.setOnClickListener(new DqsjlContactClickListener(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// The back key starts the return request, and the default key handling still runs
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			startBackRequest();
		}
		return super.onKeyDown(keyCode, keyEvent);
	}
}
