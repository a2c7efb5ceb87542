package com.dorlalia.activity_common.new_wdjx.new_jxrw;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

/**
 * Opens the detail page in two steps. onItemSelected stores the chosen item's key and title on the
 * activity, and onClick starts JxrwDetailActivity with them and the activity's term. If onClick
 * runs before any selection, the extras carry whatever selectedDm and selectedHj already held.
 */
public final class JxrwSelectListener implements View.OnClickListener, ItemSelectListener {

    final JxrwActivity ev;

    public JxrwSelectListener(JxrwActivity kingoActivity) {
        ev = kingoActivity;
    }

    @Override
    public final void onItemSelected(ListItem item) {
        ev.selectedDm = item.getKey();
        ev.selectedHj = item.getTitle();
    }

    @Override
    public final void onClick(View v) {
        // The extra keys must match the ones JxrwDetailActivity reads in onCreate.
        Intent intent = new Intent(ev, JxrwDetailActivity.class);
        intent.putExtra("dm", ev.selectedDm);
        intent.putExtra("xnxq", ev.selectedXnxq);
        intent.putExtra("hj", ev.selectedHj);
        AppUtils2.openActivityOrAlert(ev, intent);
    }

}
