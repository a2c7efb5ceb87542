/*
 * Serves two roles for the same activity. As an item-select listener it stores the chosen item's
 * key in dataId. As a click listener it creates a new LoadingDialog in the activity's loader field
 * and shows it. The click itself never reads dataId.
 */
package com.dorlalia.activity_common.rs;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

/**
 * 刷新按钮点击响应类
 */
public final class RsdtLoadListener implements View.OnClickListener, ItemSelectListener {
    /**
     * 父容器
     */
    final GetRsdtActivity activity;
    
    public RsdtLoadListener(GetRsdtActivity activity) {
        this.activity = activity;
    }

    /**
     * 根据返回的List的项信息，获得一个key值
     */
    @Override
    public final void onItemSelected(ListItem result) {
        activity.dataId = result.getKey();
    }

    /**
     * 显示等待框
     */
    @Override
    public final void onClick(View v) {
        activity.loader = new LoadingDialog(activity);
        activity.loader.showLoadingDialog();
    }
}
