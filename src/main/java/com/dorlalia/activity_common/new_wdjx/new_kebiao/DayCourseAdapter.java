/*
 * Feeds a day's course list into a ListView, one row per ListItem. getView reuses the recycled row
 * when one is given and otherwise inflates a new one. It then fills four text fields from the
 * item, shows or hides the content block, and attaches a DayCourseItemClickListener holding the
 * row position to both the row and its button. The constructor keeps a reference to the list, so
 * later changes to that list appear on the next redraw.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

/**
 * @description 日课表每一页中ListView的课程适配器
 */
final class DayCourseAdapter extends BaseAdapter {

    final DayCourseActivity activity;
    /**
     * This is a raw List. Every element is cast to ListItem in getView, so an element of any other
     * type throws ClassCastException when its row is drawn.
     */
    List courses;
    Context context;

    public DayCourseAdapter(DayCourseActivity dayCourseActivity, Context context, List list) {
        this.activity = dayCourseActivity;
        this.courses = list;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.courses.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.courses.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to the same course only while the
        // list order does not change.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row still carries the previous row's text, visibility and listeners. That is
        // why every field below is set again on each call.
        View inflate = view == null ? this.activity.getLayoutInflater().inflate(
                R.layout.wdkb_wdkc_item, null) : view;
        ((TextView) inflate
                .findViewById(R.id.lstv_item_main_course_section))
                .setText(" "
                        + ((ListItem) this.courses.get(i))
                        .getSubText());
        ((TextView) inflate
                .findViewById(R.id.lstv_item_main_course_courseName))
                .setText(" "
                        + ((ListItem) this.courses.get(i))
                        .getTitle());
        ((TextView) inflate
                .findViewById(R.id.lstv_item_main_course_classroom))
                .setText(" "
                        + ((ListItem) this.courses.get(i))
                        .getRemark());
        ((TextView) inflate
                .findViewById(R.id.lstv_item_main_course_week))
                .setText(" "
                        + ((ListItem) this.courses.get(i))
                        .getStatus());
        if (((ListItem) this.courses.get(i)).getTitle() == "") {
            ((RelativeLayout) inflate
                    .findViewById(R.id.lstv_item_main_course_list_rlyt_content))
                    .setVisibility(View.GONE);
        } else {
            ((RelativeLayout) inflate
                    .findViewById(R.id.lstv_item_main_course_list_rlyt_content))
                    .setVisibility(View.VISIBLE);
        }
        ImageButton imageButton = (ImageButton) inflate
                .findViewById(R.id.cjcx_downbtn);
        // A new listener is created on each bind, so a recycled row reports its current position
        // rather than the position it was first built for.
        imageButton.setOnClickListener(new DayCourseItemClickListener(this,
                i));
        inflate.setOnClickListener(new DayCourseItemClickListener(this, i));
        return inflate;
    }
}
