/*
 * Saves edits to the school chosen in the update screen's spinner. Without a selection it shows a
 * "choose a school" alert. With one, it trims both fields and, only if neither is empty, writes
 * them into the selected SchoolInfo, stores it through schoolDb.replaceServiceInfo and reports
 * success; otherwise it shows an input-error alert.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.view.View;

/* 功能：保存修改后的学校信息 */
final class UpdateServerSaveClickListener implements View.OnClickListener {

    final UpdateServerActivity owner;

    UpdateServerSaveClickListener(final UpdateServerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {

        /* 如果选项不为空，则允许修改 */
        if (owner.selectedSchool != null) {

            /* 更新所选学校的信息 */
            try {

                // Trimming means stored values lose surrounding spaces, e.g. " A " is saved as
                // "A", and a field of only spaces counts as empty.
                String schoolName = owner.schoolNameEdit.getText().toString().trim();
                String serverPath = owner.serverPathEdit.getText().toString().trim();

                if (!"".equals(schoolName) && !"".equals(serverPath)) {
                    // selectedSchool is the same object the spinner listener handed over, so it
                    // changes in memory before the database call runs.
                    owner.selectedSchool.setSchoolName(schoolName);
                    owner.selectedSchool.setServiceAddress(serverPath);

                    owner.schoolDb.replaceServiceInfo(owner.selectedSchool);

                    new AlertDialog.Builder(owner)
                            .setTitle("修改成功")
                            .setMessage("你提交的数据已成功修改！")
                            .setCancelable(false)
                            .setPositiveButton("确定", new UpdateServerSuccessDialogListener(this))
                            .show();

                } else {

                    new AlertDialog.Builder(owner)
                            .setTitle("输入错误")
                            .setMessage("学校名称和服务器地址不能为空！")
                            .setCancelable(false)
                            .setPositiveButton("确定", new UpdateServerEmptyDialogListener(this))
                            .show();
                }
            } catch (final Exception e) {
                e.getMessage();
            }

        } else {
            new AlertDialog.Builder(owner)
                    .setTitle("没有选择学校")
                    .setMessage("请选择要修改的学校！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new UpdateServerNoSelectionDialogListener(this))
                    .show();
        }
    }
}
