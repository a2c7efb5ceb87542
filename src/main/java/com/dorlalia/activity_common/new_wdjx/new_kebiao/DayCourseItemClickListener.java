/*
 * Opens the course detail screen for one row of the day course list. The row position is fixed
 * when the listener is built, and each click reads that row from the adapter's course list again.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.CourseBean;
import com.dorlalia.activity_common.bean.ListItem;

/**
 * @description 日课表适配器子项点击事件监听器
 */
public final class DayCourseItemClickListener implements View.OnClickListener {

    final DayCourseAdapter adapter;
    private int position;

    DayCourseItemClickListener(DayCourseAdapter dayCourseAdapter, int index) {
        this.adapter = dayCourseAdapter;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // Rows whose data is null open no detail screen, and the click is ignored.
        if (((CourseBean) ((ListItem) this.adapter.courses
                .get(this.position)).getData()) != null) {
            Intent intent = new Intent(this.adapter.context,
                    CourseDetailActivity.class);
            intent.putExtra("course",
                    (CourseBean) ((ListItem) this.adapter.courses
                            .get(this.position)).getData());
            this.adapter.context.startActivity(intent);
        }
    }
}
