/*
 * Supplies a dialog click listener whose click handler takes no action, whichever button or item
 * index it receives.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor and fixed afterwards, since the field is final.
     */
    final TeaMenuPage page;

    DismissClickListener(TeaMenuPage page) {
        this.page = page;
    }

    /**
     * 空对话框单击处理
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int paramInt) {
    }
}
