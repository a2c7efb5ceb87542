/*
 * Click handler that asks the system to view the file at filePath. It builds a file URI and takes
 * the MIME type from DownLoadOaFilesActivity.getMimeType.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class OpenFileOnClickListener implements View.OnClickListener{
	OpenFileOnClickListener(DownLoadOaFilesActivity activity, String filePath){
		this.activity = activity;
		this.filePath = filePath;
	}
	
	final DownLoadOaFilesActivity activity;
	String text = "";
	String filePath = "";

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// FLAG_ACTIVITY_NEW_TASK lets the intent start from the activity's context field even when
		// that context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		File file = new File(filePath);
		String type = DownLoadOaFilesActivity.getMimeType(activity, file);
	    intent.setDataAndType(Uri.fromFile(file), type);
	    try{
	    	activity.context.startActivity(intent);
	    }
	    catch(Exception e){
			CharSequence text="没有可执行此操作的应用程序";
			int duration = 0;
			Toast error = Toast.makeText(activity.context, text, duration);
	    }
	}
}
