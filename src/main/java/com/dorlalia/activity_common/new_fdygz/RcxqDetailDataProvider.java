/*
 * Builds the detail table for one GetRcxqDetailActivity post from a single JSON object. Each call
 * to load() replaces gradeList (the JSON keys), rowList (the labels shown for them) and postList
 * (one map of the values read). All three are returned in a TripleListResult.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/* 数据提供者 */
final class RcxqDetailDataProvider  implements DataLoader {
    final GetRcxqDetailActivity activity;
	private JSONObject data;
    
	public RcxqDetailDataProvider(GetRcxqDetailActivity activity, JSONObject data) {
		this.activity = activity;
		this.data = data;
	}
	
    @Override
    public final TripleListResult load() {
        activity.postList = new ArrayList<Map<String, String>>(); 
        activity.gradeList = new ArrayList<String>();
		// gradeList and rowList must keep the same length and order, because the label at index i
		// describes key i.
		activity.gradeList.add("gwsm");
		activity.gradeList.add("xcbz");
		activity.gradeList.add("yqzy");
		activity.gradeList.add("yqxl");
		activity.gradeList.add("rs");
		activity.gradeList.add("yxsjstart");
		activity.gradeList.add("yxsjend");
		activity.rowList = new ArrayList<String>();
		activity.rowList.add("岗位说明");
		activity.rowList.add("薪酬标准(元/月)");
		activity.rowList.add("需求专业");
		activity.rowList.add("要求学历");
		activity.rowList.add("人数");
		activity.rowList.add("开始时间");
		activity.rowList.add("结束时间");
		try {
			JSONObject postGrade = null;
		    postGrade = data;
		    Map<String,String> gradeInfo = new HashMap<String,String>();
		    for(int i = 0; i < activity.gradeList.size(); i ++){
			    // A missing key makes getString throw. load() then returns null and postList stays
			    // empty.
			    gradeInfo.put(activity.gradeList.get(i), postGrade.getString(activity.gradeList.get(i)));
		    }
			activity.postList.add(gradeInfo);
		    // 生成数据
			return new TripleListResult(activity.gradeList,
					activity.rowList, activity.postList, null);
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return null;
	}

}
