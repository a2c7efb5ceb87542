/*
 * Answers the positive button of the under-construction alert that LostFoundMenu builds; its click
 * handler is empty, so pressing the button only dismisses the dialog.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

final class LostFoundDialogListener implements android.content.DialogInterface.OnClickListener
{
    final LostFoundMenu owner;

    LostFoundDialogListener(LostFoundMenu paramLostFoundMenu)
    {
        this.owner = paramLostFoundMenu;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
