/*
 * Two-step counterpart to XsdaItemClickListener. onItemSelected only records the chosen item's key
 * in placeholder, and a later button click opens GetFdyXsdaDetailActivity with the school year,
 * the semester and that key. The selection must come before the click.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class XsdaSelectListener implements View.OnClickListener,
        ItemSelectListener {
    final GetFdyXsdaActivity activity;

    public XsdaSelectListener(GetFdyXsdaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ListItem tempStr) {
        activity.placeholder = tempStr.getKey();
    }

    @Override
    public void onClick(View v) {
        // If nothing has been selected yet, yhxh carries whatever placeholder already held, for
        // example a key set earlier by a list tap.
        Intent intent = new Intent(activity, GetFdyXsdaDetailActivity.class);
        intent.putExtra("xn", activity.schoolYear);
        intent.putExtra("xq_m", activity.semester);
        intent.putExtra("yhxh", activity.placeholder);
        AppUtils2.openActivityOrAlert(activity, intent);
    }
}
