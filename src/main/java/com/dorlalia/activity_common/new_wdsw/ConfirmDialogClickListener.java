/*
 * Click handler that opens an AnchorPopup anchored to the given button and wires it to
 * ConfirmDialogCallback, so a refresh from the popup calls the activity's loadData.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class ConfirmDialogClickListener implements View.OnClickListener {

    public ConfirmDialogClickListener(final Cdzy_Ykt_Jy_Activity activity, final Button button) {
        this.activity = activity;
        this.button = button;
        
    }
    
    final Cdzy_Ykt_Jy_Activity activity;

    private Button button;
    
    @Override
    public final void onClick(View v) {
        // activity.context must be an Activity instance, or this cast throws.
        AnchorPopup popup = new AnchorPopup((Activity) activity.context);
        popup.setCallback(new ConfirmDialogCallback(this));
        popup.show(button, 1);
    }
}
