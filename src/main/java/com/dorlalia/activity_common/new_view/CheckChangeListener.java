/*
 * Keeps a table's per-row check flags in step with its check boxes. It parses the row index from
 * each box's tag.
 */
package com.dorlalia.activity_common.new_view;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckableTableView owner;

    CheckChangeListener(CheckableTableView view) {
        this.owner = view;
    }

    public final void onCheckedChanged(CompoundButton cbox, boolean checked) {
        String str = this.owner.viewName;
        ((String)((CheckBox)cbox).getTag()).substring(5);
        // Tags are "check" plus the row index, so "check3" yields 3.
        int pos = Integer.valueOf(((String)((CheckBox)cbox).getTag()).substring(5)).intValue();
        this.owner.checkStates.set(pos, checked);
    }
}
