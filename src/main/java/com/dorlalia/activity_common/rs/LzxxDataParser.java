/*
 * Converts a JSON array of name/value records into the three lists a table view needs, and stores
 * each list on the owning activity. load() resets firstList, secondList and thirdList on every
 * call. secondList holds the JSON keys read from each object, thirdList holds the column title for
 * the key at the same index, and firstList holds one map per object. The three lists are returned
 * in a TripleListResult whose last slot is null.
 */
package com.dorlalia.activity_common.rs;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 字段名称/字段值数据解析类
 */
final class LzxxDataParser implements DataLoader {
    /**
     * 父容器
     */
    final GetLzxxActivity activity;
    /**
     * 待解析数据
     */
    private JSONArray jsonData;
    
    public LzxxDataParser(GetLzxxActivity activity, JSONArray jsonData) {
        this.activity = activity;
        this.jsonData = jsonData;
    }

    /**
     * 生成复合列表数据
     */
    @Override
    @SuppressWarnings("unchecked")
    public final TripleListResult load() {
        activity.firstList = new ArrayList<Map<String, String>>();
        //设置数据显示key及title值
        activity.secondList = new ArrayList();
        activity.secondList.add("name");
        activity.secondList.add("value");
        activity.thirdList = new ArrayList();
        activity.thirdList.add("字段名称");
        activity.thirdList.add("字段值");
        try {
            // Null or empty input leaves firstList empty but still returns the keys and titles.
            if (jsonData != null && jsonData.length() != 0) {
                //每一个项目对应一个map
                for (int i = 0; i < jsonData.length(); i++) {
                    //保存每个项目的值
                    Map<String, String> item = new HashMap<String, String>();
                    // If an object lacks name or value, getString throws and load() returns null.
                    // firstList then holds only the rows built before that object.
                    for (int j = 0; j < activity.secondList.size(); j++) {
                        //通过key获取json数据中对应的值并放入map
                        item.put(activity.secondList.get(j), jsonData.getJSONObject(i).getString(
                                activity.secondList.get(j)));
                    }
                    //将一项数据添加到集合中
                    activity.firstList.add(item);
                }
            }
            //设置复合型对象
            return new TripleListResult(activity.secondList, activity.thirdList, activity.firstList, null);
        } catch (Exception e) {
            return null;
        }catch(Throwable e){
            return null;
        }
    }
}
