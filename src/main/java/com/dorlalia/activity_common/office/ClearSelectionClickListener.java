/*
 * Dialog button handler that empties the owner's selection map and then cancels the dialog,
 * leaving the activity open.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class ClearSelectionClickListener implements
		DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	ClearSelectionClickListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Only the map is cleared here; adapter check states are not reset or redrawn.
		this.owner.selectionMap.clear();
		paramDialogInterface.cancel();
	}
}
