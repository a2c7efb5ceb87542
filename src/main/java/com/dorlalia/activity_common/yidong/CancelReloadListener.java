/*
 * On a dialog button press, copies the current session's user id and password into
 * StatusChangeQuery. It then sets the owner's mode to Reload_QX_POST and shows a new loading
 * dialog.
 */
package com.dorlalia.activity_common.yidong;

import android.content.DialogInterface;

import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.StatusChangeQuery;
import com.dorlalia.util.LoadingDialog;

// Referenced classes of package com.dorlalia.activity_common.yidong:
// StuYidongActivity

final class CancelReloadListener implements
		android.content.DialogInterface.OnClickListener {

	final StuYidongActivity owner;

	CancelReloadListener(StuYidongActivity stuyidongactivity) {
		owner = stuyidongactivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StatusChangeQuery.setUserId(UserSession.current.getUserId());
		StatusChangeQuery.setPassword(UserSession.current.getPassword());
		// Credentials and mode are set before the loader is created and shown.
		owner.mode = "Reload_QX_POST";
		owner.loader = new LoadingDialog(owner);
		owner.loader.showLoadingDialog();
	}
}
