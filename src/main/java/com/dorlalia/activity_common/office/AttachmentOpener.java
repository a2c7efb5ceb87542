/*
 * Click handler that opens DownLoadOsShareFileActivity for one attachment, passing the stored
 * content as "content2" and the file name as "title", with the other extras empty.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorlalia.util.AppUtils2;

final class AttachmentOpener implements View.OnClickListener {
	final GetHyapDetailActivity activity;
	private Context context;
	private String content = "";
	private String path = "";

	public AttachmentOpener(GetHyapDetailActivity activity, Context context, String content, String path) {
		this.activity = activity;
		this.context = context;
		this.content = content;
		this.path = path;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, DownLoadOsShareFileActivity.class);
		intent.putExtra("id", "");
		// The title is the text after the last '/': "docs/a/report.pdf" gives "report.pdf". With
		// no slash, lastIndexOf returns -1 and the whole path is used.
		intent.putExtra("title", path.substring(path.lastIndexOf("/") + 1, path.length()));
		intent.putExtra("content", "");
		intent.putExtra("content2", content);
		intent.putExtra("type", "");
		// The context is cast to Activity, so it must be one.
		AppUtils2.openActivityOrAlert((Activity)context,intent);
	}
}
