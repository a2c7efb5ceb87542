/*
 * Click handler that reruns the record query of its WjtfjlActivity by calling startQuery on each
 * tap.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

public final class WjtfjlRefreshClickListener implements
	View.OnClickListener {
    final WjtfjlActivity activity;
    
    public WjtfjlRefreshClickListener(WjtfjlActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.startQuery();
    }
}
