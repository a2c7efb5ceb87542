/*
 * Handles a tap on a menu row by recording the row's id on the controller and showing a loading
 * dialog built from the controller's context and listener.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class StuItemClickListener implements AdapterView.OnItemClickListener
{
    final ShareMenuController owner;

    StuItemClickListener(ShareMenuController owner)
    {
        this.owner = owner;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Each row is expected to be a HashMap with an itemId key, like the rows StuMenuBuilder
        // builds; another item type throws ClassCastException.
        HashMap<String, ?> map = (HashMap<String, ?>) parent.getItemAtPosition(position);
        this.owner.menuId = ((String) map.get("itemId"));
        // menuId is assigned first, so it is already set when the loading dialog starts.
        this.owner.dataSource = new LoadingDialog(this.owner.context, this.owner.listener);
        this.owner.dataSource.showLoadingDialog();
    }
}
