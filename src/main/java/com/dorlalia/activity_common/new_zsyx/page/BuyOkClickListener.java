/*
 * On tap, creates a LoadingDialog for ZsyxLstdActivity, stores it in the activity's resultValue
 * field and shows it.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

/**
 * 绿色通道提交：后台上传表单和照片
 */
final class BuyOkClickListener implements View.OnClickListener {
    final ZsyxLstdActivity activity;

    BuyOkClickListener(ZsyxLstdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.resultValue = new LoadingDialog(activity);
        activity.resultValue.showLoadingDialog();
    }
}
