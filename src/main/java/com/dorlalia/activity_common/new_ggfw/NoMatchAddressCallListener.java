/*
 * Tapping a row places a phone call to that row's number. The row position indexes the activity's
 * depList, whose HashMap entries hold the number under itemTelphone. ACTION_CALL dials at once, so
 * it needs the CALL_PHONE permission.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class NoMatchAddressCallListener implements AdapterView.OnItemClickListener {
	final GetAddressListActivity activity;

	NoMatchAddressCallListener(GetAddressListActivity getAddressListActivity) {
		this.activity = getAddressListActivity;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position, long l) {
		String phoneValue = (String) ((HashMap) activity.depList.get(position)).get("itemTelphone");
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneValue));
		activity.startActivity(intent);
	}
}
