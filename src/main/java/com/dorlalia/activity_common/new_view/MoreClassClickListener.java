/*
 * Click handler that opens GetSkbjActivity with one class name passed as the "skbj" extra.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.new_wdjx.GetSkbjActivity;
import com.dorlalia.util.AppUtils2;

final class MoreClassClickListener implements View.OnClickListener {

    final InfoHeaderTableBuilder builder;
    private String className;

    public MoreClassClickListener(InfoHeaderTableBuilder builder, String className) {
        this.builder = builder;
        this.className = className;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(builder.context, GetSkbjActivity.class);
        intent.putExtra("skbj", className);
        // builder.context is cast to Activity, so the builder must hold an Activity context.
        AppUtils2.openActivityOrAlert((Activity) builder.context, intent);
    }
}
