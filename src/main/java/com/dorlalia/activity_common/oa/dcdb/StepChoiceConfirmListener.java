/*
 * Confirms the step chosen in the step dialog. The checked radio button's tag is a pipe-separated
 * record, and its seven fields go into the activity's parameter map. If isZBXB is "1", or the step
 * is one of the two end steps, the confirm dialog opens directly. Otherwise toType decides: 1
 * starts a loading dialog for picking people, and 2 to 4 adjust parameters and confirm. With no
 * button checked, an alert asks for a step.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dorlalia.util.LoadingDialog;

/**
 * 办理环节选择窗口
 *
 */
final class StepChoiceConfirmListener implements
android.content.DialogInterface.OnClickListener
{
	StepChoiceConfirmListener(
			TransferSelector transferSelector) {
		this.owner = transferSelector;
	}
	final TransferSelector owner;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int selectId = owner.radioGroup.getCheckedRadioButtonId();
		if(selectId!=-1){
			RadioButton rb = (RadioButton)owner.dialogView.findViewById(selectId);
			String flag = rb.getTag().toString().trim();
			if(!"".equals(flag)){
				// Limit -1 keeps trailing empty fields, so "A|1|p|$$$|0||" still yields seven
				// entries for indices 0 to 6.
				String[] flagArray = flag.split("\\|", -1);
				owner.activity.getParamMap().put("toItem", flagArray[0]);//办理环节
				owner.activity.getParamMap().put("toType", flagArray[1]);//转交环节类型
				owner.activity.getParamMap().put("toPSN", flagArray[2]);//办理人员
				owner.activity.getParamMap().put("toPSN4", flagArray[3]);//承办人员
				owner.activity.getParamMap().put("TimeLimitEnable", flagArray[4]);//是否开启办理时限
				owner.activity.getParamMap().put("TimeLimitType", flagArray[5]);//办理时限类型
				owner.activity.getParamMap().put("TimeLimitNum", flagArray[6]);//办理时限时长
				
				String toItem = owner.activity.getParamMap().get("toItem").trim();
				String isZBXB = owner.activity.getParamMap().get("isZBXB").trim();
				//判断是否是主办协办，如果是主办协办，不需要选择人员，直接转交
				if("1".equals(isZBXB)){
					owner.showConfirmDialog();
				}else{
					String toType = owner.activity.getParamMap().get("toType").trim();
					if(("<结束>".equals(toItem)) || ("<协办结束>".equals(toItem))){
						owner.showConfirmDialog();
					}else{
						//选择人员环节
						if("1".equals(toType)){
							// A toPSN4 of "$$$" sets step and mode to 1, and any other value sets
							// 4. Both are set before the LoadingDialog is built with this
							// TransferSelector, which carries them.
							if(owner.activity.getParamMap().get("toPSN4").trim().equals("$$$")){
								owner.step = 1;
								owner.mode = 1;
								owner.loadingDialog = new LoadingDialog(owner.activity, owner);
								owner.loadingDialog.showLoadingDialog();
							}else{
								owner.step = 4;
								owner.mode = 4;
								owner.loadingDialog = new LoadingDialog(owner.activity, owner);
								owner.loadingDialog.showLoadingDialog();
							}
							
						}else if("2".equals(toType)){
							owner.showConfirmDialog();
						}else if("3".equals(toType)){
							// Type 3 replaces toPSN with the goPSN value already in the map before
							// confirming.
							owner.activity.getParamMap().put("toPSN", owner.activity.getParamMap().get("goPSN").trim());
							owner.showConfirmDialog();
						}else if("4".equals(toType)){
							// Type 4 overwrites toItem with hid_PSN. A toType outside 1 to 4 takes
							// no further action.
							owner.activity.getParamMap().put("toItem", owner.activity.getParamMap().get("hid_PSN").trim());
							owner.showConfirmDialog();
						}
					}
				}
			}
		}else{
			// An id of -1 means no button is checked. The alert's OK button gets a handler built
			// with this listener.
			new AlertDialog.Builder(
					owner.activity)
					.setTitle("需选定转交环节！")
					.setPositiveButton("确定",	new 	StepRequiredOkListener(this))
					.show();
		}
	}
}
