/*
 * When the activity's attachmentUrl is non-empty, a click opens DownLoadOaFilesActivity with that
 * URL, its last path segment as the file name, and an empty file size. Otherwise it shows a
 * non-cancelable alert whose button is handled by ZhengwenDialogListener.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorlalia.util.AppUtils2;

final class ZhengwenClickListener implements View.OnClickListener {
	final GetYbgzDealActivity activity;

	ZhengwenClickListener(GetYbgzDealActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A null attachmentUrl passes this test and then makes split throw NullPointerException.
		if (!"".equals(activity.attachmentUrl)) {

			// Takes the part after the last slash, for example "files/2/report.doc" gives
			// "report.doc". With a trailing slash, as in "a/b/", split drops the empty tail and
			// the name becomes "b".
			String attachmentNames[] = activity.attachmentUrl.split("/");
			Intent intent = new Intent(activity, DownLoadOaFilesActivity.class);
			intent.putExtra("title", "正文下载");
			intent.putExtra("fileName",
					attachmentNames[attachmentNames.length - 1]);
			intent.putExtra("fileUrl", activity.attachmentUrl);
			intent.putExtra("fileSize", "");
			AppUtils2.openActivityOrAlert(activity, intent);
		} else {
			new AlertDialog.Builder(activity)
					.setTitle("查看正文").setMessage("没有待查看的正文！")
					.setCancelable(false)
					.setPositiveButton("确定", new ZhengwenDialogListener(this)).show();

		}

	}

}
