/*
 * Handles the submit button on ZhengxuanResult. It collects every checked class from the panels
 * and sends them as one string through SelectionResultStats. A dialog is shown when the reply's
 * txjg is "0", and the results are then reloaded.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.app.AlertDialog;
import android.view.View;

import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.SelectionResultStats;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class ZhengxuanSubmitClickListener implements View.OnClickListener {

	final ZhengxuanResult result;

	ZhengxuanSubmitClickListener(ZhengxuanResult resultActivity) {
		result = resultActivity;
	}

	@Override
	public final void onClick(View view) {
		StringBuffer buffer = new StringBuffer();

		JSONObject j;

		// 拼接勾选课程：kcid|skbj|skbzdm，多门课程以 * 分隔
		for (int i = 0; i < result.panels.size(); i++) {
			// panels.get(i) holds one Boolean per entry of the "zxxq" array in courseJsons.get(i),
			// so index m picks the matching class.
			for (int m = 0; m < ((ArrayList) result.panels.get(i)).size(); m++) {
				try {
					if ((Boolean) ((ArrayList) result.panels.get(i)).get(m)) {
						buffer.append(((JSONObject) result.courseJsons.get(i)).getJSONArray("zxxq").getJSONObject(m).getString("kcid")).append("|");
						buffer.append(((JSONObject) result.courseJsons.get(i)).getJSONArray("zxxq").getJSONObject(m).getString("skbj")).append("|");
						buffer.append(((JSONObject) result.courseJsons.get(i)).getJSONArray("zxxq").getJSONObject(m).getString("skbzdm")).append("*");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// Nothing is sent when no box is checked.
		if (buffer.length() > 0) {
			// Drops the trailing '*': two checked classes give "K1|B1|Z1*K2|B2|Z2".
			buffer.setLength(buffer.toString().length() - 1);

			SelectionResultStats.setUserId(UserSession.current.getUserId());
			SelectionResultStats.setXh(buffer.toString());

			try {
				String ret = SelectionResultStats.loadStatistics();
				j = new JSONObject(ret);
				if (j.getString("txjg").trim().equals("0")) {

					new AlertDialog.Builder(result).setTitle("服务器信息").setMessage(
							"退课成功！").setCancelable(
							false).setPositiveButton("确定", new SubmitDialogOkListener(this)).show();
				}

				// Results reload after any reply that parses, but not when the request or the
				// parsing throws.
				result.refreshResults();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
