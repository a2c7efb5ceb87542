/*
 * Dialog button listener that finishes the given activity on any click, no matter which button was
 * pressed.
 */
package com.dorlalia.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 关闭当前界面的监听器
 */
final class FinishClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
