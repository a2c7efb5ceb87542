package com.dorlalia.activity_common.oa.dcdb;

import android.view.View;

final class FilterClearListener implements View.OnClickListener {
	FilterClearListener(TransferSelector transferSelector) {
		this.owner = transferSelector;
	}

	final TransferSelector owner;

	@Override
	public final void onClick(View view) {
		owner.selectedMap.clear();
		owner.filterField.setText("");
		owner.checkAllBox.setChecked(false);
		for (int i = 0; i < owner.dataList.size(); i++) {
			owner.checkAdapter.checkedStates.put(i, false);
		}
		owner.checkAdapter.notifyDataSetChanged();
	}
}
