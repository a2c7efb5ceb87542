/*
 * Empty OK handler for a second alert raised from AddSchoolClickListener; the button press only
 * closes the dialog.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class ProfileDialogNoticeListener implements DialogInterface.OnClickListener {
    final AddSchoolClickListener owner;

    ProfileDialogNoticeListener(final AddSchoolClickListener owner) {
        this.owner = owner;
    }

    @Override public final void onClick(final DialogInterface arg0, final int arg1) {
    }
}
