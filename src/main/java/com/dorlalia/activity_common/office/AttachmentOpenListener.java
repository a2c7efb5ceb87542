/*
 * Opens a downloaded attachment when its row is clicked. It reads a file name and path from the
 * row's JSON, looks for that name in a fixed downloads folder on external storage, and hands the
 * file to another app through an ACTION_VIEW intent. If the file is absent, or no app accepts the
 * intent, it shows a one-button alert instead.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

final class AttachmentOpenListener implements View.OnClickListener {
	final AttachmentListActivity activity;
	private JSONObject fileInfo;
	private String extra;

	public AttachmentOpenListener(AttachmentListActivity activity, JSONObject fileInfo, String extra) {
		this.activity = activity;
		this.fileInfo = fileInfo;
		this.extra = extra;
	}

	public void onClick(View v) {
		String fileName = "";
		String filePath = "";

		// Two key pairs are tried: filename/filepath first, then mc/dz. If the fallback also
		// fails, at least one string stays empty and the click is ignored below.
		try {
			fileName = fileInfo.getString("filename").trim();
			filePath = fileInfo.getString("filepath").trim();
		} catch (JSONException e) {
			e.printStackTrace();
			try {
				fileName = fileInfo.getString("mc").trim();
				filePath = fileInfo.getString("dz").trim();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}

		// filePath is only checked for emptiness. The file is found by name alone, so two
		// attachments with the same name resolve to the same local file.
		if (fileName.equals("") || filePath.equals("")) {
			return;
		}
		
		String path = Environment.getExternalStorageDirectory() + "/KingoMP/Downloads/oa/" + fileName;
		File f = new File(path);
		if(f.exists()) {
			String tag = AttachmentListActivity.TAG;
			String message = "path=" + path;
			// 创建意图
			Intent intent = new Intent();
			// NEW_TASK is required when startActivity is called from a context that is not an
			// Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// 设置意图动作为查看
			intent.setAction(android.content.Intent.ACTION_VIEW);
			// 获取文件file的MIME类型
			String type = DownLoadOaFilesActivity.getMimeType(activity, f);
			// 设置intent的data和Type属性。
			intent.setDataAndType(Uri.fromFile(f), type);
			// 跳转
			try {
				// startActivity throws when no installed app handles this MIME type, and the catch
				// turns that into a dialog.
				activity.context.startActivity(intent);
			} catch (Exception e) {
				e.toString();
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setTitle("提示").setMessage("没有可执行此操作的应用程序")
				.setCancelable(false)
				.setPositiveButton("确定", new NoopDialogListener(this))
				.show();
			}
		} else {
			// Nothing is downloaded here; the user is only told to download first.
			String message = "path=" + path;
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setTitle("提示").setMessage("文件不存在，请先下载")
			.setCancelable(false).setPositiveButton("确定", new EmptyDialogListener(this)).show();
		}
	}
}
