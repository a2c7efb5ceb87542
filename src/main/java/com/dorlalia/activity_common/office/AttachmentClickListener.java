/*
 * Opens a download screen for one attachment when its view is clicked. The file name and path come
 * from the attachment's JSON object, read as "filename"/"filepath" or, if either is missing, as
 * "mc"/"dz", and both are trimmed. The two values then go as Intent extras to
 * DownLoadOaFilesActivity, started from the owning activity's context.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class AttachmentClickListener implements View.OnClickListener {

    final AttachmentListActivity activity;
    private JSONObject jsonObject;
    private String sourceTag;

    public AttachmentClickListener(AttachmentListActivity activity, JSONObject jsonObject, String sourceTag) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void onClick(View view) {
        String filename = "";
        String filepath = "";
        try {
            filename = jsonObject.getString("filename").trim();
            filepath = jsonObject.getString("filepath").trim();
        } catch (JSONException e) {
            e.printStackTrace();
            // Fall back to the alternate field names
            try {
                filename = jsonObject.getString("mc").trim();
                filepath = jsonObject.getString("dz").trim();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Both lookups failing leaves the initial empty strings, so an object with neither pair of
        // fields, or with blank values, makes the click do nothing.
        if (filename.equals("") || filepath.equals("")) {
            return;
        }

        Intent intent = new Intent(activity.context, DownLoadOaFilesActivity.class);
        intent.putExtra("title", "附件下载");
        intent.putExtra("fileName", filename);
        intent.putExtra("fileUrl", filepath);
        // The size is sent as an empty string because the JSON object is not asked for one.
        intent.putExtra("fileSize", "");
        activity.context.startActivity(intent);
    }
}
