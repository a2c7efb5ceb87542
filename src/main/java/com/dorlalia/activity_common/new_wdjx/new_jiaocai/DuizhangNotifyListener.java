/*
 * Selection callback for LqJiaoCaiduizhangActivity that reloads the activity only when the
 * reported flag is false.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class DuizhangNotifyListener implements SelectionCallback {
    final LqJiaoCaiduizhangActivity activity;

    DuizhangNotifyListener(LqJiaoCaiduizhangActivity duizhangactivity) {
        activity = duizhangactivity;
    }

    @Override
    public final void onSelectionChanged(Object o, boolean flag) {
        String s = LqJiaoCaiduizhangActivity.tag;
        (new StringBuilder("notify")).append(flag).toString();
        // A true flag leaves the activity as it is; the selected object itself is not read.
        if (!flag) {
            activity.reload();
        }
    }
}
