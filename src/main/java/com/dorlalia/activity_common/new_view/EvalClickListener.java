/*
 * Handles a click on a course table button. It reads the course at the stored position from the
 * table's loaded JSON and starts the matching screen with the table's parameters. STU sessions
 * index pjkc directly, and other sessions index pjkc[0].detail. pj_flag then chooses
 * JspjDetailActivity, which also finishes the current activity, or NetworkPJKCDFCK.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorlalia.activity_common.new_wdjx.new_wspj.JspjDetailActivity;
import com.dorlalia.activity_common.new_wdjx.new_wspj.NetworkPJKCDFCK;
import com.dorlalia.model.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

final class EvalClickListener implements View.OnClickListener {

    /**
     * The table is read on each click for evalData, params and context, so the listener uses the
     * table's current fields.
     */
    final CourseEvalTable table;
    /**
     * Index into the JSON course array, as returned by findCourseIndex when the button was built.
     */
    private int position;
    JSONObject courseObject = null;
    JSONArray courseArray = null;

    public EvalClickListener(CourseEvalTable table, int index) {
        this.table = table;
        this.position = index;
    }

    @Override
    public final void onClick(View v) {
        // Acts only when the view's tag is "button" plus this position, the tag that buildTable
        // sets.
        if (v.getTag().equals("button" + position)) {
            // STU is matched ignoring case; for students, every course value comes from
            // pjkc[position] and pjzt is fixed to "20".
            if (UserSession.getUserType().equalsIgnoreCase("STU")) {
                try {
                    courseArray = table.evalData.getJson().getJSONArray("pjkc");
                    Bundle bundle = new Bundle();
                    bundle.putString("xnxq", (String) table.params.get("xnxq"));
                    bundle.putString("pjlc", (String) table.params.get("pjlc"));
                    bundle.putString("pjlx", (String) table.params.get("pjlx"));
                    bundle.putString("jsdm", courseArray.getJSONObject(position).getString("jsdm"));
                    bundle.putString("jsxm", courseArray.getJSONObject(position).getString("jsxm"));
                    bundle.putString("kcdm", courseArray.getJSONObject(position).getString("kcdm"));
                    bundle.putString("kcmc", courseArray.getJSONObject(position).getString("kcmc"));
                    bundle.putString("kclx", courseArray.getJSONObject(position).getString("kclx"));
                    bundle.putString("kclb", courseArray.getJSONObject(position).getString("kclb"));
                    bundle.putString("pjzt", "20");
                    bundle.putString("zj_flag", courseArray.getJSONObject(position).getString("zj_flag"));
                    // pj_flag "0" opens JspjDetailActivity and finishes the current screen, which
                    // needs context to be an Activity; any other flag opens NetworkPJKCDFCK and
                    // keeps the table screen open.
                    if (courseArray.getJSONObject(position).getString("pj_flag").trim().equals("0")) {

                        Intent intent = new Intent(table.context, JspjDetailActivity.class);
                        intent.putExtras(bundle);
                        table.context.startActivity(intent);
                        ((Activity) table.context).finish();

                    } else {
                        Intent intent = new Intent(table.context, NetworkPJKCDFCK.class);
                        intent.putExtras(bundle);
                        table.context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // Non-student sessions read courses from pjkc[0].detail, and pjzt comes from
                    // that entry's pjztdm rather than a fixed value.
                    JSONArray array = table.evalData.getJson().getJSONArray("pjkc");
                    JSONObject object = array.getJSONObject(0);
                    JSONArray detail = object.getJSONArray("detail");

                    Bundle bundle = new Bundle();
                    bundle.putString("xnxq", (String) table.params.get("xnxq"));
                    bundle.putString("pjlc", (String) table.params.get("pjlc"));
                    bundle.putString("pjlx", (String) table.params.get("pjlx"));
                    bundle.putString("jsdm", detail.getJSONObject(position).getString("jsdm"));
                    bundle.putString("jsxm", detail.getJSONObject(position).getString("jsxm"));
                    bundle.putString("kcdm", detail.getJSONObject(position).getString("kcdm"));
                    bundle.putString("kcmc", detail.getJSONObject(position).getString("kcmc"));
                    bundle.putString("kclx", detail.getJSONObject(position).getString("kclx"));
                    bundle.putString("kclb", detail.getJSONObject(position).getString("kclb"));
                    bundle.putString("pjzt", object.getString("pjztdm"));
                    bundle.putString("zj_flag", detail.getJSONObject(position).getString("zj_flag"));

                    if (detail.getJSONObject(position).getString("pj_flag").trim().equals("0")) {

                        Intent intent = new Intent(table.context, JspjDetailActivity.class);
                        intent.putExtras(bundle);
                        table.context.startActivity(intent);
                        ((Activity) table.context).finish();

                    } else {
                        Intent intent = new Intent(table.context, NetworkPJKCDFCK.class);
                        intent.putExtras(bundle);
                        table.context.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            table.evalData.getJson();
        }
    }
}
