/*
 * Opens KaochangInfoLuruActivity for the row whose JSON was captured when the listener was
 * created, passing its kslc, pcdm, jsdm and kcdm values as string extras.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击“提交”按钮，进入该批次的考场信息录入
 */
final class KaoChangInfoLuruClickListener implements View.OnClickListener {
	final KaoChangInfoSearchActivityNew activity;
	private JSONObject json;

	KaoChangInfoLuruClickListener(KaoChangInfoSearchActivityNew activity, JSONObject json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, KaochangInfoLuruActivity.class);
		Bundle bundle = new Bundle();
		// getString throws when any of the four keys is missing, and the catch then skips
		// startActivity, so a tap on such a row opens nothing.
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
