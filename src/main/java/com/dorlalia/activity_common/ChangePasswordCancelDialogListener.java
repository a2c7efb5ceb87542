package com.dorlalia.activity_common;

import android.content.DialogInterface;

import com.android.volley.s;

/* 进度框被取消时，取消对应的网络处理 */
final class ChangePasswordCancelDialogListener implements DialogInterface.OnCancelListener {

    final UpdatePasswordActivity owner;
    private final s request;

    ChangePasswordCancelDialogListener(final UpdatePasswordActivity owner, final s request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        final String tag = UpdatePasswordActivity.TAG;
        request.a(owner.context);
    }
}
