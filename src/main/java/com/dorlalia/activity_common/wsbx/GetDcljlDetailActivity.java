/*
 * Shows one repair record in a detail table and lets the user submit it. onCreate builds the table
 * from the first object of the JSON array in the data extra, using DcljlDetailInfoProvider, and
 * wires the buttons. The private mode field steers both getResult and onComplete. In detail mode
 * the request submits the record with state 2 and the stored remark, and a dialog reports success
 * only when the reply is "1". In any other mode the request loads departments, and
 * GetDcljlActivity reopens with that reply as its data before this screen finishes.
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
 * 待处理详情。提供相关处理按钮。
 */
public class GetDcljlDetailActivity extends KingoActivity {
	/**
	 * 详情表格
	 */
	private TableLayout tableLayout;

	/** 列表数据task */
	private LoadingDialog task;

	TextView contactView;

	/**
	 * Raw reply of the submit request; onComplete treats exactly "1" as success.
	 */
	String resultCode;
	/**
	 * 维修记录id
	 * */
	private String recordId;

	private String remark;

	/**
	 * Only startBackRequest changes it, to "fh", and nothing here sets it back, so after a back
	 * request every later request loads departments.
	 */
	private String mode = "detail";

	/**
	 * @return json string
	 * */
	private String requestData() {
		// Stays empty when a service call throws, so onComplete gets "" and shows the failure
		// message in detail mode, or passes "" as list data otherwise.
		String result = "";
		if (mode.equals("detail")) {
			try {
				RepairSubmitService.setRepairId(this.recordId);
				RepairSubmitService.setState("2");
				RepairSubmitService.setRepairDetail(this.remark);
				RepairSubmitService.setLoginId(UserSession.getLoginId());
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
	 * mode must change before the dialog starts, because the request it runs and the completion
	 * handler both read mode.
	 */
	final void startBackRequest() {
		mode = "fh";
		task = new LoadingDialog(this);
		task.showLoadingDialog();
	}

	public final void setTask(LoadingDialog task) {
		this.task = task;
	}

	/**
	 * requestData sends the current remark, which is null until this is called, so set it before a
	 * detail-mode request runs.
	 */
	public final void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public final void onComplete() {
		if (mode.equals("detail")) {
			resultCode = task.getResult().toString();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("处理")
					.setMessage("1".equals(resultCode) ? "处理成功！" : "处理失败！")
					.setCancelable(false)
					.setPositiveButton("确定", new DcljlDetailResultDialogListener(this)).show();
		} else {
			// The list screen receives the department reply as its data extra, and this detail
			// screen then closes.
			Intent i = new Intent(this, GetDcljlActivity.class);
			i.putExtra("data", task.getResult().toString());
			this.startActivity(i);
			finish();
		}
	}

	@Override
	public final Object getResult() {
		return requestData();
	}

	public final LoadingDialog getTask() {
		return task;
	}

	private String dataJson;

	/** 表格行 字段名 对应的TextView */
	private List items = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LoginActivity.activityStack.add(this);
		setContentView(R.layout.wsbx_bxqk);
		titleView.setText("待处理详情");

		backButton.setOnClickListener(new DcljlDetailSubmitListener(this));
		titleLayout.setOnClickListener(new DcljlDetailConfirmListener(this));

		// 详情表格
		tableLayout = (TableLayout) this.findViewById(R.id.xTableLayout);

		this.setProgressBarIndeterminateVisibility(true);

		/** 维修记录id */
		this.recordId = this.getIntent().getStringExtra("id");
		/** 上级页面传入的数据json str */
		this.dataJson = this.getIntent().getStringExtra("data");

		JSONArray array;
		try {
			// Malformed JSON is caught below; it and an empty array both leave items empty and the
			// table unbuilt.
			array = new JSONArray(this.dataJson);
			JSONObject json;
			DetailTableBuilder builder;
			if (array.length() > 0) {
				json = array.getJSONObject(0);
				builder = new DetailTableBuilder(this, tableLayout,
						new DcljlDetailInfoProvider(this, json));
				items.add(builder.getViews());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 联系地点
		if (!items.isEmpty()) {
			contactView = (TextView) ((Map<String, TextView>) items.get(0))
					.get("lxdd");
			contactView.setOnClickListener(new DcljlContactClickListener(this));
		}

		// 处理 维修记录按钮
		Button btn = (Button) findViewById(R.id.wsbx_bxqk_btn);
		btn.setText("处理");

		btn.setOnClickListener(new RepairStatusDialog(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// The back key starts the return request, and the default key handling still runs
			// afterwards.
			startBackRequest();
		}
		return super.onKeyDown(keyCode, keyEvent);
	}
}
