/*
 * Negative-button listener for TeacherMenu's logout dialog: a click only cancels the dialog,
 * leaving the session as it was.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final TeacherMenu owner;

    CancelDialogClickListener(TeacherMenu teacherMenu) {
        this.owner = teacherMenu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
