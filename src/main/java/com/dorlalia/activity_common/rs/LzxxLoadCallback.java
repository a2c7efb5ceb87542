/*
 * Before data loading begins, creates a new LoadingDialog, stores it in the activity's loader
 * field and shows it. A dialog already held in that field is not closed here.
 */
package com.dorlalia.activity_common.rs;

import com.dorlalia.activity_common.listener.RefreshCallback;
import com.dorlalia.util.LoadingDialog;

/**
 * 开始加载响应类
 */
final class LzxxLoadCallback implements RefreshCallback {
    /**
     * 父容器
     */
    final GetLzxxActivity activity;
    
    LzxxLoadCallback(GetLzxxActivity activity) {
        this.activity = activity;
    }

    /**
     * 数据加载前显示等待框
     */
    @Override
    public final void onRefresh() {
        activity.loader = new LoadingDialog(activity);
        activity.loader.showLoadingDialog();
    }
}
