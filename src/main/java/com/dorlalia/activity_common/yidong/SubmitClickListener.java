/*
 * Takes the change type and reason codes from the two pickers, the remark typed in the field
 * tagged "bz" and the first term code from the shared dataJson. It sends them to the activity as
 * one single-quoted JSON-style string with cz set to add.
 */
package com.dorlalia.activity_common.yidong;

import android.view.View;
import android.widget.EditText;

import com.dorlalia.model.CodeItem;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitClickListener implements View.OnClickListener {
	final StuYidongActivity activity;

	SubmitClickListener(StuYidongActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		String ydlb = ((CodeItem) activity.typeView.getValue()).getCode();
		String ydyy = ((CodeItem) activity.reasonView.getValue()).getCode();

		String bz = ((EditText) activity.mainTable.findViewWithTag("bz"))
				.getText().toString();
		String xnxq = "";

		try {
			// If dataJson fails to parse or has no xnxq entry, the exception is only printed and
			// xnxq is sent as empty.
			xnxq = new JSONObject(StuYidongActivity.dataJson)
					.getJSONArray("xnxq").getJSONObject(0).getString("dm");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonsm = "{'xnxq':'" + quoteValue(xnxq) + "','ydlb':'"
				+ quoteValue(ydlb) + "','ydyy':'" + quoteValue(ydyy)
				+ "','bz':'" + quoteValue(bz) + "','cz':'add'}";

		activity.submitApply(jsonsm);
	}

	private static String quoteValue(String value) {
		if (value == null) {
			return "";
		}
		// Backslashes are escaped first, so the backslashes added before quotes and line breaks
		// are not doubled; for example it's becomes it\'s.
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\"", "\\\"").replace("\r", "\\r")
				.replace("\n", "\\n");
	}

}
