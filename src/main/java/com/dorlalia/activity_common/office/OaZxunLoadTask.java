/*
 * Runs the activity's loadNextPage and posts the resulting list to its handler.
 */
package com.dorlalia.activity_common.office;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class OaZxunLoadTask implements Runnable {
	final GetOaZxunActivity activity;

	OaZxunLoadTask(GetOaZxunActivity zxunActivity) {
		activity = zxunActivity;
	}

	@Override
	public final void run() {
		List arraylist = new ArrayList();
		arraylist = activity.loadNextPage();
		Message msg = new Message();
		// A what of 4 tags the message for the handler, arg1 carries the list size and obj carries
		// the list itself.
		msg.what = 4;
		msg.arg1 = arraylist.size();
		msg.obj = arraylist;
		activity.handler.sendMessage(msg);
	}
}
