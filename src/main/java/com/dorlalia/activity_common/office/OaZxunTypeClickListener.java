/*
 * Keeps the key of the last selected item and, on click, opens the screen that key maps to. Keys
 * 01, 02 and 04 open the publish list in unread, query or modify mode. Key 03 opens the
 * send-message screen for publishing. onItemSelected must run before onClick, because the click
 * reads the stored key.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

final class OaZxunTypeClickListener implements View.OnClickListener, ItemSelectListener {
	final GetOaZxunActivity activity;

    OaZxunTypeClickListener(GetOaZxunActivity tzggActivity) {
        activity = tzggActivity;
    }

	@Override
	public final void onItemSelected(ListItem item) {
        activity.detailId = item.getKey();
	}
	
	@Override
	public final void onClick(View widget) {
        // Keys other than these four do nothing, and detailId must be non-null when a click
        // arrives.
        if (activity.detailId.equals("01")) {
            final Intent intent = new Intent(activity.context, GetOaTzggPublishListActivity.class);
            intent.putExtra("type", "unread");
            // The activity's context is cast to Activity, so it must be one.
            AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
        } else if (activity.detailId.equals("02")) {
            final Intent intent = new Intent(activity.context, GetOaTzggPublishListActivity.class);
            intent.putExtra("type", "query");
            AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
        } else if (activity.detailId.equals("03")) {
            final Intent intent = new Intent(activity.context, GetOaTzggSendMessageActivity.class);
            intent.putExtra("action", "tzgg_publish");
            AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
        } else if (activity.detailId.equals("04")) {
            final Intent intent = new Intent(activity.context, GetOaTzggPublishListActivity.class);
            intent.putExtra("type", "modify");
            AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
        }
				
	}
}
