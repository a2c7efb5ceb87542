/*
 * Handles a cancel click for one row. It reparses the shared dataJson, reads ydlbdm and xnxqm from
 * that row's ydsq entry and passes both to cancelApply.
 */
package com.dorlalia.activity_common.yidong;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

// Referenced classes of package com.dorlalia.activity_common.yidong:
// StuYidongActivity

final class CancelItemClickListener implements
		android.view.View.OnClickListener {

	final StuYidongActivity owner;

	public CancelItemClickListener(StuYidongActivity activity, int i) {
		owner = activity;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		JSONObject json1;
		try {
			// If dataJson is not valid JSON, the click does nothing.
			json1 = new JSONObject(StuYidongActivity.dataJson);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		String ydlbdm = null;
		String xnxqm = null;
		try {
			// A missing key, or an index past the end of ydsq, throws here, and cancelApply is
			// skipped.
			ydlbdm = json1.getJSONArray("ydsq").getJSONObject(position)
					.getString("ydlbdm");
			xnxqm = json1.getJSONArray("ydsq").getJSONObject(position)
					.getString("xnxqm");

			owner.cancelApply(ydlbdm, xnxqm);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private int position;
}
