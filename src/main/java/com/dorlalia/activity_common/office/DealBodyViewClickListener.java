/*
 * Opens the current item's document body for download when the activity holds a document URL.
 * Otherwise it shows an alert saying there is nothing to view.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorlalia.util.AppUtils2;

final class DealBodyViewClickListener implements
    View.OnClickListener
{
  final GetZbgzDealActivity activity;

  DealBodyViewClickListener(GetZbgzDealActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View button)
  {
    // Only an exactly empty docUrl counts as missing, and any other value takes the download
    // branch.
    if (!"".equals(activity.docUrl)) {
      String[] strings = activity.docUrl.split("/");
      Intent intent = new Intent(activity, DownLoadOaFilesActivity.class);
      intent.putExtra("title", "正文下载");
      // The file name is the last path segment, so "a/b/c.doc" gives "c.doc". Because split drops
      // trailing empty pieces, "a/b/" gives "b".
      intent.putExtra("fileName", strings[strings.length - 1]);
      intent.putExtra("fileUrl", activity.docUrl);
      intent.putExtra("fileSize", "");
      AppUtils2.openActivityOrAlert(activity, intent);
    }
    else {
      new AlertDialog.Builder(activity).setTitle("查看正文").setMessage(
          "没有待查看的正文！").setCancelable(false).setPositiveButton("确定",
          new DealBodyEmptyDialogListener(this)).show();
    }
  }
}
