/*
 * On tap, finds the operator chosen in the detail JSON among its "yysOption" entries and opens
 * Zsyx_yys_DetailActivity with that entry's "info" and "url".
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费：打开所选运营商的页面
 */
final class PayClickListener implements View.OnClickListener {
    final ZsyxSjxhActivity activity;
    private final JSONObject detail;

    PayClickListener(ZsyxSjxhActivity activity, JSONObject detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onClick(View v) {
        try {
            // yysOption holds the array as a JSON string, so it is parsed on its own; a missing
            // key or bad JSON aborts without opening anything.
            JSONArray options = new JSONArray(detail.getString("yysOption"));
            String yysdm = detail.getString("yysdm");
            for (int i = 0; i < options.length(); i++) {
                JSONObject option = options.getJSONObject(i);
                // Codes are compared after trimming both sides; the first match wins and stops the
                // loop, and no match opens nothing.
                if (option.getString("dm").trim().equals(yysdm.trim())) {
                    Intent intent = new Intent(activity.activityContext, Zsyx_yys_DetailActivity.class);
                    intent.putExtra("info", option.getString("info"));
                    intent.putExtra("url", option.getString("url"));
                    activity.startActivity(intent);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
