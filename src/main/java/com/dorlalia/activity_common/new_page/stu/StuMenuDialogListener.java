/*
 * Serves as the positive-button listener for StuMenu's under-construction alert; its handler is
 * empty, so the button only dismisses the dialog.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

final class StuMenuDialogListener implements android.content.DialogInterface.OnClickListener
{
    final StuMenu owner;

    StuMenuDialogListener(StuMenu paramStuMenu)
    {
        this.owner = paramStuMenu;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
