/*
 * Copies the teacher code from a picker selection into the detail screen's course bean.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 详情页选择监听器
 */
final class YuxuanDetailCallback implements SelectionCallback {
    final YuxuanDetailActivity activity;

    YuxuanDetailCallback(YuxuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(Object selected, boolean gameover) {
        // When the flag is true nothing is stored; otherwise the selection must be a CodeItem or
        // the cast fails.
        if (!gameover) {
            CodeItem item = (CodeItem) selected;
            activity.courseBean.setTeacherCode(item.getCode());
        }
    }
}
