/*
 * Applies the special list's select-all checkbox to every row. It marks each row in the adapter's
 * checked map and rebuilds the selection list stored under the fixed key "0@" in the owner's
 * shared selection map. It then redraws the list and refreshes the special summary text.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CheckAllClickListener implements View.OnClickListener {
    final WorkflowTransferHandler owner;

    CheckAllClickListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The list is created lazily, so the casts and the clear and add calls below never act on
        // a missing entry.
        if (owner.selectionMap.get("0@") == null) {
            owner.selectionMap.put("0@",
                    new ArrayList<HashMap<String, String>>());
        }
        // Clearing once before the loop keeps a repeated select-all from appending duplicate
        // key-to-title entries.
        if (owner.selectAllSpecial.isChecked() == true) {
            ((List) owner.selectionMap.get("0@")).clear();
        }
        for (int i = 0; i < owner.itemList.size(); i++) {
            if (owner.selectAllSpecial.isChecked() == true) {
                owner.checkBoxAdapter.checkedMap.put(i,
                        true);

                HashMap<String, String> itemJson = new HashMap<String, String>();
                itemJson.put(owner.itemList.get(i).getKey()
                        .toString().trim(), owner.itemList.get(i)
                        .getTitle().toString().trim());
                ((List) owner.selectionMap.get("0@")).add(itemJson);
            } else {
                owner.checkBoxAdapter.checkedMap.put(i,
                        false);
                ((List) owner.selectionMap.get("0@")).clear();
            }
        }
        owner.checkBoxAdapter.notifyDataSetChanged();
        WorkflowTransferHandler.fillSpecialSearchText(owner);
    }
}
