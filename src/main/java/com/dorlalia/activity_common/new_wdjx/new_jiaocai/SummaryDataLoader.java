/*
 * Builds a one-row summary table from top-level fields of the activity's detailJson. It pairs six
 * keys with matching colon-ended Chinese labels and makes a single map giving each key its value
 * plus 元. Unlike the detail loaders, it returns the parsed JSONObject as the fourth part of the
 * TripleListResult and leaves the activity's list fields untouched.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 教材对账的汇总数据
 * 
 * 
 */

final  class SummaryDataLoader implements DataLoader {
  
	 public SummaryDataLoader(JiaoCaiduizhangActivity activity) {
		
		this.activity = activity;
		array = null;
		jsonObject = null;
	}

	@Override
	public final TripleListResult load() {
		List tableData = new ArrayList();
		ArrayList linears = new ArrayList();
		linears.add("sqyk");
		linears.add("bqck");
		linears.add("bqst");
		linears.add("bqsk");
		linears.add("bqtk");
		linears.add("bqjy");
		ArrayList tableHeaderLabels = new ArrayList();
		tableHeaderLabels.add("上期余款：");
		tableHeaderLabels.add("本期出库：");
		tableHeaderLabels.add("本期收退：");
		tableHeaderLabels.add("本期收款：");
		tableHeaderLabels.add("本期退款：");
		tableHeaderLabels.add("本期结余：");
		try {
			JSONObject object = new JSONObject(activity.detailJson);
			Map map = new HashMap();
			// Each of the six keys must be present at the top level. Otherwise getString throws,
			// the stack trace is printed and null is returned. For example, an sqyk of 100 becomes
			// 100元.
			for (int i = 0; i < linears.size(); i++) {
				map.put(
						(String) linears.get(i),
						(new StringBuilder(String.valueOf(object
								.getString((String) linears.get(i))))).append(
								"元").toString());
			}
			tableData.add(map);
			return new TripleListResult(linears, tableHeaderLabels, tableData,
					object);
		} catch (Exception exception) {

			exception.printStackTrace();
		}
		return null;

	}

	final JiaoCaiduizhangActivity activity;
	JSONArray array;
	JSONObject jsonObject;
}
