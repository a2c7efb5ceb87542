/*
 * Handles a click on a row button of a TeacherEvalTable by opening the textbook evaluation screen
 * for that row. It reads the record at position from the table's evaluation JSON, choosing the
 * array by evalType. It copies the record's fields into a Bundle. The record's "sfyp" value then
 * picks one of two detail activities. Users of type "STU" always send pjlb "20", while others send
 * the record's own pjlb.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorlalia.activity_common.new_wdjx.new_jiaocai.JiaoCaiPjDetailActivity;
import com.dorlalia.activity_common.new_wdjx.new_jiaocai.JiaoCaiPjJgDetailActivity;
import com.dorlalia.model.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

final class TextbookReviewClickListener implements View.OnClickListener {
    /**
     * Supplies evalType, evalData and context. The context must be an Activity because it is cast
     * to one for finish.
     */
    final TeacherEvalTable table;
    JSONObject jsonObject;
    /**
     * Serves both as the index into the JSON array and as the suffix of the view tag this listener
     * answers to.
     */
    private int position;
    /**
     * Reassigned on every click from the current evaluation JSON.
     */
    JSONArray jsonArray;

    public TextbookReviewClickListener(TeacherEvalTable teacherEvalTable, int i) {
        this.table = teacherEvalTable;
        this.jsonArray = null;
        this.jsonObject = null;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Ignores views whose tag is not "button" followed by position; for example, position 3
        // only reacts to "button3".
        if (view.getTag().equals("button" + this.position)) {
            // The two branches differ only in where pjlb comes from.
            if (UserSession.getUserType().equalsIgnoreCase("STU")) {
                try {
                    // Both named evaluation types read the "jcxx" array, and any other type reads
                    // "zjp".
                    if (this.table.evalType.equals("学生评")) {
                        this.jsonArray = this.table.evalData.getJson().getJSONArray("jcxx");
                    } else if (this.table.evalType.equals("任课教师评")) {
                        this.jsonArray = this.table.evalData.getJson().getJSONArray("jcxx");
                    } else {
                        this.jsonArray = this.table.evalData.getJson().getJSONArray("zjp");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("pjlc", this.jsonArray.getJSONObject(this.position).getString("pjlc"));
                    bundle.putString("kcdm", this.jsonArray.getJSONObject(this.position).getString("kcdm"));
                    bundle.putString("bookcode", this.jsonArray.getJSONObject(this.position).getString("bookcode"));
                    // Students always send evaluation category "20", whatever the record holds.
                    bundle.putString("pjlb", "20");
                    bundle.putString("kcmc", this.jsonArray.getJSONObject(this.position).getString("kcmc"));
                    bundle.putString("bookname", this.jsonArray.getJSONObject(this.position).getString("bookname"));
                    bundle.putString("sfyp", this.jsonArray.getJSONObject(this.position).getString("sfyp"));
                    // A trimmed "0" opens the detail activity and finishes the current one. Any
                    // other value opens the result activity and keeps the current one open.
                    if (this.jsonArray.getJSONObject(this.position).getString("sfyp").trim().equals("0")) {
                        Intent intent = new Intent(this.table.context, JiaoCaiPjDetailActivity.class);
                        intent.putExtras(bundle);
                        this.table.context.startActivity(intent);
                        ((Activity) this.table.context).finish();
                    } else {
                        Intent intent2 = new Intent(this.table.context, JiaoCaiPjJgDetailActivity.class);
                        intent2.putExtras(bundle);
                        this.table.context.startActivity(intent2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (this.table.evalType.equals("学生评")) {
                        this.jsonArray = this.table.evalData.getJson().getJSONArray("jcxx");
                    } else if (this.table.evalType.equals("任课教师评")) {
                        this.jsonArray = this.table.evalData.getJson().getJSONArray("jcxx");
                    } else {
                        this.jsonArray = this.table.evalData.getJson().getJSONArray("zjp");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("pjlc", this.jsonArray.getJSONObject(this.position).getString("pjlc"));
                    bundle.putString("kcdm", this.jsonArray.getJSONObject(this.position).getString("kcdm"));
                    bundle.putString("bookcode", this.jsonArray.getJSONObject(this.position).getString("bookcode"));
                    // Unlike the student branch, this branch takes pjlb from the record itself.
                    bundle.putString("pjlb", this.jsonArray.getJSONObject(this.position).getString("pjlb"));
                    bundle.putString("kcmc", this.jsonArray.getJSONObject(this.position).getString("kcmc"));
                    bundle.putString("bookname", this.jsonArray.getJSONObject(this.position).getString("bookname"));
                    bundle.putString("sfyp", this.jsonArray.getJSONObject(this.position).getString("sfyp"));
                    if (this.jsonArray.getJSONObject(this.position).getString("sfyp").trim().equals("0")) {
                        Intent intent = new Intent(this.table.context, JiaoCaiPjDetailActivity.class);
                        intent.putExtras(bundle);
                        this.table.context.startActivity(intent);
                        ((Activity) this.table.context).finish();
                    } else {
                        Intent intent2 = new Intent(this.table.context, JiaoCaiPjJgDetailActivity.class);
                        intent2.putExtras(bundle);
                        this.table.context.startActivity(intent2);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            this.table.evalData.getJson();
        }
    }
}
