/*
 * Click handler that makes ZsyxSjxhActivity run loadNumbers, passing the activity's own stored
 * activityContext field as the argument.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

final class SjxhSubmitClickListener implements View.OnClickListener {
    final ZsyxSjxhActivity activity;

    SjxhSubmitClickListener(ZsyxSjxhActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.loadNumbers(activity.activityContext);
    }
}
