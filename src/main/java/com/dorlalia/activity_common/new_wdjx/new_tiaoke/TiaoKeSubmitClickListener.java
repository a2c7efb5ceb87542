/*
 * A tap calls the activity's handleBack, just as the close listener does, and does nothing else
 * here.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.view.View;

final class TiaoKeSubmitClickListener implements View.OnClickListener{

    TiaoKeSubmitClickListener(TiaoKeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.activity.handleBack();
    }

    /** 调课申请窗体*/
    final TiaoKeInfoActivity activity;
}
