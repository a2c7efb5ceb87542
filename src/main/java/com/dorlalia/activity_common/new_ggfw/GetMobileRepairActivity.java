/*
 * Builds a handheld repair-request form and sends it. The launching intent's "data" JSON becomes
 * the department list behind a spinner, and the contact phone field is prefilled from the SIM line
 * number. The form text is copied into fields; submitRepair passes those fields and the chosen
 * department code to RepairRequest's static setters and returns the server reply. onComplete reads
 * that reply from task and shows success only when it is exactly "1".
 */
package com.dorlalia.activity_common.new_ggfw;

import android.app.AlertDialog;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.campus.RepairRequest;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机报修,掌上报修
 * 
 */
public class GetMobileRepairActivity extends KingoActivity {
	private static String logTag = "GetMobileRepairActivity";
	// 下拉选项
	private SpinnerView departmentPicker;
	/**
	 * Holds CodeItem entries; onCreate must fill it before the spinner is built from it.
	 */
	private List departments = new ArrayList();
	// 网络请求相关
	LoadingDialog task;
	String response;
	// 提交的数据
	String deviceName, repairPlace, contactName, contactPhone, faultDesc;

	/**
	 * Parses "data" as a JSON array of objects whose "dm" (code) and "mc" (name) are trimmed into
	 * CodeItems. If the extra is null or malformed, the exception is only printed and the list
	 * keeps whatever parsed before the failure, possibly nothing. The raw text is returned
	 * unchanged.
	 */
	private String loadDepartments() {
		String responseText = this.getIntent().getStringExtra("data");
		String tag = logTag;
		// Replaces the list rather than clearing it, so a repeated call never adds duplicate
		// departments.
		departments = new ArrayList();
		try {
			JSONArray array = new JSONArray(responseText);
			CodeItem ci; // 解析后每个部门的数据
			for (int i = 0; i < array.length(); i++) {
				JSONObject ji = array.getJSONObject(i);
				String key = ji.get("dm").toString().trim();
				String value = ji.get("mc").toString().trim();
				ci = new CodeItem(key, value);
				tag = logTag;
				departments.add(ci);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseText;
	}

	private String submitRepair() {
		// Stays "" if nothing is selected or the value is not a CodeItem, and the request is still
		// sent with that empty code.
		String dm = "";
		try {
			CodeItem comboItem = (CodeItem) departmentPicker.getValue();
			dm = comboItem.getCode();
		} catch (Exception e) {
		}
		String response = "";
		try {
			// RepairRequest holds its state statically, so every setter must run before
			// submitRepair, and each send overwrites the previous one's values.
			RepairRequest.setDeviceName(deviceName);
			RepairRequest.setLocation(repairPlace);
			RepairRequest.setDeviceCode(dm);
			RepairRequest.setContactName(contactName);
			RepairRequest.setContactPhone(contactPhone);
			RepairRequest.setWorkDescription(faultDesc);
			// If no user session is set, the exception is caught and "" is returned, which
			// onComplete reports as a failure.
			RepairRequest.setLoginId(UserSession.current.getUserCode());
			response = RepairRequest.submitRepair();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	public final void onComplete() {
		response = task.getResult().toString();
		Log.v("result", response);
		String title = "处理";
		String msg = "提交失败！";
		// Only an exact "1" counts as success; "" or any other reply shows the failure message.
		if ("1".equals(response)) {
			msg = "提交成功！";
		}
		new AlertDialog.Builder(GetMobileRepairActivity.this).setTitle(title).setMessage(msg).setCancelable(false).setPositiveButton("确定",
				new RepairDialogClickListener(this)).show();
	}

	@Override
	public final Object getResult() {
		return this.submitRepair();
	}

	/**
	 * The values sent are the ones copied here, so this must run after the user edits the form and
	 * before submitRepair.
	 */
	public final void readFormFields() {
		this.deviceName = ((EditText) this.findViewById(R.id.ggfw_zsbx_sbmc)).getText().toString().trim();
		this.repairPlace = ((EditText) this.findViewById(R.id.ggfw_zsbx_wxdd)).getText().toString().trim();
		this.contactName = ((EditText) this.findViewById(R.id.ggfw_zsbx_lxr)).getText().toString().trim();
		this.contactPhone = ((EditText) this.findViewById(R.id.ggfw_zsbx_lxdh)).getText().toString().trim();
		this.faultDesc = ((EditText) this.findViewById(R.id.ggfw_zsbx_gzqk)).getText().toString().trim();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.ggfw_zsbx);
		titleView.setText("掌上报修");
		// 下拉框 - 部门
		this.loadDepartments();
		RepairNotifyListener listener = new RepairNotifyListener(this);
		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		topArea.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		String hint = "bmList" + departments.size();
		departmentPicker = new SpinnerView(this, departments, 0, listener, "部门");
		topArea.addView(departmentPicker.getRootView(), layoutParams);
		// 自动填充手机号
		TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// May be null or empty when the SIM does not expose its number, which leaves the phone
		// field blank.
		String phone = manager.getLine1Number();
		((EditText) findViewById(R.id.ggfw_zsbx_lxr)).setText("");
		((EditText) findViewById(R.id.ggfw_zsbx_lxdh)).setText(phone);

		// 按键绑定事件
		this.deviceName = ((EditText) this.findViewById(R.id.ggfw_zsbx_sbmc)).getText().toString().trim();
		this.repairPlace = ((EditText) this.findViewById(R.id.ggfw_zsbx_wxdd)).getText().toString().trim();
		this.contactName = ((EditText) this.findViewById(R.id.ggfw_zsbx_lxr)).getText().toString().trim();
		this.contactPhone = ((EditText) this.findViewById(R.id.ggfw_zsbx_lxdh)).getText().toString().trim();
		this.faultDesc = ((EditText) this.findViewById(R.id.ggfw_zsbx_gzqk)).getText().toString().trim();
		Button button = (Button) this.findViewById(R.id.ggfw_zsbx_btn);
		RepairSubmitListener listener1 = new RepairSubmitListener(this);
		button.setOnClickListener(listener1);
	}
}
