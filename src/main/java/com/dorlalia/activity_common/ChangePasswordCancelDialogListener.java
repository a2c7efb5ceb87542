/*
 * Cancels pending password-change network work when the progress dialog is cancelled, by asking
 * the shared Volley queue to drop the matching requests.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

import com.android.volley.RequestQueue;

/* 进度框被取消时，取消对应的网络处理 */
final class ChangePasswordCancelDialogListener implements DialogInterface.OnCancelListener {

    final UpdatePasswordActivity owner;
    private final RequestQueue request;

    ChangePasswordCancelDialogListener(final UpdatePasswordActivity owner, final RequestQueue request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        final String tag = UpdatePasswordActivity.TAG;
        // Only requests whose tag equals owner.context are cancelled; requests with any other tag
        // keep running.
        request.cancelAll(owner.context);
    }
}
