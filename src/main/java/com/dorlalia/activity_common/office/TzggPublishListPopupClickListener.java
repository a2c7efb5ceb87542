/*
 * On each click, shows a new popup anchored to the stored button, and a refresh from that popup
 * reloads the publish list.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.dorlalia.activity_common.widget.AnchorPopup;

final class TzggPublishListPopupClickListener implements View.OnClickListener {
	final GetOaTzggPublishListActivity activity;
    private Button button;

	public TzggPublishListPopupClickListener(GetOaTzggPublishListActivity tzggPublishListActivity, Button btn) {
		activity = tzggPublishListActivity;
		button = btn;
	}
	
	@Override
	public final void onClick(View widget) {
		// The activity's context must be an Activity for this cast.
		AnchorPopup anchorpopup = new AnchorPopup((Activity) activity.context);
		anchorpopup.setCallback(new TzggPublishListPopupCallback(this));
		anchorpopup.show(button, 1);
	}

}
