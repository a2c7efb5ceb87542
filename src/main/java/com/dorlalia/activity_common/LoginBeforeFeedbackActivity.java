/*
 * Feedback form shown before login, where the user first looks up a school by name. As a
 * TaskCallback, getResult posts the typed name to the registry's wap controller. onComplete reads
 * the loadingDialog field's result as a JSON array of schools and offers them in a SpinnerView.
 * The back button and title layout get their own listeners here, replacing the base ones.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.util.HttpClient3;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 登录前反馈问题：先按名称查询并选择学校，再提交反馈
 */
public class LoginBeforeFeedbackActivity extends KingoActivity {
	EditText schoolNameInput;
	EditText feedbackInput;
	LinearLayout topArea;
	SpinnerView selectedSchool;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.feedback_before);
		titleView.setText("反馈问题");
		schoolNameInput = (EditText) findViewById(R.id.feedbackSchoolName);
		feedbackInput = (EditText) findViewById(R.id.feedbackContent);
		findViewById(R.id.feedbackSchoolQuery).setOnClickListener(new SchoolQueryListener(this));
		findViewById(R.id.feedbackSubmit).setOnClickListener(new BeforeFeedbackSubmitListener(this));
		backButton.setOnClickListener(new BeforeFeedbackClickListener(this));
		titleLayout.setOnClickListener(new BeforeFeedbackRetryListener(this));
	}

	/**
	 * Drops only the reference to the selector; any view it added is left in place.
	 */
	final void resetTopArea() {
		selectedSchool = null;
	}

	/**
	 * Opens the login screen and closes this one.
	 */
	final void goBack() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	// 按名称查询学校
	@Override
	public final Object getResult() {
		// The name is passed through StringUtil.encode before posting. The raw response is
		// returned for onComplete to parse.
		Map map = new HashMap();
		map.put("action", "get_schoolinfo");
		map.put("xxmc", StringUtil.encode(schoolNameInput.getText().toString()));
		return HttpClient3.post(NetworkClient.registryUrl + "/wap/wapController.jsp", map);
	}

	@Override
	public final void onComplete() {
		List schools = new ArrayList();
		try {
			// loadingDialog must be set before this runs. Each entry needs both xxdm and xxmc; a
			// missing key or bad JSON is logged, and schools keeps whatever was read before that
			// point.
			JSONArray array = new JSONArray(loadingDialog.getResult().toString().trim());
			for (int i = 0; i < array.length(); i++) {
				schools.add(new CodeItem(array.getJSONObject(i).getString("xxdm"),
						array.getJSONObject(i).getString("xxmc").trim()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// No parsed schools means a dialog the user must close with its button, and no selector is
		// added.
		if (schools.isEmpty()) {
			new AlertDialog.Builder(this).setTitle("没有找到相关学校信息").setMessage("你要查找的学校目前还不能使用该系统！")
					.setCancelable(false).setPositiveButton("确定", new BeforeFeedbackNoOpDialogListener(this)).show();
			return;
		}
		// The selector is kept in selectedSchool, which resetTopArea clears.
		selectedSchool = new SpinnerView(this, schools, 0, new BeforeFeedbackCallbackListener(this), "学校名称");
		topArea.addView(selectedSchool.getRootView());
	}
}
