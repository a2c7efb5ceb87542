/*
 * After every edit of the search text, asks the activity to filter its departments by the new
 * text. It then scrolls the grid to the position the filter returns. The before-change and
 * on-change callbacks do nothing.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.text.Editable;
import android.text.TextWatcher;

final class DepartmentSearchTextWatcher implements TextWatcher {
	final GetAddressListActivity activity;

	public DepartmentSearchTextWatcher(GetAddressListActivity getAddressListActivity) {
		this.activity = getAddressListActivity;
	}

	public final void afterTextChanged(Editable editable) {
		this.activity.gridView.setSelection(this.activity.filterDepartments(editable.toString()));
	}

	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
