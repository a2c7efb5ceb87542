/*
 * Reacts to taps on the delete-server screen's list, whose items are maps holding their label
 * under "ItemText". The "返回" item returns to ServerPathConfig. The "删除" item splits the activity's
 * static comma-separated selection, has the activity's serverManager delete each address, then
 * opens ServerPathConfig. When nothing is selected, it shows a non-cancelable alert instead. Any
 * other label is ignored.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class DeleteServerItemListener implements AdapterView.OnItemClickListener {
	final DeleteServerActivity activity;

	DeleteServerItemListener(DeleteServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		HashMap selectedItem = (HashMap) parent.getItemAtPosition(position);
		String clickedItemText = (String) selectedItem.get("ItemText");

		if ("返回".equals(clickedItemText)) {
			Intent intent = new Intent(activity, ServerPathConfig.class);
			activity.startActivity(intent);
		} else if ("删除".equals(clickedItemText)) {

			if (!DeleteServerActivity.selectedServers.equals("")) {

				// Example: "a,b," splits to a and b because split drops trailing empty strings, so
				// two deletions run.
				String[] serverAddresses = DeleteServerActivity.selectedServers
						.split(",");

				// 逐个删除选中的服务器
				for (String ad : serverAddresses) {
					activity.serverManager.deleteService(ad);
				}

				// 显示服务器管理页面
				Intent intent = new Intent(activity, ServerPathConfig.class);
				activity.startActivity(intent);
			} else {
				AlertDialog.Builder builder1 = new AlertDialog.Builder(
						activity);
				builder1.setTitle("没有选择").setMessage("请选择要删除的学校信息！")
						.setCancelable(false)
						.setPositiveButton("确定", new DeleteConfirmDialogListener(this))
						.show();
			}
		}
	}
}
