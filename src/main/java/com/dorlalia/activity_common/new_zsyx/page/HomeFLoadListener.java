/*
 * Handles a successful home menu request: the response is taken as a String, the loading indicator
 * is dismissed first, then Home_F parses the text into menu data and shows it.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.Response;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

/**
 * 首页菜单加载成功：解析并显示菜单
 */
final class HomeFLoadListener implements Response.Listener {
    final Home_F activity;
    private final LoadingDialogHelper requestHelper;

    HomeFLoadListener(Home_F ctx, LoadingDialogHelper helper) {
        this.activity = ctx;
        this.requestHelper = helper;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        requestHelper.dismissLoading();
        activity.showMenu(Home_F.parseMenuInfo(result));
    }
}
