/*
 * Opens JspjDetailActivity for one list row, putting that row's ListItem sub-text into the extras
 * bundle under the key "coureName".
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;

/**
 * 课程列表项点击监听器 - 跳转到详情页
 */
public final class CourseDetailClickListener implements View.OnClickListener {

    final JspjItemAdapter adapter;
    /**
     * Fixed when the listener is built, so each bound row needs its own listener. It is used to
     * index adapter.items only when the click happens, so the list must still hold an item at this
     * index then.
     */
    private int position;

    CourseDetailClickListener(JspjItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent courseIntent = new Intent(adapter.context, JspjDetailActivity.class);
        Bundle params = new Bundle();
        params.putString("coureName", ((ListItem) adapter.items.get(position)).getSubText());
        courseIntent.putExtras(params);
        adapter.context.startActivity(courseIntent);
    }
}
