/*
 * Handles taps on the lost-and-found grid by writing the tapped entry's itemId straight into the
 * menu's package-visible selectedItemId. For the four known ids it also replaces menu.task with a
 * new LoadingDialog, using the menu as callback, and shows it.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class LostAndFoundMenuClickListener implements AdapterView.OnItemClickListener {
    final LostAndFoundMenu menu;

    LostAndFoundMenuClickListener(LostAndFoundMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The clicked row is one of the HashMaps the menu put in the adapter list, which is why
        // itemId can be read from it.
        HashMap item = (HashMap) parent.getItemAtPosition(position);
        this.menu.selectedItemId = (String) item.get("itemId");
        // A new dialog is made per tap, so menu.task always belongs to the latest selection. An id
        // of menu_tea_id_fh does nothing, and any other unknown id shows the under-construction
        // dialog.
        if ("menu_tea_id_fbzlxx".equals(this.menu.selectedItemId)) {
            this.menu.task = new LoadingDialog(this.menu.context, this.menu.delegate);
            this.menu.task.showLoadingDialog();
        } else if ("menu_tea_id_fbysxx".equals(this.menu.selectedItemId)) {
            this.menu.task = new LoadingDialog(this.menu.context, this.menu.delegate);
            this.menu.task.showLoadingDialog();
        } else if ("menu_tea_id_cxzlxx".equals(this.menu.selectedItemId)) {
            this.menu.task = new LoadingDialog(this.menu.context, this.menu.delegate);
            this.menu.task.showLoadingDialog();
        } else if ("menu_tea_id_cxysxx".equals(this.menu.selectedItemId)) {
            this.menu.task = new LoadingDialog(this.menu.context, this.menu.delegate);
            this.menu.task.showLoadingDialog();
        } else if (!"menu_tea_id_fh".equals(this.menu.selectedItemId)) {
            this.menu.showUnderConstructionDialog();
        }

    }
}
