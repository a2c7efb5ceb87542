/*
 * Handles the confirm button of the step-choice dialog built by DbgzTransferHandler. It reads the
 * checked radio button's tag and writes its pipe-separated fields into the activity's parameter
 * map. Depending on isZBXB, toItem and toType, it then either calls the handler's confirmSubmit or
 * sets the handler's mode and subMode and shows a LoadingDialog.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dorlalia.util.LoadingDialog;

final class TransferChoiceClickListener implements DialogInterface.OnClickListener {
	final DbgzTransferHandler owner;

	TransferChoiceClickListener(DbgzTransferHandler handler) {
		owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 执行点击事件
		int radioButtonId = owner.radioGroup.getCheckedRadioButtonId();

		if (radioButtonId != -1) {// 用户选中了radioButton
			// 根据ID获取RadioButton的实例
			RadioButton rb = (RadioButton) owner.dialogView.findViewById(radioButtonId);
			// 获取值
			String dm = rb.getTag().toString().trim();

			// A tag that is empty after trimming does nothing at all.
			if (!"".equals(dm)) {
				// The end step, with or without six empty trailing fields, clears every target
				// field so no values from an earlier choice remain.
				if (dm.equals("<结束>||||||") || dm.equals("<结束>")) {
					owner.activity.getParamMap().put("toItem", "<结束>");
					owner.activity.getParamMap().put("toType", "");
					owner.activity.getParamMap().put("toPSN", "");
					owner.activity.getParamMap().put("toPSN4", "");
					owner.activity.getParamMap().put("TimeLimitEnable", "");
					owner.activity.getParamMap().put("TimeLimitType", "");
					owner.activity.getParamMap().put("TimeLimitNum", "");
				}
				else {
					// 按“|”拆分环节信息
					String[] dmAry = dm.split("\\|", -1);

					owner.activity.getParamMap().put("toItem", dmAry[0]);
					owner.activity.getParamMap().put("toType", dmAry[1]);
					owner.activity.getParamMap().put("toPSN", dmAry[2]);
					owner.activity.getParamMap().put("toPSN4", dmAry[3]);
					owner.activity.getParamMap().put("TimeLimitEnable", dmAry[4]);
					owner.activity.getParamMap().put("TimeLimitType", dmAry[5]);
					owner.activity.getParamMap().put("TimeLimitNum", dmAry[6]);
				}

				String toItem = owner.activity.getParamMap().get("toItem").trim();
				// isZBXB must already be in the map, because trim is called on it directly.
				String isZBXB = owner.activity.getParamMap().get("isZBXB").trim();

				// When isZBXB is "1", the step type is not checked and the choice is submitted
				// directly.
				if ("1".equals(isZBXB)) {
					owner.confirmSubmit();

				} else {
					String toType = owner.activity.getParamMap().get("toType").trim();

					if ("<结束>".equals(toItem) || "<协办结束>".equals(toItem)) {
						owner.confirmSubmit();
					} else if ("1".equals(toType)) {
						String toPSN4 = owner.activity.getParamMap().get("toPSN4").trim();

						// A toPSN4 of "$$$" sets mode and subMode to 1, and any other value sets
						// them to 4. The handler itself is passed to the new LoadingDialog.
						if(toPSN4.equals("$$$")) {
							owner.mode = 1;
							owner.subMode = 1;
							owner.loader = new LoadingDialog(owner.activity, owner);
							owner.loader.showLoadingDialog();
						} else {
							owner.mode = 4;
							owner.subMode = 4;
							owner.loader = new LoadingDialog(owner.activity, owner);
							owner.loader.showLoadingDialog();
						}
					} else if ("2".equals(toType)) {
						owner.confirmSubmit();
					} else if ("3".equals(toType)) {
						// Type 3 overwrites toPSN with the trimmed goPSN. Type 4 overwrites toItem
						// with the trimmed hid_PSN. Any other type leaves the map as it is and
						// submits nothing.
						owner.activity.getParamMap().put("toPSN", owner.activity.getParamMap().get("goPSN").trim());
						owner.confirmSubmit();
					} else if ("4".equals(toType)) {
						owner.activity.getParamMap().put("toItem", owner.activity.getParamMap().get("hid_PSN").trim());
						owner.confirmSubmit();
					}
				}
			}
		} else {
			// A checked id of -1 means no step was chosen, so a warning dialog is shown instead.
			new AlertDialog.Builder(owner.activity).setTitle("需选定转交环节！").setPositiveButton("确定", new TransferChoiceNoOpListener(this)).show();
		}
	}
}
