/*
 * Clickable text span for an attachment link in a notice: a non-empty URL opens the download
 * screen with a file name taken from the URL, while an empty URL shows an alert instead.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorlalia.activity_common.office.DownLoadOaFilesActivity;
import com.dorlalia.util.AppUtils2;

final class AttachmentSpan extends ClickableSpan {
	final GeneralTzggActivity activity;
	private String url;

	AttachmentSpan(GeneralTzggActivity activity2, String url) {
		this.activity = activity2;
		this.url = url;
	}

	public final void onClick(View textView) {
		if (!"".equals(this.url)) {
			String[] split = this.url.split("/");
			// The last path segment becomes the file name, for example "a/b/report.doc" gives
			// "report.doc".
			String filename = split[split.length - 1];

			Intent intent = new Intent(activity.context, DownLoadOaFilesActivity.class);
			intent.putExtra("title", "附件下载");
			intent.putExtra("fileName", filename);
			intent.putExtra("fileUrl", this.url);
			intent.putExtra("fileSize", "");// 未知大小
			AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
		} else {
			// Because the dialog is not cancelable, the user must press the button to close it.
			new AlertDialog.Builder(activity.context).setTitle("不支持的附件格式或超链接").setMessage("没有待查看的附件！").setCancelable(false)
					.setPositiveButton("确定", new AttachmentDialogOkListener(this)).show();
		}
	}
}
