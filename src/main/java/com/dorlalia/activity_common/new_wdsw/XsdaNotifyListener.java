/*
 * Selection callback for GetFdyXsdaActivity that reloads the activity's list only after a
 * selection change finishes, that is, when start is false.
 */
package com.dorlalia.activity_common.new_wdsw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class XsdaNotifyListener implements SelectionCallback {
    final GetFdyXsdaActivity activity;

    XsdaNotifyListener(GetFdyXsdaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(Object query, boolean start) {
        String message = "notify" + start;
        if (!start) {
            activity.reloadList();
        }
    }
}
