/*
 * Dialog button listener whose click does nothing beyond the dialog's default dismissal; it keeps
 * the WsbxMenuPage it was given.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final WsbxMenuPage owner;
    
    EmptyDialogClickListener(WsbxMenuPage menuPage) {
        this.owner = menuPage;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 空逻辑
    }
}
