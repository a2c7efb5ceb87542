/*
 * Checks the repair form before submitting. The activity first copies its inputs into fields, and
 * a loading dialog is shown only if all five values are non-empty. Otherwise a non-cancelable
 * alert tells the user that one or more fields are missing.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.util.LoadingDialog;

final class RepairSubmitListener implements View.OnClickListener {
	final GetMobileRepairActivity activity;

	RepairSubmitListener(GetMobileRepairActivity getMobileRepairActivity) {
		this.activity = getMobileRepairActivity;
	}

	public final void onClick(View v) {
		this.activity.readFormFields();
		if (!this.activity.deviceName.equals("") && !this.activity.repairPlace.equals("")
				&& !this.activity.contactName.equals("") && !this.activity.contactPhone.equals("")
				&& !this.activity.faultDesc.equals("")) {
			this.activity.task = new LoadingDialog(this.activity);
			this.activity.task.showLoadingDialog();
		} else {
			new AlertDialog.Builder(this.activity).setTitle("处理").setMessage("你有一项或多项没填写！").setCancelable(false)
					.setPositiveButton("确定", new DebugClickListener(this)).show();
		}
	}
}
