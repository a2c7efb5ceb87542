/*
 * Routes view clicks to the owning ZsyxSsxxActivity, which submits its selection.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

final class SsxxClickListener implements View.OnClickListener {
    final ZsyxSsxxActivity activity;

    SsxxClickListener(ZsyxSsxxActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ignores which view was clicked and passes the activity's own context field.
        activity.submitSelection(activity.context);
    }
}
