package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class OpenOaFileCopyClickListener implements View.OnClickListener {
	OpenOaFileCopyClickListener(DownLoadOaFilesActivity activity) {
		this.activity = activity;
	}

	final DownLoadOaFilesActivity activity;

	@Override
	public void onClick(View v) {
		if (!activity.fileName.equals("") && !activity.fileUrl.equals("")) {
			String path = Environment.getExternalStorageDirectory()
					+ "/KingoMP/Downloads/oa/" + activity.fileName;
			File file = new File(path);
			if (file.exists()) {
				try {
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_VIEW);
					String type = DownLoadOaFilesActivity.getMimeType(
							activity, file);
					intent.setDataAndType(Uri.fromFile(file), type);
					try {
						activity.context.startActivity(intent);
					} catch (Exception e) {
						CharSequence text = "没有可执行此操作的应用程序";
						int duration = 0;
						Toast error = Toast.makeText(activity.context, text,
								duration);
					}
					activity.context.startActivity(intent);
				} catch (Exception e) {
					new AlertDialog.Builder(activity).setTitle("提示")
							.setMessage("没有可执行此操作的应用程序").setCancelable(false)
							.setPositiveButton("确定", new OpenOaFileCopyErrorDialogListener(OpenOaFileCopyClickListener.this))
							.show();
				}
			} else {
				new AlertDialog.Builder(activity).setTitle("提示")
						.setMessage("文件不存在，请先下载").setCancelable(false)
						.setPositiveButton("确定", new OpenOaFileCopyMissingDialogListener(OpenOaFileCopyClickListener.this))
						.show();
			}
		}
	}
}
