/*
 * Click listener for a dialog button tied to a TeacherMenuPage; it stores that page and does
 * nothing on click.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

final class TeacherMenuDialogListener implements DialogInterface.OnClickListener {
	final TeacherMenuPage owner;
	
	/**
	 * @param owner 菜单页面
	 */
	TeacherMenuDialogListener(TeacherMenuPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}
}
