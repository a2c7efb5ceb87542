/*
 * On a tap, stores the entry's itemId in the menu's selectedItemId, then creates and shows a new
 * LoadingDialog with the menu's delegate. None of the ids HrMenu builds equals menu_stu_id_fh, so
 * each of those entries starts loading.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class HrMenuClickListener implements AdapterView.OnItemClickListener {
    final HrMenu menu;

    HrMenuClickListener(HrMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        HashMap item = (HashMap) parent.getItemAtPosition(position);
        this.menu.selectedItemId = (String) item.get("itemId");
        if (!"menu_stu_id_fh".equals(this.menu.selectedItemId)) {
            this.menu.task = new LoadingDialog(this.menu.context, this.menu.delegate);
            this.menu.task.showLoadingDialog();
        }

    }
}
