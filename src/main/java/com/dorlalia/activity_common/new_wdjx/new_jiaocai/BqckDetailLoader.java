/*
 * Turns the bqckdetail array in the activity's detailJson into table data. The data is a list of
 * JSON keys, a matching list of header labels, and one map per array element. All three are
 * written onto the shared activity fields and returned together in a TripleListResult whose fourth
 * part is null.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析本期出库明细(bqckdetail)
 * 
 * 
 */

final class BqckDetailLoader implements DataLoader {

	public BqckDetailLoader(JiaoCaiduizhangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final TripleListResult load() {
		// The key list and the label list are rebuilt on every call and must stay index-aligned,
		// so key j is shown under label j.
		activity.bookOutList = new ArrayList();
		activity.refundList = new ArrayList();
		activity.refundList.add("jcmc");
		activity.refundList.add("cks");
		activity.refundList.add("je");
		activity.receiptList = new ArrayList();
		activity.receiptList.add("教材名称");
		activity.receiptList.add("出库数");
		activity.receiptList.add("金额");
		try {
			JSONObject json_Q = new JSONObject(activity.detailJson);

			JSONArray jsonArray = json_Q.getJSONArray("bqckdetail");
			String value = jsonArray.toString();
			// counter is overwritten with the number of rows in bqckdetail before any row is
			// parsed.
			activity.counter = jsonArray.length();
			for (int i = 0; i < activity.counter; i++) {
				Map bookOutMap = new HashMap();
				// Only the je amount gets a 元 suffix; for example, a je of 12.5 is stored as
				// 12.5元, while jcmc and cks are copied as read.
				for (int j = 0; j < activity.refundList.size(); j++)
					if (((String) activity.refundList.get(j)).equals("je"))
						bookOutMap.put(
								(String) activity.refundList.get(j),
								(new StringBuilder(String.valueOf(jsonArray
										.getJSONObject(i)
										.getString(
												(String) activity.refundList
														.get(j))))).append("元")
										.toString());
					else
						bookOutMap.put((String) activity.refundList.get(j),
								jsonArray.getJSONObject(i).getString(
										(String) activity.refundList.get(j)));
				activity.bookOutList.add(bookOutMap);
			}
			return new TripleListResult(activity.refundList,
					activity.receiptList, activity.bookOutList, null);

		} catch (Exception exception) {

		} catch (Throwable throwable) {
		}
		// Parsing failures, such as a missing key, end here. The key and label lists set above
		// stay on the activity, and bookOutList holds only the rows parsed before the failure.
		return null;

	}

	final JiaoCaiduizhangActivity activity;

}
