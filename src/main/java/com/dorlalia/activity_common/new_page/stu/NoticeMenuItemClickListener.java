/*
 * Records the tapped notice cell's id on NoticeMenu. For any id except the return entry, it then
 * starts a LoadingDialog whose callback is the menu's handler. That callback leads to the menu's
 * onComplete.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class NoticeMenuItemClickListener implements AdapterView.OnItemClickListener
{
    final NoticeMenu owner;

    NoticeMenuItemClickListener(NoticeMenu paramNoticeMenu)
    {
        this.owner = paramNoticeMenu;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        HashMap<String, ?> map = (HashMap<String, ?>) parent.getItemAtPosition(position);
        // The id is set before the loader starts because NoticeMenu's loadData and onComplete both
        // branch on selectedId.
        this.owner.selectedId = ((String) map.get("itemId"));
        if (!("menu_stu_id_fh".equals(this.owner.selectedId)))
        {
            this.owner.loader = new LoadingDialog(this.owner.context, this.owner.handler);
            this.owner.loader.showLoadingDialog();
        }
    }
}
