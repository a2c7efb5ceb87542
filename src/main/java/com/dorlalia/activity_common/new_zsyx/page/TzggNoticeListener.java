/*
 * Handles the notice-detail response for Home_TZGG: it closes the loading dialog, parses the body
 * as JSON and opens Zsyx_Tzgg_DetailActivity with the title and the decoded notice text. If the
 * body is not valid JSON, or lacks a title or notice key, the JSONException is printed and no
 * screen opens.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class TzggNoticeListener implements Response.Listener {
    final Home_TZGG activity;
    private final LoadingDialogHelper loadingHelper;

    TzggNoticeListener(Home_TZGG activity, LoadingDialogHelper loadingHelper) {
        this.activity = activity;
        this.loadingHelper = loadingHelper;
    }

    @Override
    public final void onResponse(Object response) {
        String data = (String) response;
        // Dismissing before parsing means the dialog closes even when the JSON step fails.
        loadingHelper.dismissLoading();

        Intent getActivity = new Intent(activity.context, Zsyx_Tzgg_DetailActivity.class);

        try {
            JSONObject datajson = new JSONObject(data);
            String title = datajson.getString("title");
            // The notice goes through StringUtil.decode before it is put in the intent, so the
            // detail screen receives the decoded text; the title is passed as received.
            String notice = StringUtil.decode(datajson.getString("notice"));
            getActivity.putExtra("notice", notice);
            getActivity.putExtra("title", title);
            // from_activity is set to Home_TZGG so the detail screen gets this caller tag with the
            // notice and title.
            getActivity.putExtra("from_activity", "Home_TZGG");
            ((Activity) activity.context).startActivity(getActivity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
