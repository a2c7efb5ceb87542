/*
 * Dialog click listener holding a reference to its ShareMenuController, fixed once by the
 * package-private constructor.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.content.DialogInterface;

final class StuDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    final ShareMenuController owner;

    StuDialogClickListener(ShareMenuController owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
