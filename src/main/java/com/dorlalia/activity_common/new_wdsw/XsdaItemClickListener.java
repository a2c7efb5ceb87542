/*
 * Handles taps in GetFdyXsdaActivity's list. It takes the tapped item's key, stores it in the
 * activity's placeholder field, and opens GetFdyXsdaDetailActivity with the school year, the
 * semester and that key as extras.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

final class XsdaItemClickListener implements AdapterView.OnItemClickListener {
    final GetFdyXsdaActivity activity;

    XsdaItemClickListener(GetFdyXsdaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1,
                            int position, long arg3) {
        // The item is read through the activity's listView, not through the adapterView argument;
        // the cast needs the adapter to hold ListItem objects.
        ListItem tempStr = (ListItem) activity.listView.getItemAtPosition(position);
        activity.placeholder = tempStr.getKey();
        Intent intent = new Intent(activity, GetFdyXsdaDetailActivity.class);
        // The detail screen gets these values under the keys xn, xq_m and yhxh, so renaming a key
        // here changes what it receives.
        intent.putExtra("xn", activity.schoolYear);
        intent.putExtra("xq_m", activity.semester);
        intent.putExtra("yhxh", activity.placeholder);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
