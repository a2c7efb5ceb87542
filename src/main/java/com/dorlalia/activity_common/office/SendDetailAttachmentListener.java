package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * Opens AttachmentListActivity for a sent message. It passes the message JSON as the "data" extra
 * and "fj" as the "action" extra.
 */
final class SendDetailAttachmentListener implements View.OnClickListener {
    private final JSONObject data;

    final GetZxxxSendMessageDetailActivity activity;

    SendDetailAttachmentListener(GetZxxxSendMessageDetailActivity activity,
            JSONObject data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("data", data.toString());
        intent.putExtra("action", "fj");
        // The cast requires the detail activity's context to be an Activity; any other Context
        // would throw ClassCastException.
        intent.setClass(activity.context,
                AttachmentListActivity.class);
        ((Activity) activity.context).startActivity(intent);
    }
}
