/*
 * Opens the course detail screen for one list row and starts it for a result with request code 0.
 * The row's course, its position and its JSON are passed as extras. The returned course can then
 * be matched back to the same position.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.dorlalia.activity_common.bean.YuxuanBean;

import org.json.JSONObject;

final class YuxuanDetailClickListener implements View.OnClickListener {
    final YuxuanAdapter adapter;
    private int position;
    private YuxuanBean bean;
    private Context context;

    YuxuanDetailClickListener(YuxuanAdapter adapter, Context context, int pos, YuxuanBean bean) {
        this.adapter = adapter;
        this.position = pos;
        this.bean = bean;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // Takes the course from the activity's selectedCourses rather than from the bean given to
        // the constructor. That element must be Parcelable, and jsonCourses must hold a JSONObject
        // at the same index.
        intent.putExtra("course", (Parcelable) this.adapter.activity.selectedCourses.get(this.position));
        intent.putExtra("position", this.position);
        intent.putExtra("jsonstr", ((JSONObject) this.adapter.activity.jsonCourses.get(this.position)).toString());
        intent.setClass(this.adapter.activity, YuxuanDetailActivity.class);
        ((Activity) this.context).startActivityForResult(intent, 0);
    }
}
