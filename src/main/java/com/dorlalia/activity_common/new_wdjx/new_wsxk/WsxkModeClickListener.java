/*
 * Handles taps on the course-selection entry buttons, acting on the mode number fixed at
 * construction. Modes 1 and 2 create a loading dialog, store it in the activity's dataLoader field
 * and show it. Modes 3, 4 and 5 each start their own activity. Every tap, including one with an
 * unmatched mode, ends by writing the mode back to the activity.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Intent;
import android.view.View;

import com.dorlalia.util.LoadingDialog;

/**
 * 选课入口按钮点击监听器
 */
final class WsxkModeClickListener implements View.OnClickListener {
    final WsxkActivity activity;
    private int mode;

    WsxkModeClickListener(WsxkActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 1) {
            activity.dataLoader = new LoadingDialog(activity);
            activity.dataLoader.showLoadingDialog();
        } else if (mode == 2) {
            activity.dataLoader = new LoadingDialog(activity);
            activity.dataLoader.showLoadingDialog();
        } else if (mode == 3) {
            Intent intent = new Intent();
            intent.setClass(activity, TuixuanActivity.class);
            activity.startActivity(intent);
        } else if (mode == 4) {
            Intent intent = new Intent();
            intent.setClass(activity, YuxuanResult.class);
            activity.startActivity(intent);
        } else if (mode == 5) {
            Intent intent = new Intent();
            intent.setClass(activity, ZhengxuanResult.class);
            activity.startActivity(intent);
        }

        // Runs after whichever branch was taken, so the activity can later read which entry was
        // tapped.
        activity.mode = mode;
    }
}
