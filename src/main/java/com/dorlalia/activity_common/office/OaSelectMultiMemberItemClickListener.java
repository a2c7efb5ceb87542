package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.CheckBoxAdapter;
import com.dorlalia.activity_common.adapter.ItemHolder;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Member row click in the multi-select dialog. It toggles the row's checkbox and records the state
 * in checkedMap, then rebuilds the static selections list for the key categoryDm + "@" +
 * departmentDm, e.g. "01@D2". The rebuilt list holds a marker map of departmentDm to "" (not the
 * whole department), followed by one key-to-title map per checked row.
 */
public final class OaSelectMultiMemberItemClickListener implements AdapterView.OnItemClickListener {
	final OaSelectMultiDialog	owner;
	CheckBoxAdapter	selectionAdapter;

	public OaSelectMultiMemberItemClickListener(final OaSelectMultiDialog o, final CheckBoxAdapter a) {
		this.owner = o;
		this.selectionAdapter = a;
	}

	@Override
	public final void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
		// 1.得到holder对象
		final ItemHolder holder = (ItemHolder) arg1.getTag();
		// 2.该holder中的checkBox对象去反(选中-未选中，未选中-选中)
		holder.getCheckBox().toggle();
		// 3.将getCheckBox对象的当前状态，作为为集合的值，行数作为键，存放到集合中
		this.owner.adapter.checkedMap.put(position, Boolean.valueOf(holder.getCheckBox().isChecked()));
		// The list for this key is created lazily on first use.
		if (OaSelectMultiDialog.selections.get(this.owner.categoryDm + "@" + this.owner.departmentDm) == null) {
			OaSelectMultiDialog.selections.put(this.owner.categoryDm + "@" + this.owner.departmentDm, new ArrayList());
		}
		final Map selItem = new HashMap();
		selItem.put(this.owner.departmentDm, "");

		((List) OaSelectMultiDialog.selections.get(this.owner.categoryDm + "@" + this.owner.departmentDm)).clear();
		((List) OaSelectMultiDialog.selections.get(this.owner.categoryDm + "@" + this.owner.departmentDm)).add(selItem);

		// A single-row change breaks a whole-department choice, so select-all is unchecked.
		this.owner.selectAllBox.setChecked(false);
		// 在adapter.checkedMap为当前选中时，生成map,并加入selectedItemList中
		for (int i = 0; i < this.owner.adapter.getCount(); i++) {
			// Unboxing needs an entry for every row index below getCount; a missing entry throws
			// NullPointerException.
			if (((Boolean) this.owner.adapter.checkedMap.get(i)).booleanValue()) {
				final Map item = new HashMap();
				item.put(((ListItem) this.owner.items.get(i)).getKey().toString().trim(), ((ListItem) this.owner.items.get(i)).getTitle().toString().trim());
				((List) OaSelectMultiDialog.selections.get(this.owner.categoryDm + "@" + this.owner.departmentDm)).add(item);
			}
		}
		// Refreshes the summary text from the rebuilt selections.
		this.owner.updateSelectedText();
	}
}
