/*
 * Saves the tapped entry's itemId in the page's selectedId. For any id other than menu_tea_id_fh,
 * it creates and shows a new LoadingDialog from the page's context and listener.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

/**
 * 首页菜单单击响应
 */
final class TeaMenuPageItemClickListener implements AdapterView.OnItemClickListener {
    final TeaMenuPage page;

    TeaMenuPageItemClickListener(TeaMenuPage page) {
        this.page = page;
    }

    /**
     * 菜单单击响应处理
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int arg2, long id) {
        // Each adapter item must be a HashMap holding a String itemId.
        HashMap<String, Object> itemData = (HashMap<String, Object>) adapterView.getItemAtPosition(arg2);

        this.page.selectedId = (String) itemData.get("itemId");

        if (!"menu_tea_id_fh".equals(this.page.selectedId)) {
            this.page.loader = new LoadingDialog(this.page.context, this.page.listener);
            this.page.loader.showLoadingDialog();
        }
    }
}
