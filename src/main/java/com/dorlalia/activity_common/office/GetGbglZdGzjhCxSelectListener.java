/*
 * On click, builds an AnchorPopup from the activity's context and shows it at the stored button.
 * It also registers a GetGbglZdGzjhCxRefreshListener, which uses this listener's activity to set
 * the list action and show a loading dialog.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class GetGbglZdGzjhCxSelectListener implements View.OnClickListener {

    final GetGbglZdGzjhCxActivity activity;
    private Button button;

    public GetGbglZdGzjhCxSelectListener(GetGbglZdGzjhCxActivity activity, Button button) {
        this.activity = activity;
        this.button = button;

    }

    @Override
    public final void onClick(View view) {
        AnchorPopup anchorPopup = new AnchorPopup((Activity) activity.context);
        anchorPopup.setCallback(new GetGbglZdGzjhCxRefreshListener(this));

        anchorPopup.show(button, 3);

    }
}
