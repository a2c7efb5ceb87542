/*
 * On click, calls ZsyxYlbxActivity.submitChoice with the activity's own context.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

final class YlbxClickListener implements View.OnClickListener {
    final ZsyxYlbxActivity activity;

    YlbxClickListener(ZsyxYlbxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.submitChoice(activity.context);
    }
}
