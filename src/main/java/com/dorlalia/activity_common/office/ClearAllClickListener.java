/*
 * Click handler that resets the department search on a WorkflowTransferHandler: it empties the
 * shared selection map, clears the search text and the select-all box, and unchecks the checkbox
 * rows.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class ClearAllClickListener implements View.OnClickListener {
    final WorkflowTransferHandler owner;

    ClearAllClickListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.selectionMap.clear();
        owner.deptSearchText.setText("");
        owner.selectAllDept.setChecked(false);
        // Rows are keyed by index 0 to itemList.size()-1, so every listed row is set false before
        // the redraw.
        for (int i = 0; i < owner.itemList.size(); i++) {
            owner.checkBoxAdapter.checkedMap.put(i, false);
        }
        owner.checkBoxAdapter.notifyDataSetChanged();
    }
}
