/*
 * Confirms the chosen transfer step in the workflow dialog. It splits the selected radio button's
 * tag into seven parameters and writes them into the activity's parameter map. It then submits at
 * once, rewrites one parameter before submitting, or sets the owner's step and mode and shows a
 * loading dialog built with the owner. With no radio button chosen, it shows an alert instead.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dorlalia.util.LoadingDialog;

final class TransferOkListener implements DialogInterface.OnClickListener {
    final WorkflowTransferHandler owner;

    TransferOkListener(WorkflowTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int selectedId = owner.transferRadioGroup.getCheckedRadioButtonId();
        // -1 is the RadioGroup value for no checked button.
        if (selectedId != -1) {
            String toWhom = ((RadioButton) owner.dialogView
                    .findViewById(selectedId)).getTag().toString()
                    .trim();
            // An empty tag leaves the parameter map untouched and does nothing further.
            if (!"".equals(toWhom)) {
                // The -1 limit keeps trailing empty fields, so "A|1|p|$$$|0||" gives seven parts
                // ending in "0", "", "". The tag must have at least seven fields, or the indexing
                // below throws.
                String[] toWhomArr = toWhom
                        .split("\\|", -1);
                owner.activity.getParamMap().put(
                        "toItem", toWhomArr[0]);
                owner.activity.getParamMap().put(
                        "toType", toWhomArr[1]);
                owner.activity.getParamMap().put("toPSN",
                        toWhomArr[2]);
                owner.activity.getParamMap().put(
                        "toPSN4", toWhomArr[3]);
                owner.activity
                        .getParamMap()
                        .put("TimeLimitEnable",
                                toWhomArr[4]);
                owner.activity
                        .getParamMap()
                        .put("TimeLimitType",
                                toWhomArr[5]);
                owner.activity
                        .getParamMap()
                        .put("TimeLimitNum",
                                toWhomArr[6]);

                String toItem = owner.activity
                        .getParamMap().get("toItem").trim();
                // When isZBXB is "1", the step is submitted directly whatever its type. The map
                // must hold isZBXB, because its value is trimmed without a null check.
                if ("1".equals(owner.activity
                        .getParamMap().get("isZBXB").trim())) {
                    owner.confirmSubmit();
                } else {

                    String toType = owner.activity
                            .getParamMap().get("toType").trim();
                    // These two literal item names submit at once, before toType is looked at.
                    if ("<结束>".equals(toItem)
                            || "<协办结束>".equals(toItem)) {
                        owner.confirmSubmit();
                    } else if ("1".equals(toType)) {
                        // The sentinel "$$$" in toPSN4 selects step and mode 1; any other value
                        // selects 4. Either way, a loading dialog built with the owner is shown
                        // instead of submitting.
                        if (owner.activity
                                .getParamMap().get("toPSN4")
                                .trim().equals("$$$")) {
                            owner.step = 1;
                            owner.mode = 1;
                            owner.dataLoader = new LoadingDialog(
                                    owner.activity, owner);
                            owner.dataLoader
                                    .showLoadingDialog();
                        } else {
                            owner.step = 4;
                            owner.mode = 4;
                            owner.dataLoader = new LoadingDialog(
                                    owner.activity, owner);
                            owner.dataLoader
                                    .showLoadingDialog();
                        }
                    } else if ("2".equals(toType)) {
                        owner.confirmSubmit();
                    } else if ("3".equals(toType)) {
                        // Type 3 copies goPSN into toPSN before submitting, overwriting the value
                        // taken from the tag.
                        owner.activity
                                .getParamMap()
                                .put("toPSN",
                                        owner.activity
                                                .getParamMap()
                                                .get("goPSN")
                                                .trim());
                        owner.confirmSubmit();
                    } else if ("4".equals(toType)) {
                        // Type 4 puts hid_PSN into toItem, replacing the item taken from the tag.
                        // A toType other than 1 to 4 leads to no action.
                        owner.activity
                                .getParamMap()
                                .put("toItem",
                                        owner.activity
                                                .getParamMap()
                                                .get("hid_PSN")
                                                .trim());
                        owner.confirmSubmit();
                    }
                }
            }
        } else {
            new AlertDialog.Builder(
                    owner.activity)
                    .setTitle("需选定转交环节！")
                    .setPositiveButton(
                            "确定",
                            new AlertOkListener(this)).show();
        }
    }
}
