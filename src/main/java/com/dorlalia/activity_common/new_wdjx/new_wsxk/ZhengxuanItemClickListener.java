/*
 * Toggles a Zhengxuan list row when it is tapped, but only for a course not already chosen and
 * only once a class code is set. If the class code is blank, a prompt appears instead of the
 * toggle. A toggle updates the checkbox, the adapter's check-state map and the course's select
 * flag together.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ZhengxuanBean;

/**
 * 点击监听器 - ItemClick
 */
final class ZhengxuanItemClickListener implements AdapterView.OnItemClickListener {
    final ZhengxuanActivity activity;

    ZhengxuanItemClickListener(ZhengxuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView container, View view, int index, long extra) {
        ZhengxuanViewHolder holder = (ZhengxuanViewHolder) view.getTag();
        // The chosen flag is read from courseData, while the class code and select flag come from
        // displayedCourses. Both lists are indexed by the same row position.
        if (((ZhengxuanBean) this.activity.courseData.get(index)).getChosenFlag().equals("0")) {
            // A class code that is empty or only whitespace counts as unset.
            if (((ZhengxuanBean) this.activity.displayedCourses.get(index)).getClassCode().trim().equals("")) {
                new AlertDialog.Builder(this.activity).setTitle("提示信息").setMessage("请先选择班级！").setCancelable(false).setPositiveButton("确定", new ZhengxuanDialogListener(this)).show();
            } else {
                holder.checkBox.toggle();
                // Saved in the adapter's map so the row keeps this state when its view is
                // recycled.
                this.activity.courseAdapter.getCheckStates().put(index, holder.checkBox.isChecked());
                if (holder.checkBox.isChecked()) {
                    ((ZhengxuanBean) this.activity.displayedCourses.get(index)).setSelectFlag("1");
                } else {
                    ((ZhengxuanBean) this.activity.displayedCourses.get(index)).setSelectFlag("0");
                }
            }
        }
    }
}
