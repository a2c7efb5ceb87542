/*
 * Turns a JSON array of attendance records into the three lists a table view needs, and stores
 * each list on the owning activity. load() first resets the activity's monthItems, dateItems and
 * recordItems, so every call rebuilds them from scratch. dateItems holds the JSON keys read from
 * each object, and recordItems holds the column title for the key at the same index. Each JSON
 * object becomes one map keyed by those keys, and the three lists are returned together in a
 * TripleListResult.
 */
package com.dorlalia.activity_common.rs;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 考勤数据解析类
 */
final class BmkqDataParser implements DataLoader {
    /**
     * 父容器
     */
    final GetBmkqActivity activity;
    /**
     * 待解析数据
     */
    private JSONArray jsonData;
    
    public BmkqDataParser(GetBmkqActivity activity, JSONArray jsonData) {
        this.activity = activity;
        this.jsonData = jsonData;
    }

    /**
     * 生成复合列表数据
     */
    @Override
    @SuppressWarnings("unchecked")
    public final TripleListResult load() {
        activity.monthItems = new ArrayList<Map<String, String>>();
        //设置数据显示key及title值
        activity.dateItems = new ArrayList();
        activity.dateItems.add("kqmc");
        activity.dateItems.add("ts");
        activity.dateItems.add("rs");
        activity.recordItems = new ArrayList();
        activity.recordItems.add("考勤名称");
        activity.recordItems.add("天数");
        activity.recordItems.add("人数");
        try {
            // A null or empty array skips the loop, so the result still carries the keys and
            // titles but has no rows.
            if (jsonData != null && jsonData.length() != 0) {
                //每一个项目对应一个map
                for (int i = 0; i < jsonData.length(); i++) {
                    //保存每个项目的值
                    Map<String, String> item = new HashMap<String, String>();
                    // If any object lacks one of the three keys, getString throws and load()
                    // returns null. monthItems then keeps only the rows built before that object.
                    for (int j = 0; j < activity.dateItems.size(); j++) {
                        //通过key获取json数据中对应的值并放入map
                        item.put(activity.dateItems.get(j), jsonData.getJSONObject(i).getString(
                                activity.dateItems.get(j)));
                    }
                    //将一项数据添加到集合中
                    activity.monthItems.add(item);
                }
            }
            //设置复合型对象
            return new TripleListResult(activity.dateItems, activity.recordItems, activity.monthItems, null);
        } catch (Exception e) {
            return null;
        }catch(Throwable e){
            return null;
        }
    }
}
