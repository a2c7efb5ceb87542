/*
 * Handles the GetLcjkActivity action buttons by dispatching on the clicked view's id. Selecting an
 * item stores its "dm" value, which the message and deal screens receive as the "data" extra. The
 * delete and transfer buttons open dialogs whose handlers receive this listener, so they can reach
 * the activity through it.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

import org.json.JSONException;
import org.json.JSONObject;

final class LcjkActionClickListener implements View.OnClickListener,
		ItemSelectListener {
	/**
	 * Empty until an item is selected. It is sent as-is even if nothing was chosen.
	 */
	private String m_data = "";
	final GetLcjkActivity activity;

	LcjkActionClickListener(GetLcjkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(ListItem item) {
		try {
			// The item's data must be a JSONObject, or the cast throws uncaught. If "dm" is
			// missing, the exception is printed and the previous value is kept.
			m_data = ((JSONObject) item.getData()).getString("dm");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.zhongzhi == v.getId()) {
			new AlertDialog.Builder(activity.context).setTitle("是否删除选定记录")
					.setPositiveButton("删除", new LcjkDeleteConfirmListener(this))
					.setNegativeButton("返回", new LcjkDialogCancelListener(this)).show();

		} else if (R.id.cuiban == v.getId()) {
			Intent intent = new Intent(activity.context,
					GetSendMessageActivity.class);
			intent.putExtra("data", m_data);
			AppUtils2.openActivityOrAlert((Activity)activity.context, intent);
		} else if (R.id.huanren == v.getId()) {
			// The form is stored on the activity before the dialog opens so
			// LcjkInputConfirmListener can find its field by tag on confirm.
			activity.formView= GetLcjkActivity.createTransferForm(activity);
			new AlertDialog.Builder(activity.context).setTitle("特送个人")
					.setView(activity.formView)
					.setPositiveButton("确定", new LcjkInputConfirmListener(this))
					.setNegativeButton("取消", new LcjkDialogCloseListener(this)).show();

		} else if (R.id.tesonghuanji == v.getId()) {
		} else {
			// Every id not matched above lands here and opens GetYbgzDealActivity with the stored
			// value.
			Intent intent = new Intent(activity.context,
					GetYbgzDealActivity.class);
			intent.putExtra("data", m_data);
			AppUtils2.openActivityOrAlert((Activity)activity.context, intent);
		}
	}
}
