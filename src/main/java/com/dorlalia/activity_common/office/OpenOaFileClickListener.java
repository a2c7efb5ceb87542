/*
 * Opens a downloaded file with another app when clicked. It does nothing unless both fileName and
 * fileUrl are non-empty. It builds the file's path in the oa downloads folder on external storage.
 * If the file exists, it sends a view intent typed by getMimeType. A failure in that path shows an
 * error dialog; a missing file shows a dialog asking the user to download first.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class OpenOaFileClickListener implements View.OnClickListener {
	OpenOaFileClickListener(DownLoadOaFilesActivity owner){
		this.owner = owner;
	}
	
	final DownLoadOaFilesActivity owner;

	@Override
	public void onClick(View v) {
		if(!owner.fileName.equals("") && !owner.fileUrl.equals("")){
			String path = Environment.getExternalStorageDirectory()+"/KingoMP/Downloads/oa/"+owner.fileName;
			File file = new File(path);
			if(file.exists()){
				try{
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_VIEW);
					String type = DownLoadOaFilesActivity.getMimeType(owner, file);
					intent.setDataAndType(Uri.fromFile(file), type);
					// Any exception from startActivity is rethrown below, so the outer catch shows
					// the error dialog.
					try{
						owner.context.startActivity(intent);
					}
					catch(Exception e){
						CharSequence text="没有可执行此操作的应用程序";
						int duration = 0;
						Toast error = Toast.makeText(owner.context, text, duration);
						throw e;
					}
				}
				catch(Exception e){
					// This also catches failures from building the intent or getting the MIME
					// type. The dialog can only be closed with its button.
					new AlertDialog.Builder(owner)
					.setTitle("提示")
					.setMessage("没有可执行此操作的应用程序")
					.setCancelable(false)
					.setPositiveButton("确定", new OpenOaFileErrorDialogListener(OpenOaFileClickListener.this))
					.show();		
				}
			}
			else{
				// The file is not on disk: this non-cancelable dialog's button is handled by
				// OpenOaFileMissingDialogListener.
				new AlertDialog.Builder(owner)
				.setTitle("提示")
				.setMessage("文件不存在，请先下载")
				.setCancelable(false)
				.setPositiveButton("确定", new OpenOaFileMissingDialogListener(OpenOaFileClickListener.this))
				.show();				
			}
		}
	}
}
