/*
 * Builds the workload detail table from one JSON object. load fills the activity's termItems with
 * the JSON keys of the columns and roundItems with the matching header labels, then reads one
 * value per key into a single row map. The result bundles the keys, the headers and that one row;
 * any failure yields null instead.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description 工作量详情表数据装载器
 */
final class WorkloadDataProvider implements DataLoader {

    final WorkloadSearchActivity activity;
    private JSONObject jsonObject;

    public WorkloadDataProvider(WorkloadSearchActivity workloadSearchActivity, JSONObject jsonObject) {
        this.activity = workloadSearchActivity;
        this.jsonObject = jsonObject;
    }

    @Override
    public final TripleListResult load() {
        List<Map<String, String>> rows = new ArrayList<>();

        //存放每一列的JSON的Key值
        activity.termItems = new ArrayList<String>();
        activity.termItems.add("kc");
        activity.termItems.add("js");
        activity.termItems.add("sy");
        activity.termItems.add("sj");
        activity.termItems.add("zxs");
        activity.termItems.add("zc");
        activity.termItems.add("skrs");
        activity.termItems.add("cfjxcs");
        activity.termItems.add("gzl");
        //表头汉字翻译
        activity.roundItems = new ArrayList<String>();
        activity.roundItems.add("课程");
        activity.roundItems.add("讲授课时");
        activity.roundItems.add("实验课时");
        activity.roundItems.add("上机课时");
        activity.roundItems.add("周学时");
        activity.roundItems.add("周次");
        activity.roundItems.add("上课人数");
        activity.roundItems.add("重复教学次数");
        activity.roundItems.add("工作量");

        try {
            //按各列的key取值
            JSONObject json = this.jsonObject;
            Map<String, String> temp1 = new HashMap<String, String>();
            for (int i = 0; i < this.activity.termItems.size(); i++) {
                // getString throws when a key is absent, which falls through to the catch and
                // returns null rather than a partial row.
                temp1.put((String) this.activity.termItems.get(i),
                        json.getString((String) this.activity.termItems.get(i)));
            }
            rows.add(temp1);
            return new TripleListResult(activity.termItems, activity.roundItems, rows, null);
        } catch (Exception e) {
            return null;
        } catch (Throwable e) {
            return null;
        }
    }
}
