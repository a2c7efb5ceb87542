package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.x;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class SsxxDeleteSuccessListener implements x {
    final ZsyxSsxxActivity activity;
    private final LoadingDialogHelper helper;

    SsxxDeleteSuccessListener(ZsyxSsxxActivity activity, LoadingDialogHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override // com.android.volley.x
    public final void a(Object obj) {
        String str = (String) obj;
        String tag = ZsyxSsxxActivity.TAG;
        str.toString();
        helper.dismissLoading();
        activity.handleLoadResult(str);
    }
}
