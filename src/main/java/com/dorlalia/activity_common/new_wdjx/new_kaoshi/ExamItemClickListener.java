/*
 * Opens GetKaoChangDetailInfoActivity for one exam entry when its view is clicked, passing four
 * values copied from that entry's JSON object as intent extras.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class ExamItemClickListener implements View.OnClickListener {
	final GetKaoChangInfoSearchActivity activity;
	private JSONObject json;

	public ExamItemClickListener(
			GetKaoChangInfoSearchActivity activity,
			JSONObject json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity,
				GetKaoChangDetailInfoActivity.class);
		Bundle bundle = new Bundle();
		// All four keys are read before startActivity, so if any one is missing the JSONException
		// skips navigation entirely rather than opening the screen with partial extras.
		try {
			bundle.putString("kslc", this.json.getString("kslc"));
			bundle.putString("pcdm", this.json.getString("pcdm"));
			bundle.putString("jsdm", this.json.getString("jsdm"));
			bundle.putString("kcdm", this.json.getString("kcdm"));
			intent.putExtras(bundle);

			this.activity.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
