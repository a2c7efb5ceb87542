/*
 * Handles a click by opening one of two screens for a class and passing the class name and three
 * codes as intent extras. The short constructor leaves all codes empty, so its listeners open
 * GetSkbjActivity. The five-argument constructor opens SkbjDetailActivity only when its course
 * code is non-empty.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.new_wdjx.GetSkbjActivity;
import com.dorlalia.activity_common.new_wdjx.SkbjDetailActivity;
import com.dorlalia.util.AppUtils2;

final class DetailClickListener implements View.OnClickListener {

    final FilteredTableBuilder builder;
    private String className;
    /**
     * Empty-string defaults let onClick call equals and add the extras without null checks.
     */
    private String classCode = "";
    private String termCode = "";
    private String courseCode = "";

    public DetailClickListener(FilteredTableBuilder builder, String className) {
        this.builder = builder;
        this.className = className;
    }

    public DetailClickListener(FilteredTableBuilder builder, String className, String classCode, String termCode, String courseCode) {
        this.builder = builder;
        this.className = className;
        this.classCode = classCode;
        this.termCode = termCode;
        this.courseCode = courseCode;

    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        if (courseCode.equals("")) {
            intent = new Intent(builder.context, GetSkbjActivity.class);
        } else {
            intent = new Intent(builder.context, SkbjDetailActivity.class);
        }
        // Both branches send the same four extras; from the short constructor the three code
        // extras arrive as empty strings.
        intent.putExtra("skbj", className);
        intent.putExtra("skbjdm", classCode);
        intent.putExtra("xnxq", termCode);
        intent.putExtra("kcdm", courseCode);
        // The builder's context is cast to Activity, so it must be an Activity or this cast
        // throws.
        AppUtils2.openActivityOrAlert((Activity) builder.context, intent);
    }
}
