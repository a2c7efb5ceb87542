/*
 * Reads the "jcxx" array from the activity's lastData into one string map per row, keyed by the
 * five names in linears. The rows are sorted and returned with the keys, the header labels and the
 * whole parsed object. Parse failures are printed, and the method returns null.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回数据中的教材信息(jcxx)表格
 * 
 * */
final class JcxxDataLoader implements DataLoader {
    public JcxxDataLoader(JiaoCaiPJTJCXActivity activity) {
	this.activity = activity;
	// Both fields persist between load calls, so if a later call fails to parse, the array from an
	// earlier call is still used.
	jcxxArray = null;
	jcxxObject = null;
}

	@Override
	public final TripleListResult load() {
		List tableData = new ArrayList();
		// linears are the JSON keys and tableHeaderLabels the column titles for them; entry j of
		// one matches entry j of the other.
		ArrayList linears = new ArrayList();
		linears.add("kcmc");
		linears.add("bookname");
		linears.add("sfyp");
		linears.add("kcdm");
		linears.add("bookcode");
		
		ArrayList tableHeaderLabels = new ArrayList();
		tableHeaderLabels.add("课程名称");
		tableHeaderLabels.add("教材名称");
		tableHeaderLabels.add("评价");
		tableHeaderLabels.add("课程代码");
		tableHeaderLabels.add("教材代码");
		
		try
		{
		jcxxObject = new JSONObject(activity.lastData);
		jcxxArray = jcxxObject.getJSONArray("jcxx");
		String s3 = jcxxArray.toString();
		}catch (Exception e){
		    e.printStackTrace();
		}
		
		if (jcxxArray != null) {
			try {
				int countRow = jcxxArray.length();
				for (int i = 0; i < countRow; i++) {
					Map map = new HashMap();
					for (int j = 0; j < linears.size(); j++) {
						// getString throws JSONException when a row lacks any of the five keys,
						// which discards the whole table and returns null.
						map.put(
								(String) linears.get(j),
								jcxxArray.getJSONObject(i).getString(
										(String) linears.get(j)));
					}
					tableData.add(map);
				}
				// Rows are reordered by SfypComparator, so the returned order is the comparator's
				// rather than the JSON array's.
				Collections.sort(tableData,new SfypComparator(activity));
				// The fourth value is the whole parsed object, so callers can read keys other than
				// jcxx.
				return new TripleListResult(linears, tableHeaderLabels, tableData,
						jcxxObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	final JiaoCaiPJTJCXActivity activity;
	JSONArray jcxxArray;
	JSONObject jcxxObject;
}
