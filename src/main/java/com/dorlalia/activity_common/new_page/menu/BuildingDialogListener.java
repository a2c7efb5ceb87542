/*
 * Dialog button listener that keeps the FdyMenu page it was created for.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

final class BuildingDialogListener implements DialogInterface.OnClickListener {

	final FdyMenu page;
	
	BuildingDialogListener(FdyMenu page) {
		this.page = page;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
