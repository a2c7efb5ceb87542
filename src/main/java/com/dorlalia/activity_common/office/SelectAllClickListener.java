package com.dorlalia.activity_common.office;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

final class SelectAllClickListener implements View.OnClickListener {
    final WorkflowTransferHandler owner;

    SelectAllClickListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < owner.itemList.size(); i++) {
            if (owner.selectAllDept.isChecked() == true) {
                owner.checkBoxAdapter.checkedMap.put(i,
                        true);
            } else {
                owner.checkBoxAdapter.checkedMap.put(i,
                        false);
            }
        }
        owner.checkBoxAdapter.notifyDataSetChanged();

        if (owner.selectionMap.get(owner.categoryDm
                + "@" + owner.groupDm) == null) {
            owner.selectionMap.put(owner.categoryDm
                    + "@" + owner.groupDm,
                    new ArrayList<HashMap<String, String>>());
        }
        if (owner.selectAllDept.isChecked()) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(owner.groupDm, owner.groupMc);
            owner.selectionMap.get(
                    owner.categoryDm + "@" + owner.groupDm)
                    .clear();
            owner.selectionMap.get(
                    owner.categoryDm + "@" + owner.groupDm).add(
                    map);
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(owner.groupDm, "");
            owner.selectionMap.get(
                    owner.categoryDm + "@" + owner.groupDm)
                    .clear();
            owner.selectionMap.get(
                    owner.categoryDm + "@" + owner.groupDm).add(
                    map);
        }
        owner.refreshCategorySelection();
    }
}
