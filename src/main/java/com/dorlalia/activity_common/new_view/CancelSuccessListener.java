/*
 * Dialog button listener that, when clicked, casts the context reached through owner.owner to
 * TiaoKeActivity and calls returnToList, so that context must be a TiaoKeActivity.
 */
package com.dorlalia.activity_common.new_view;

import android.content.DialogInterface;

import com.dorlalia.activity_common.new_wdjx.new_tiaoke.TiaoKeActivity;

final class CancelSuccessListener implements DialogInterface.OnClickListener {
    final CancelAdjustClickHandler owner;

    CancelSuccessListener(CancelAdjustClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((TiaoKeActivity)owner.owner.context).returnToList();
    }
}
