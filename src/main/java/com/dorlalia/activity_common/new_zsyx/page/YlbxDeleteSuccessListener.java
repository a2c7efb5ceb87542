package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.x;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class YlbxDeleteSuccessListener implements x {
    final ZsyxYlbxActivity activity;
    private final LoadingDialogHelper helper;

    YlbxDeleteSuccessListener(ZsyxYlbxActivity activity, LoadingDialogHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override // com.android.volley.x
    public final void a(Object obj) {
        String str = (String) obj;
        String tag = ZsyxYlbxActivity.TAG;
        str.toString();
        helper.dismissLoading();
        activity.handleLoadResult(str);
    }
}
