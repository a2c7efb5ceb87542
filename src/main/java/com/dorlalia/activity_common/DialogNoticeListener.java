/*
 * Empty OK handler for an alert raised from AddSchoolClickListener; pressing the button only lets
 * the dialog close itself.
 */
package com.dorlalia.activity_common;

import android.content.DialogInterface;

final class DialogNoticeListener implements DialogInterface.OnClickListener {
    final AddSchoolClickListener owner;

    DialogNoticeListener(final AddSchoolClickListener owner) {
        this.owner = owner;
    }

    @Override public final void onClick(final DialogInterface arg0, final int arg1) {
    }
}
