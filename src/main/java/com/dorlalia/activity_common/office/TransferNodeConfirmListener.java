/*
 * Handles the confirm button of the transfer-node dialog. It reads the tag of the checked radio
 * button and writes the target node, type, people and time-limit fields into the activity's
 * parameter map. It then decides from isZBXB, toItem and toType whether to call confirmSubmit at
 * once or to set stage and mode and show a LoadingDialog bound to the handler.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dorlalia.util.LoadingDialog;

/**
 * 
 * 确认所选的转交环节
 */
final class TransferNodeConfirmListener implements
		DialogInterface.OnClickListener {
	final DbgzTjButtonHandler owner;

	TransferNodeConfirmListener(DbgzTjButtonHandler paramDbgzTjButtonHandler) {
		this.owner = paramDbgzTjButtonHandler;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// -1 means no button in the group is checked; the user is warned and nothing is written.
		int selectBtnId = owner.radioGroup.getCheckedRadioButtonId();
		if (selectBtnId != -1) {
			RadioButton selectRab = (RadioButton) owner.dialogView
					.findViewById(selectBtnId);
			String dmstr = selectRab.getTag().toString().trim();
			// An empty tag returns silently, leaving the map as it was.
			if (!"".equals(dmstr)) {
				String dmLog = "dm-------------------------" + dmstr;
				// Both end-marker forms store the bare marker and blank every other routing field.
				if (dmstr.equals("<结束>||||||")||dmstr.equals("<结束>")) {
					owner.activity.getParamMap().put("toItem", "<结束>");
					owner.activity.getParamMap().put("toType", "");
					owner.activity.getParamMap().put("toPSN", "");
					owner.activity.getParamMap().put("toPSN4", "");
					owner.activity.getParamMap().put("TimeLimitEnable", "");
					owner.activity.getParamMap().put("TimeLimitType", "");
					owner.activity.getParamMap().put("TimeLimitNum", "");
				} else {
					// 标签格式：环节|类型|人员|人员4|时限启用|时限类型|时限数
					String dmAry[] = dmstr.split("\\|", -1);
					String dmAryLog = "dmAry.length-------------------------"
							+ dmAry.length;
					// The -1 split limit keeps trailing empty fields, so "n|1|u||||" yields seven
					// entries; a tag with fewer than seven fields throws here.
					owner.activity.getParamMap().put("toItem", dmAry[0]);
					owner.activity.getParamMap().put("toType", dmAry[1]);
					owner.activity.getParamMap().put("toPSN", dmAry[2]);
					owner.activity.getParamMap().put("toPSN4", dmAry[3]);
					owner.activity.getParamMap().put("TimeLimitEnable", dmAry[4]);
					owner.activity.getParamMap().put("TimeLimitType", dmAry[5]);
					owner.activity.getParamMap().put("TimeLimitNum", dmAry[6]);
				}
			} else {
				return;
			}
		} else {
			AlertDialog.Builder alBulder = new AlertDialog.Builder(
					owner.activity);
			alBulder.setTitle("需选定转交环节！").setPositiveButton("确定",
					new NoOpOkClickListener(this)).show();
			return;
		}
		// isZBXB must already be in the map, or the trim below fails.
		String toitem = ((String) this.owner.activity.getParamMap()
				.get("toItem")).trim();
		// A "1" flag skips all type checks and submits straight away.
		if ("1".equals(((String) this.owner.activity.getParamMap().get(
				"isZBXB")).trim())) {
			owner.confirmSubmit();
		} else {
			String totype = ((String) this.owner.activity.getParamMap().get(
					"toType")).trim();
			if (("<结束>".equals(toitem)) || ("<协办结束>".equals(toitem))) {
				owner.confirmSubmit();
			} else if ("1".equals(totype)) {
				// Type 1 with "$$$" as the fourth person field sets stage and mode to 1; any other
				// value sets both to 4, before the loading dialog is shown.
				if (((String) this.owner.activity.getParamMap().get("toPSN4"))
						.trim().equals("$$$")) {

					this.owner.stage = 1;
					owner.mode = 1;
					this.owner.task = new LoadingDialog(this.owner.activity,
							this.owner);
					this.owner.task.showLoadingDialog();
				} else {
					owner.stage = 4;
					owner.mode = 4;
					this.owner.task = new LoadingDialog(this.owner.activity,
							this.owner);
					this.owner.task.showLoadingDialog();
				}
			} else if ("2".equals(totype)) {
				owner.confirmSubmit();
			} else if ("3".equals(totype)) {
				// Type 3 replaces the parsed person with the map's goPSN value before submitting.
				this.owner.activity.getParamMap().put(
						"toPSN",
						((String) this.owner.activity.getParamMap().get("goPSN"))
								.trim());
				owner.confirmSubmit();
			} else if ("4".equals(totype)) {
				this.owner.activity.getParamMap().put(
						"toItem",
						((String) this.owner.activity.getParamMap().get(
								"hid_PSN")).trim());
				owner.confirmSubmit();
			}
		}
	}
}
