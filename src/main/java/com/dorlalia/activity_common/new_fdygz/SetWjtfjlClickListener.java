/*
 * Click handler for SetWjtfjlActivity that creates a new LoadingDialog on every click, stores it
 * in the activity's loader field and then shows it through that field.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

import com.dorlalia.util.LoadingDialog;

public final class SetWjtfjlClickListener implements View.OnClickListener {
    final SetWjtfjlActivity activity;
    
    
    public SetWjtfjlClickListener(SetWjtfjlActivity activity) {
        this.activity = activity;
    }
    
    // 显示加载对话框
    @Override
    public final void onClick(View v) {
        LoadingDialog loading = new LoadingDialog(activity);
        
        activity.loader = loading;
        activity.loader.showLoadingDialog();
    }

}
