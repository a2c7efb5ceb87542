/*
 * Collects the checked rows of KaoshengMingceActivityNew and hands them to returnSelection. It
 * re-parses the activity's jsonText and pairs checkedStates entry i with "ksmc" element i, so both
 * must keep the same order.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SelectionSubmitListener implements View.OnClickListener {
	JSONObject jsonObj;
	JSONArray jsonArr;
	final KaoshengMingceActivityNew activity;
	public SelectionSubmitListener(KaoshengMingceActivityNew activity){
		this.activity=activity;
		jsonArr = null;
		jsonObj = null;
	}

	@Override
	public void onClick(View v) {
		try {
			JSONObject root = new JSONObject(activity.jsonText);
			String selection = "";
			JSONArray personList = root.getJSONArray("ksmc");
			for(int i =0; i < activity.checkedStates.size(); i++) {
				JSONObject entry = personList.getJSONObject(i);
				boolean checked = (Boolean)activity.checkedStates.get(i);
				if(checked) {
					if(selection != "") {
						selection += ",";
						// Each pick becomes "xm-user_xh-xh", read from the raw JSON; two checked
						// rows give "A-1-x,B-2-y", and no checked rows give "".
						selection += entry.getString("xm")
								+ "-"
								+ entry.getString("user_xh")
								+ "-"
								+ entry.getString("xh");
					} else {
						selection += entry.getString("xm")
								+ "-"
								+ entry.getString("user_xh")
								+ "-"
								+ entry.getString("xh");
					}
				}
			}
			
			activity.returnSelection(selection);
		} catch (JSONException e) {
			// A JSON error is only logged, and no selection is returned.
			e.printStackTrace();
		}
	}

}
