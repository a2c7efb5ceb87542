package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.x;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class XsxzSuccessListener implements x {
    final ZsyxXsxzActivity activity;
    private final LoadingDialogHelper helper;

    XsxzSuccessListener(ZsyxXsxzActivity activity, LoadingDialogHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override // com.android.volley.x
    public final void a(Object obj) {
        String str = (String) obj;
        String tag = ZsyxXsxzActivity.TAG;
        str.toString();
        helper.dismissLoading();
        activity.handleSubmitResult(str);
    }
}
