package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

import com.dorlalia.activity_common.adapter.ItemHolder;

final class CheckableItemClickListener implements AdapterView.OnItemClickListener {
    final WorkflowTransferHandler owner;

    CheckableItemClickListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        ItemHolder viewHolder = (ItemHolder) view.getTag();
        viewHolder.getCheckBox().toggle();
        owner.checkBoxAdapter.checkedMap.put(position, viewHolder
                .getCheckBox().isChecked());
        owner.selectAllSpecial.setChecked(false);

        if (owner.selectionMap.get("0@") == null) {
            owner.selectionMap.put("0@", new ArrayList<HashMap<String, String>>());
        }
        owner.selectionMap.get("0@").clear();
        for (int i = 0; i < owner.itemList.size(); i++) {
            if (owner.checkBoxAdapter.checkedMap.get(i)) {
                HashMap<String, String> itemJson = new HashMap<String, String>();
                itemJson.put(owner.itemList.get(i)
                        .getKey().toString().trim(), owner.itemList
                        .get(i).getTitle().toString().trim());
                owner.selectionMap.get("0@").add(
                        itemJson);
            }
        }
        owner.refreshSelectedCount();
    }
}
