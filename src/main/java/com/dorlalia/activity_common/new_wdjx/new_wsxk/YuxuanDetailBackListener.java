/*
 * Closes the course detail screen and hands the possibly edited course bean and its list position
 * back to YuxuanActivity as the result, with result code 0, before finishing.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Intent;
import android.view.View;

final class YuxuanDetailBackListener implements View.OnClickListener {
    final YuxuanDetailActivity activity;

    YuxuanDetailBackListener(YuxuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("Import");
        intent.setClass(activity, YuxuanActivity.class);
        intent.putExtra("course", activity.courseBean);
        intent.putExtra("position", activity.position);
        activity.setResult(0, intent);
        activity.finish();
    }
}
