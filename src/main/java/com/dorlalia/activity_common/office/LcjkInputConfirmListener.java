/*
 * Confirm handler for the transfer form dialog. It finds the EditText tagged "ll_xblr" in the form
 * stored on the activity and reads its text into a local string.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;
import android.widget.EditText;

final class LcjkInputConfirmListener implements
android.content.DialogInterface.OnClickListener {
    final LcjkActionClickListener activity;
    LcjkInputConfirmListener(LcjkActionClickListener activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String xblr="";
        // findViewWithTag returns null when no view carries the tag, and the next line would then
        // throw.
        EditText editText1 = (EditText) activity.activity.formView.findViewWithTag("ll_xblr");
        xblr += editText1.getText();
    }
}
