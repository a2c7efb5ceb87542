/*
 * Builds the same three-part table as BqckDetailLoader, here from the bqskdetail array. It uses
 * the keys skrq, jsr and skje, their Chinese header labels, and one map per element. The results
 * are stored on the activity fields and returned in a TripleListResult with a null fourth part.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final  class BqskDetailLoader implements DataLoader {

	public BqskDetailLoader(JiaoCaiduizhangActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final TripleListResult load() {
		activity.bookOutList = new ArrayList();
		activity.refundList = new ArrayList();
		activity.refundList.add("skrq");
		activity.refundList.add("jsr");
		activity.refundList.add("skje");
		activity.receiptList = new ArrayList();
		activity.receiptList.add("收款日期");
		activity.receiptList.add("收款人");
		activity.receiptList.add("金额");
		try {
			JSONObject json_Q = new JSONObject(activity.detailJson);

			JSONArray jsonArray = json_Q.getJSONArray("bqskdetail");
			String value = jsonArray.toString();
			activity.counter = jsonArray.length();
			for (int i = 0; i < activity.counter; i++) {
				Map bookOutMap = new HashMap();
				// Every value, including the skje amount, is stored as read, with no 元 suffix.
				for (int j = 0; j < activity.refundList.size(); j++) {
					bookOutMap.put((String) activity.refundList.get(j),
							jsonArray.getJSONObject(i).getString(
									(String) activity.refundList.get(j)));

				}
				activity.bookOutList.add(bookOutMap);
			}
			return new TripleListResult(activity.refundList, activity.receiptList,
					activity.bookOutList, null);

		} catch (Exception exception) {

		} catch (Throwable throwable) {
		}
		// Any parse failure, such as an element lacking one of the three keys, ends here with
		// null.
		return null;

	}

	final JiaoCaiduizhangActivity activity;

}
