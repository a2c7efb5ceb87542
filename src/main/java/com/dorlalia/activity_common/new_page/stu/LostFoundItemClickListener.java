/*
 * Routes a tap on a lost-and-found grid cell by the cell's itemId. The two publish entries start a
 * LoadingDialog whose callback is the menu's handler. The two query entries open their list
 * screens directly. The return entry does nothing, and any other id shows the under-construction
 * alert.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class LostFoundItemClickListener implements AdapterView.OnItemClickListener
{
    final LostFoundMenu owner;

    LostFoundItemClickListener(LostFoundMenu paramLostFoundMenu)
    {
        this.owner = paramLostFoundMenu;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        HashMap<String,?> map = (HashMap<String,?>) parent.getItemAtPosition(position);
        // The id is stored on the menu before anything else because the menu's loadData and
        // onComplete later branch on selectedId, not on the tapped view.
        this.owner.selectedId = ((String) map.get("itemId"));
        if ("menu_stu_id_fbzlxx".equals(this.owner.selectedId))
        {
            // 发布招领信息
            this.owner.loader = new LoadingDialog(this.owner.context, this.owner.handler);
            this.owner.loader.showLoadingDialog();
        }
        else if ("menu_stu_id_fbysxx".equals(this.owner.selectedId))
        {
            // 发布遗失信息
            this.owner.loader = new LoadingDialog(this.owner.context, this.owner.handler);
            this.owner.loader.showLoadingDialog();
        }
        else if ("menu_stu_id_cxzlxx".equals(this.owner.selectedId))
        {
            // 查询招领信息
            this.owner.openFoundList();
        }
        else if ("menu_stu_id_cxysxx".equals(this.owner.selectedId))
        {
            // 查询遗失信息
            this.owner.openLostList();
        }
        else if (!("menu_stu_id_fh".equals(this.owner.selectedId)))
        {
            // This branch is reached only by an id that matches none of the five ids tested above.
            this.owner.showUnderConstruction();
        }
    }
}
