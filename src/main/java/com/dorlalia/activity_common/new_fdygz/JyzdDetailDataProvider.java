/*
 * Builds the detail table for one GetJyzdDetailActivity record from a single JSON object. Each
 * call to load() replaces the activity's three lists: the JSON keys to read, their display labels,
 * and a one-row list of the values read under those keys. The same lists are returned in a
 * TripleListResult with null as its fourth argument.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/* 数据提供者 */
final class JyzdDetailDataProvider  implements DataLoader {
    final GetJyzdDetailActivity activity;
	private JSONObject data;
    
	public JyzdDetailDataProvider(GetJyzdDetailActivity activity, JSONObject data) {
		this.activity = activity;
		this.data = data;
	}
	
    @Override
    public final TripleListResult load() {
        activity.activityList = new ArrayList<Map<String, String>>();
        activity.contentList = new ArrayList<String>();
        // contentList and detailList are parallel: the label at index i names the value read under
        // key i, so a new field needs an entry in both lists at the same position.
        activity.contentList.add("zjr");
        activity.contentList.add("start_time");
        activity.contentList.add("end_time");
        activity.contentList.add("pxdd");
        activity.contentList.add("pxnr");
        activity.contentList.add("cjry");
        activity.contentList.add("jbdwmc");
        activity.contentList.add("bz");        
		activity.detailList = new ArrayList<String>();
		activity.detailList.add("主讲人");
		activity.detailList.add("开始时间");
		activity.detailList.add("结束时间");
		activity.detailList.add("地点");
		activity.detailList.add("培训内容");
		activity.detailList.add("参加人员");
		activity.detailList.add("举办单位");
		activity.detailList.add("备注");
		try {
			JSONObject postActivity = null;
		    postActivity = data;
		    Map<String,String> activityInfo = new HashMap<String,String>();
		    for(int i = 0; i < activity.contentList.size(); i ++){
		    	// getString throws if any key is missing. The catch then makes load() return null,
		    	// and the activity keeps its new key and label lists with an empty activityList.
		    	activityInfo.put(activity.contentList.get(i), postActivity.getString(activity.contentList.get(i)));
		    }
		    activity.activityList.add(activityInfo);
		    // 生成数据
			return new TripleListResult(activity.contentList,
					activity.detailList, activity.activityList, null);
		} catch (Exception e) {
		} catch (Throwable e) {
		}
		return null;
	}

}
