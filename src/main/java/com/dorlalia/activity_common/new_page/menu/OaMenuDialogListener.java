/*
 * Listener for the confirm button of the OaMenuPage notice dialog; it keeps the page it was built
 * with and does nothing on click.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

/**
 * “功能正在建设中”对话框的按钮监听器
 */
final class OaMenuDialogListener implements DialogInterface.OnClickListener {
	final OaMenuPage owner;
	
	/**
	 * @param owner 菜单页面
	 */
	OaMenuDialogListener(OaMenuPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}
}
