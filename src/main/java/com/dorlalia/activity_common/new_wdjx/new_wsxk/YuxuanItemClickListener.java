/*
 * Toggles a preselection row when it is tapped. The row's checkbox, the adapter's check-state map
 * and the course's select flag are kept in step.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.YuxuanBean;

/**
 * 预选列表项点击监听器
 */
final class YuxuanItemClickListener implements AdapterView.OnItemClickListener {
    final YuxuanActivity activity;

    YuxuanItemClickListener(YuxuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int pos, long rowId) {
        YuxuanViewHolder holder = (YuxuanViewHolder) view.getTag();
        // Only courses whose chosen flag in remoteCourses is "0" can be toggled; taps on
        // already-chosen courses are ignored.
        if (((YuxuanBean) activity.remoteCourses.get(pos)).getChosenFlag().equals("0")) {
            holder.checkBox.toggle();
            // Saved in the adapter's map so the state survives view recycling and the next
            // getView.
            activity.listAdapter.getCheckStates().put(pos, holder.checkBox.isChecked());
            if (holder.checkBox.isChecked()) {
                ((YuxuanBean) activity.selectedCourses.get(pos)).setSelectFlag("1");
            } else {
                ((YuxuanBean) activity.selectedCourses.get(pos)).setSelectFlag("0");
            }
        }
    }
}
