/*
 * Select-all box handler. It sets every row's checked state to match the box, then replaces the
 * current category@department list with one map. That map is departmentDm to departmentMc when
 * checked (the whole department), or departmentDm to "" when not. Individual members are not
 * listed in either case.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class OaSelectMultiSelectAllListener implements View.OnClickListener {
	final OaSelectMultiDialog owner;

	OaSelectMultiSelectAllListener(OaSelectMultiDialog activity) {
		owner = activity;
	}

	public final void onClick(View view) {
		for (int i = 0; i < owner.items.size(); i++) {
			if (owner.selectAllBox.isChecked()) {
				owner.adapter.checkedMap.put(i, true);
			} else {
				owner.adapter.checkedMap.put(i, false);
			}
		}
		owner.adapter.notifyDataSetChanged();
		if (OaSelectMultiDialog.selections.get(owner.categoryDm + "@" + owner.departmentDm) == null) {
			OaSelectMultiDialog.selections.put(owner.categoryDm + "@" + owner.departmentDm, new ArrayList());
		}
		if (owner.selectAllBox.isChecked()) {
			HashMap tempdata = new HashMap();
			tempdata.put(owner.departmentDm, owner.departmentMc);
			// 重置原来的数组
			((List) OaSelectMultiDialog.selections.get(owner.categoryDm + "@" + owner.departmentDm)).clear();
			((List) OaSelectMultiDialog.selections.get(owner.categoryDm + "@" + owner.departmentDm)).add(tempdata);
		} else {
			HashMap tempdata = new HashMap();
			String d = "";
			tempdata.put(owner.departmentDm, d);
			// 重置原来的数组
			((List) OaSelectMultiDialog.selections.get(owner.categoryDm + "@" + owner.departmentDm)).clear();
			((List) OaSelectMultiDialog.selections.get(owner.categoryDm + "@" + owner.departmentDm)).add(tempdata);
		}
		owner.updateSelectedText();
	}
}
