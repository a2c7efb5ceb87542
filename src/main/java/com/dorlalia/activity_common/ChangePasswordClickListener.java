/*
 * Checks the three password fields of the change-password screen and, when they pass, hands the
 * request to the owner. The order is old, new, confirm, then equality. The first failure shows a
 * non-cancelable alert and moves focus to that field, so each click reports only one error. On
 * success the parameters go to ChangePwdUrl. The owner then either submits at once or shows a
 * LoadingDialog.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.model.UserSession;
import com.dorlalia.service.account.ChangePwdUrl;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

import java.util.HashMap;
import java.util.Map;

/* 提交修改密码的事件监听器 */
final class ChangePasswordClickListener implements View.OnClickListener {

    final UpdatePasswordActivity owner;

    ChangePasswordClickListener(final UpdatePasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {

        // The texts are kept in owner fields so later callbacks read the same values, such as the
        // success dialog that saves the new password.
        owner.oldPassword = owner.oldPasswordEdit.getText().toString();
        owner.newPassword = owner.newPasswordEdit.getText().toString();
        owner.confirmPassword = owner.confirmPasswordEdit.getText().toString();

        // Blank checks use trim, so "   " counts as empty, but the stored values and the equality
        // test use the untrimmed text, e.g. "abc " and "abc" do not match.
        if ("".equals(owner.oldPassword.trim())) {
            new AlertDialog.Builder(owner)
                    .setTitle("输入错误")
                    .setMessage("旧密码不能为空！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new ChangePasswordOldPwdDialogListener(this))
                    .show();
            owner.oldPasswordEdit.requestFocus();

        } else if ("".equals(owner.newPassword.trim())) {
            new AlertDialog.Builder(owner)
                    .setTitle("输入错误")
                    .setMessage("新密码不能为空！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new ChangePasswordNewPwdDialogListener(this))
                    .show();
            owner.newPasswordEdit.requestFocus();
        } else if ("".equals(owner.confirmPassword.trim())) {
            new AlertDialog.Builder(owner)
                    .setTitle("输入错误")
                    .setMessage("确认新 密码不能为空！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new ChangePasswordConfirmPwdDialogListener(this))
                    .show();
            owner.confirmPasswordEdit.requestFocus();
        } else if (!owner.newPassword.equals(owner.confirmPassword)) {
            new AlertDialog.Builder(owner)
                    .setTitle("输入错误")
                    .setMessage("确认新密码和新密码输入不一致！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new ChangePasswordMismatchDialogListener(this))
                    .show();
            owner.confirmPasswordEdit.requestFocus();
        } else {

            // usertype is sent lower-cased, e.g. "STU" becomes "stu"; both passwords are sent
            // untrimmed.
            final Map<String, String> map = new HashMap<String, String>();
            map.put("usertype", UserSession.getUserType().toLowerCase());
            map.put("userid", UserSession.getUserId());
            map.put("oldpwd", owner.oldPassword);
            map.put("newpwd", owner.newPassword);

            ChangePwdUrl.setParams(map);

            // When the static NetworkClient.appType is "APP_MH", the owner submits directly with
            // its context; otherwise a loading dialog is built with the owner as both arguments
            // and shown.
            if (NetworkClient.appType.equals("APP_MH")) {

                owner.submitPasswordChange(owner.context);

            } else {
                /* 显示进度框 */
                owner.dataLoader = new LoadingDialog(owner, owner);
                owner.dataLoader.showLoadingDialog();
            }
        }
    }
}
