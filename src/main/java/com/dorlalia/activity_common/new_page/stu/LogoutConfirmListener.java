/*
 * Handles the confirm button of the logout dialog by calling AppUtils.logout with the menu's
 * context.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

import com.dorlalia.util.AppUtils;

final class LogoutConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	final AccountMenu menu;

	LogoutConfirmListener(AccountMenu a) {
		menu = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppUtils.logout(menu.context);
	}
}
