/*
 * Reads the server's JSON reply to a password change and shows one of three alerts. A "state" of
 * "1" leads to a dialog that saves the new password and closes the screen. Any other state, or a
 * null response, shows the old-password error. A missing "state" key raises JSONException and
 * shows the same message. Each alert's listener gets the progress dialog so it can be dismissed
 * when the user taps OK.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/* 请求成功时的网络事件监听器 */
final class ChangePasswordResponseListener implements Response.Listener {

    final UpdatePasswordActivity owner;
    private final ProgressDialog progressDialog;

    ChangePasswordResponseListener(final UpdatePasswordActivity owner, final ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(final Object response) {

        final JSONObject jsonObject = (JSONObject) response;

        try {
            // getString also turns a numeric 1 into "1", so both forms count as success; the null
            // check keeps an empty reply away from getString.
            if (jsonObject != null && "1".equals(jsonObject.getString("state"))) {

                new AlertDialog.Builder(owner)
                        .setTitle("修改成功")
                        .setMessage("密码修改成功！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new ChangePasswordSuccessDialogListener(this, progressDialog))
                        .show();
            } else {
                new AlertDialog.Builder(owner)
                        .setTitle("输入错误")
                        .setMessage("旧密码输入错误！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new ChangePasswordFailDialogListener(this, progressDialog))
                        .show();
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            new AlertDialog.Builder(owner)
                    .setTitle("输入错误")
                    .setMessage("旧密码输入错误！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new ChangePasswordErrorDialogListener(this, progressDialog))
                    .show();
        }
    }
}
