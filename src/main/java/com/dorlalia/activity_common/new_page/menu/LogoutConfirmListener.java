/*
 * Positive-button listener for TeacherMenu's logout dialog: a click passes the owning menu's
 * context straight to AppUtils.logout, with no further checks.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

import com.dorlalia.util.AppUtils;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final TeacherMenu owner;

    LogoutConfirmListener(TeacherMenu teacherMenu) {
        this.owner = teacherMenu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.logout(owner.context);
    }
}
