/*
 * When its dialog button is pressed, stores the new password held by the owner screen into
 * UserSession and then finishes that screen; nothing is sent over the network here.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

import com.dorlalia.model.UserSession;

final class ChangePasswordLogoutListener implements DialogInterface.OnClickListener {
    final UpdatePasswordActivity owner;

    ChangePasswordLogoutListener(final UpdatePasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {

        UserSession.savePassword(owner.newPassword);
        final boolean isStudent = UserSession.getUserType().equalsIgnoreCase("stu");
        owner.finish();
    }
}
