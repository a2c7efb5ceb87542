/*
 * Routes a tap on the owner's menu grid by itemId. The three ids menu_tea_id_dqsjl,
 * menu_tea_id_dcljl and menu_tea_id_wxqk each start a new LoadingDialog with the owner's context
 * and listener. Every other id, including a null one, shows the owner's under-construction dialog.
 * selectedId is updated before the branch, so the owner holds the tapped id in every case.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class WsbxMenuItemClickListener implements AdapterView.OnItemClickListener {
    final WsbxMenuPage owner;

    WsbxMenuItemClickListener(WsbxMenuPage menuPage) {
        this.owner = menuPage;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> item = (HashMap<String, Object>) paramAdapterView.getItemAtPosition(paramInt);
        owner.selectedId = ((String) item.get("itemId"));
        
        if ("menu_tea_id_dqsjl".equals(owner.selectedId)) {
            owner.loader = new LoadingDialog(owner.context, owner.listener);
            owner.loader.showLoadingDialog();
        } else if ("menu_tea_id_dcljl".equals(owner.selectedId)) {
            owner.loader = new LoadingDialog(owner.context, owner.listener);
            owner.loader.showLoadingDialog();
        } else if ("menu_tea_id_wxqk".equals(owner.selectedId)) {
            owner.loader = new LoadingDialog(owner.context, owner.listener);
            owner.loader.showLoadingDialog();
        } else {
            owner.showUnderConstruction();
        }
    }
}
