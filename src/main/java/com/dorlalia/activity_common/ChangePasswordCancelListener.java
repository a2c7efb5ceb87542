/*
 * Closes the password-change screen when its cancel button is pressed, by finishing the owner
 * activity without saving or sending anything.
 */
package com.dorlalia.activity_common;

import android.view.View;

import com.dorlalia.model.UserSession;

/* 关闭修改密码界面的事件监听器 */
final class ChangePasswordCancelListener implements View.OnClickListener {

    final UpdatePasswordActivity owner;

    ChangePasswordCancelListener(final UpdatePasswordActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {

        final boolean isStudent = UserSession.getUserType().equalsIgnoreCase("stu");
        owner.finish();
    }
}
