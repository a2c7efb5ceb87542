/*
 * Runs on the thread that created it and turns the loader's message into a list adapter for the
 * activity.
 */
package com.dorlalia.activity_common.new_swzl.dowloadimage;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class ActivityHandler extends Handler {
	
	final DownLoadMainActivity activity;
	
	ActivityHandler(DownLoadMainActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void handleMessage(Message msg) {
		
		if (msg.what == 0) {
			List imagelists = (List)msg.obj;
			// A null list, from a failed or non-200 fetch, or an empty one leaves the list view
			// unchanged.
			if (imagelists != null && imagelists.size() != 0) {
				activity.adapter = new ImageListAdapter(activity.getApplicationContext(), imagelists, activity.cacheDir);
				activity.listView.setAdapter(activity.adapter);
			}
		}
	}
}
