/*
 * Reacts to a failed password-change Volley request by showing a non-cancelable "old password
 * wrong" alert. Its OK listener receives the same progress dialog so it can be dismissed once the
 * user confirms.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/* 请求失败时的网络事件监听器 */
final class ChangePasswordErrorListener implements Response.ErrorListener {

    final UpdatePasswordActivity owner;
    private final ProgressDialog progressDialog;

    ChangePasswordErrorListener(final UpdatePasswordActivity owner, final ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        // The string built from the error is discarded, so the alert text is the same whatever the
        // failure was.
        error.toString();
        new AlertDialog.Builder(owner)
                .setTitle("输入错误")
                .setMessage("旧密码输入错误！")
                .setCancelable(false)
                .setPositiveButton("确定", new ChangePasswordErrorDialogOkListener(this, progressDialog))
                .show();
    }
}
