/*
 * On submit, builds an "@"-separated string of per-row choices and passes it, with year, term and
 * codes, to ScholarshipApply's static setters. It then submits and shows the returned messages in
 * a dialog.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.service.student.ScholarshipApply;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class SqzxjSubmitListener implements View.OnClickListener {
	final GetSqzxjActivity activity;

	SqzxjSubmitListener(GetSqzxjActivity p1GetSqzxjActivity) {
		this.activity = p1GetSqzxjActivity;
	}

	@Override
	public final void onClick(View v) {
		// 初始化数据播报串
		String CheckStr = "";
		// The string is reset first so a repeated click does not add to the previous submission.
		activity.userId = CheckStr;
		// 获取表格记录内容
		for (int i = 0; i < activity.rowViews.size(); i++) {
			// 获取每行的数据对象
			Map<String, Object> rowTv = (Map<String, Object>) activity.rowViews.get(i);
			// rowViews and rowButtons must be index-aligned and rowButtons at least as long as
			// rowViews.
			Map<String, Object> rowTag = (Map<String, Object>) activity.rowButtons.get(i);
			// 获取字典和复选对象
			TextView itemTv = (TextView) rowTv.get("tv");
			CheckBox itemTag = (CheckBox) rowTag.get("ckb");
			// 根据类型获取数据
			if (itemTv.getText().toString().equals("申请")) {
				// For example, rows "申请" checked, "取消" unchecked and other text produce
				// "1@null@@".
				CheckStr = itemTag.isChecked() ? "1" : "null";
			} else if (itemTv.getText().toString().equals("取消")) {
				CheckStr = itemTag.isChecked() ? "0" : "null";
			} else {
				CheckStr = "";
			}
			// 加入到提交串中
			activity.userId = activity.userId + CheckStr + "@";
		}
		
		// 设置登录ID和其他数据信息
		ScholarshipApply.setLoginId(UserSession.getLoginId());
		ScholarshipApply.setXn(activity.year);
		ScholarshipApply.setXqM(activity.term);
		ScholarshipApply.setDm(activity.zxjCodes);
		ScholarshipApply.setCz(activity.userId);
		try {
			// The response must be a JSON array of objects, each with a msg field, and the
			// messages are joined with blank lines.
			CheckStr = ScholarshipApply.applyScholarship();
			JSONArray json = new JSONArray(CheckStr);
			String applyMsg = "";
			for (int i = 0; i < json.length(); i++) {
				JSONObject row = (JSONObject) json.get(i);
				applyMsg += row.getString("msg") + "\n\n";
			}
			new AlertDialog.Builder(activity).setTitle("结果").setMessage(applyMsg).setCancelable(false)
					.setPositiveButton("确定", new SqzxjDialogListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a request or parse error, shows this generic failure dialog
			// instead.
			new AlertDialog.Builder(activity).setTitle("结果").setMessage("提交失败").setPositiveButton("确定", null).show();
		}
		return;
	}
}
