/*
 * Click handler that opens AttachmentListActivity, passing the held JSON object as a string under
 * the data extra and fj under the action extra.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

final class GetDbgzDealAttachmentClickListener implements View.OnClickListener{
	GetDbgzDealAttachmentClickListener(GetDbgzDealActivity activity, JSONObject data){
		this.activity = activity;
		this.data = data;
	}
	
	final GetDbgzDealActivity activity;
	
	private final JSONObject data;

	@Override
	public void onClick(View v) {
    	Intent intent = new Intent();
    	intent.putExtra("data", data.toString());
    	intent.putExtra("action", "fj"); 
    	intent.setClass(activity.context, AttachmentListActivity.class);
    	// The activity's context field is cast to Activity to start the screen, so it must hold an
    	// Activity or the cast throws ClassCastException.
    	Activity ai = (Activity) activity.context;
    	ai.startActivity(intent);
	}
}
