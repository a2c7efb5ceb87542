/*
 * Records which list row was tapped by copying the ListItem key into the activity's extraText; it
 * opens nothing itself.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;

final class FdyBjgzydItemClickListener implements
        AdapterView.OnItemClickListener {

    FdyBjgzydItemClickListener(final GetFdyBjgzydActivity activity) {
        this.activity = activity;
        
    }
    
    final GetFdyBjgzydActivity activity;
    
    @Override
    public final void onItemClick(AdapterView adapter, View view, int position,
            long id) {
        // Every adapter item must be a ListItem, or the cast throws ClassCastException.
        ListItem item = (ListItem) activity.listView
                .getItemAtPosition(position);
        activity.extraText = item.getKey();
    }
}
