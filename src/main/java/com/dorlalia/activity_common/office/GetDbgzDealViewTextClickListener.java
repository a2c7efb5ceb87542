/*
 * Click handler that opens the activity's zwUrl in DownLoadOaFilesActivity, or shows a
 * non-cancelable alert when that URL is empty.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorlalia.util.AppUtils2;

final class GetDbgzDealViewTextClickListener implements View.OnClickListener{
	GetDbgzDealViewTextClickListener(GetDbgzDealActivity activity){
		this.activity = activity;
	}
	
	final GetDbgzDealActivity activity;

	@Override
	public void onClick(View v) {
		// A null zwUrl passes this check and then throws NullPointerException at split.
		if(!"".equals(activity.zwUrl)){
			String[] strArr = activity.zwUrl.split("/");
			Intent intent = new Intent(activity,DownLoadOaFilesActivity.class);
       		intent.putExtra("title", "正文下载");
       		// The file name is the last piece after splitting on slashes, so ".../docs/a.doc"
       		// gives "a.doc". Because split drops trailing empty pieces, a URL ending in a slash
       		// gives the segment before it.
       		intent.putExtra("fileName",strArr[strArr.length-1]);
       		intent.putExtra("fileUrl",activity.zwUrl);
       		intent.putExtra("fileSize", ""); 
       		AppUtils2.openActivityOrAlert(activity, intent);
		}
		else{
			new AlertDialog.Builder(activity)
			.setTitle("查看正文")
			.setMessage("没有待查看的正文！")
			.setCancelable(false)
			.setPositiveButton("确定", new GetDbgzDealViewTextDialogListener(GetDbgzDealViewTextClickListener.this))
			.show();
		}
	}
}
