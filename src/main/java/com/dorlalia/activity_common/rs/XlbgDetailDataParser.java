/*
 * Parses the activity's data string into the three lists a table view needs, and stores each list
 * on the activity. load() rebuilds keys (eight JSON field names), titles (the heading for the key
 * at the same index) and rows (one map per JSON object). It also sets count to the number of
 * objects and returns the lists in a TripleListResult.
 */
package com.dorlalia.activity_common.rs;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 学历数据解析类
 */
final class XlbgDetailDataParser implements DataLoader {
    /**
     * 父容器
     */
    final GetXlbgDetailActivity activity;

    public XlbgDetailDataParser(GetXlbgDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 生成复合列表数据
     */
    @Override
    @SuppressWarnings("unchecked")
    public final TripleListResult load() {
        activity.rows = new ArrayList<Map<String, String>>();
        //设置数据显示key及title值
        activity.keys = new ArrayList();
        activity.keys.add("xl");
        activity.keys.add("byxx");
        activity.keys.add("sxzy");
        activity.keys.add("rxrq");
        activity.keys.add("byrq");
        activity.keys.add("xxxs");
        activity.keys.add("xxfs");
        activity.keys.add("xz");

        // titles must keep the same length and order as keys, because each title labels the key at
        // its index.
        activity.titles = new ArrayList();
        activity.titles.add("学历");
        activity.titles.add("毕业学校");
        activity.titles.add("所学专业");
        activity.titles.add("入学日期");
        activity.titles.add("毕业日期");
        activity.titles.add("学习形式");
        activity.titles.add("学习方式");
        activity.titles.add("学制");
        try {
            //转换数据类型至Json数组
            JSONArray jsonArr = new JSONArray(activity.data);
            //记录数据项个数
            activity.count = jsonArr.length();
            //处理每一项数据
            for (int i = 0; i < activity.count; i++) {
                //保存每个项目的值
                Map<String, String> row = new HashMap<String, String>();
                // count is set before any row is read. For example, three objects where the second
                // lacks xz leave count at 3 with one row in rows, and load() returns null.
                for (int j = 0; j < activity.keys.size(); j++) {
                    //通过key获取json数据中对应的值并放入map
                    row.put(activity.keys.get(j), jsonArr.getJSONObject(i).getString(activity.keys.get(j)));
                }
                //将一项数据添加到集合中
                activity.rows.add(row);
            }
            //设置复合型对象
            return new TripleListResult(activity.keys, activity.titles, activity.rows, null);
        } catch (Exception e) {
            return null;
        }catch(Throwable e){
            return null;
        }
    }
}
