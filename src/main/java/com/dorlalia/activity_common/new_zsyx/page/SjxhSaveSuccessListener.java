package com.dorlalia.activity_common.new_zsyx.page;

import com.android.volley.x;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;

final class SjxhSaveSuccessListener implements x {
    final ZsyxSjxhActivity activity;
    private final LoadingDialogHelper helper;

    SjxhSaveSuccessListener(ZsyxSjxhActivity activity, LoadingDialogHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override // com.android.volley.x
    public final void a(Object obj) {
        String str = (String) obj;
        String tag = ZsyxSjxhActivity.TAG;
        str.toString();
        helper.dismissLoading();
        activity.showDetail(str);
    }
}
