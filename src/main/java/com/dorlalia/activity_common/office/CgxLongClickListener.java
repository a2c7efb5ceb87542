/*
 * Long-click handler for GetNbgzCgxActivity list items that does nothing and returns false,
 * leaving the long press unconsumed.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

final class CgxLongClickListener implements AdapterView.OnItemLongClickListener {
	final GetNbgzCgxActivity activity;

	CgxLongClickListener(GetNbgzCgxActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}
}
