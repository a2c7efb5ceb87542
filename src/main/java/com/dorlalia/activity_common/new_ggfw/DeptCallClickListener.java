/*
 * Places a phone call to the number stored in the tapped grid entry of the teacher search
 * activity.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class DeptCallClickListener
	implements AdapterView.OnItemClickListener
{
	DeptCallClickListener(GetTeaSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// The position indexes activity.items, the same list the grid adapter shows, so it still
		// matches the visible row after filterItems rewrites that list in place.
		String curNumber = (String)((HashMap)activity.items.get(position)).get("itemTelphone");
		// ACTION_CALL dials at once rather than opening the dialer, which needs the CALL_PHONE
		// permission.
		Intent tellIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + curNumber));
		activity.startActivity(tellIntent);
	}

	final GetTeaSearchActivity activity;
}
