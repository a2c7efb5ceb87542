/*
 * View click handler that calls returnToList on its JspjDetailActivity, taking the user back to
 * the list.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.view.View;

/**
 * 点击后返回列表
 */
final class JspjReloadClickListener implements View.OnClickListener {

    final JspjDetailActivity activity;

    JspjReloadClickListener(JspjDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.returnToList();
    }
}
