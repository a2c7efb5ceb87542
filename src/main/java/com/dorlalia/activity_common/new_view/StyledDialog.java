/*
 * Dialog that applies the R.style.Dialog theme and otherwise behaves as a plain Dialog.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Dialog;
import android.content.Context;

import com.dorlalia.activity_common.R;

public final class StyledDialog extends Dialog {
    public StyledDialog(Context context) {
        super(context, R.style.Dialog);
    }
}
