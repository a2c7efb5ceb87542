/*
 * Handles taps on the teacher menu grid. It stores the tapped entry's itemId on the owning
 * TeacherMenu. It then either asks the menu for the logout dialog or starts a new LoadingDialog
 * whose completion the menu handles.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class TeacherMenuItemClickHandler implements AdapterView.OnItemClickListener {
    final TeacherMenu owner;

    TeacherMenuItemClickHandler(TeacherMenu teacherMenu) {
        this.owner = teacherMenu;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> item = (HashMap<String, Object>) paramAdapterView.getItemAtPosition(paramInt);
        this.owner.selectedItemId = (String) item.get("itemId");
        
        if ("menu_tea_id_tcxt".equals(this.owner.selectedItemId)) {
            this.owner.showLogoutDialog();
        } else {
            // Each tap other than logout replaces actionLauncher, so onComplete reads the loader
            // created by the most recent tap.
            this.owner.actionLauncher = new LoadingDialog(this.owner.context, this.owner.callback);
            this.owner.actionLauncher.showLoadingDialog();
        }
    }
}
