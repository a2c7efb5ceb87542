/*
 * Restores the activity window to full opacity once the week picker popup closes.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class PickerDismissListener implements PopupWindow.OnDismissListener{
    final WeekPickerClickListener picker;

    PickerDismissListener(WeekPickerClickListener picker) {
        this.picker = picker;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = picker.activity.getWindow().getAttributes();
        // 1.0f is fully opaque; the edited params take effect only when passed back through
        // setAttributes.
        lp.alpha=1.0f;
        picker.activity.getWindow().setAttributes(lp);
    }
}
