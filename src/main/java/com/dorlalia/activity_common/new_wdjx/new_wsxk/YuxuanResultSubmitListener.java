/*
 * Submits the entries ticked on the result screen. It joins the kcid of each ticked entry with "|"
 * and hands that, with the user id, to ElectiveStatistics. It then parses the server's JSON reply.
 * A txjg of "0" shows a confirmation dialog, and any reply that has a txjg field refreshes the
 * screen through showResults. Nothing is sent when no entry is ticked.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.ElectiveStatistics;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class YuxuanResultSubmitListener implements View.OnClickListener {
    final YuxuanResult activity;

    YuxuanResultSubmitListener(YuxuanResult activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StringBuffer buf = new StringBuffer();

        // resultViews holds one list of Boolean tick states per group, matched by index with
        // groupJson and that group's yxxq array.
        for (int i = 0; i < activity.resultViews.size(); ++i) {
            for (int j = 0; j < ((ArrayList) activity.resultViews.get(i)).size(); ++j) {
                try {
                    // A JSON error skips only this entry; the loops carry on with the rest.
                    if ((Boolean) ((ArrayList) activity.resultViews.get(i)).get(j)) {
                        buf.append(((JSONObject) activity.groupJson.get(i)).getJSONArray("yxxq").getJSONObject(j).getString("kcid")).append("|");
                    }
                } catch (JSONException jErr) {
                    jErr.printStackTrace();
                }
            }
        }

        if (buf.length() > 0) {
            // Drops the trailing "|". For example, ticks on entries with kcid A and B build
            // "A|B|", which becomes "A|B".
            buf.setLength(buf.toString().length() - 1);
            ElectiveStatistics.setUserId(UserSession.current.getUserId());
            ElectiveStatistics.setStudentId(buf.toString());

            try {
                // An IOException or an unparseable reply is only printed, and the screen is then
                // not refreshed.
                String output = ElectiveStatistics.getElectiveStatistics();
                JSONObject json = new JSONObject(output);
                if (json.getString("txjg").trim().equals("0")) {
                    new AlertDialog.Builder(activity).setTitle("服务器信息").setMessage("退选成功！").setCancelable(false).setPositiveButton("确定", new YuxuanResultDialogListener(this)).show();
                }

                activity.showResults();
                String logTag = YuxuanResult.logTag;
                String logMessage = "tijiao" + output;
            } catch (JSONException jsonEx) {
                jsonEx.printStackTrace();
            } catch (IOException ioEx) {
                ioEx.printStackTrace();
            }
        }
    }
}
