/*
 * Routes view clicks to the owning ZsyxXsxzActivity, which runs its submitXsxz step.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

final class XsxzClickListener implements View.OnClickListener {
    final ZsyxXsxzActivity activity;

    XsxzClickListener(ZsyxXsxzActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is unused; the activity supplies its own context field.
        activity.submitXsxz(activity.context);
    }
}
