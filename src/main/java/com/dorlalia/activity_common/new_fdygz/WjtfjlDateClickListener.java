/*
 * Click handler bound to one row of WjtfjlActivity. Position 0 opens picker 1 under key "szsjrq"
 * and position 1 opens picker 2 under key "szsjsj", each passing the row view that will show the
 * result.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

/* 日期对话框 的事件监听  */
final class WjtfjlDateClickListener implements View.OnClickListener {
    final WjtfjlActivity activity;
    
    private int position;
    
    private View view;
    
    WjtfjlDateClickListener(WjtfjlActivity activity, int position, View selectedView) {
        this.activity = activity;
        this.position = position;
        this.view = selectedView;
    }
    
    // 按位置弹出日期或时间的选择框
    @Override
    public final void onClick(View v) {
        // Any other position leaves the click without effect.
        if(this.position == 0){
            activity.showPicker(1, "szsjrq", view);
        } else if (this.position == 1){
            activity.showPicker(2, "szsjsj", view);
        }
        
    }
}
