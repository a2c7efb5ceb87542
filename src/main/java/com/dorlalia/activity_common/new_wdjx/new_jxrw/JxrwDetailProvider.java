/*
 * Supplies the table data for one teaching-task row. load chooses column keys and header labels by
 * the activity's category and stores them in the activity's shared fields. It then builds a
 * single-row map from the JSONObject given at construction and returns the keys, labels and rows
 * as a TripleListResult. Each call assigns fresh lists to those fields, so a later provider
 * replaces the activity's lists without changing the ones an earlier result already holds.
 */
package com.dorlalia.activity_common.new_wdjx.new_jxrw;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class JxrwDetailProvider implements DataLoader {
    final JxrwDetailActivity activity;
    private JSONObject row;

    public JxrwDetailProvider(JxrwDetailActivity activity, JSONObject row) {
        this.activity = activity;
        this.row = row;
    }

    @Override
    public final TripleListResult load() {
        activity.tableRows = new ArrayList();
        // The link category gets three columns and any other category gets ten; keys and labels
        // are matched by index, so both lists must keep the same length and order.
        if(activity.category.equals("环节")){
        	//环节 表头为学分，周数，环节类别
            activity.fieldKeys = new ArrayList();
            activity.fieldKeys.add("xf");
            activity.fieldKeys.add("jsxs");
            activity.fieldKeys.add("skfs");
            activity.fieldLabels = new ArrayList();
            activity.fieldLabels.add("学分");
            activity.fieldLabels.add("周数");
            activity.fieldLabels.add("环节类别");
        }else{
        	//课程 表头为学分，总学时，讲授，实验，上机，其他，周学时，周数，单双周，上课方式
            activity.fieldKeys = new ArrayList();
            activity.fieldKeys.add("xf");
            activity.fieldKeys.add("sumxs");
            // The key "jsxs" appears in both branches but carries the label 周数 in the link layout
            // and 讲授学时 here.
            activity.fieldKeys.add("jsxs");
            activity.fieldKeys.add("syxs");
            activity.fieldKeys.add("sjxs");
            activity.fieldKeys.add("qtxs");
            activity.fieldKeys.add("zxs");
            activity.fieldKeys.add("zs");
            activity.fieldKeys.add("dsz");
            activity.fieldKeys.add("skfs");
            activity.fieldLabels = new ArrayList();
            activity.fieldLabels.add("学分");
            activity.fieldLabels.add("总学时");
            activity.fieldLabels.add("讲授学时");
            activity.fieldLabels.add("实验学时");
            activity.fieldLabels.add("上机学时");
            activity.fieldLabels.add("其他学时");
            activity.fieldLabels.add("周学时");
            activity.fieldLabels.add("周数");
            activity.fieldLabels.add("单双周");
            activity.fieldLabels.add("上课方式");
        }
        
        JSONObject item = this.row; 

        try {
            Map row0 = new HashMap();
            for (int i = 0; i < activity.fieldKeys.size(); i++) {
                // getString throws when a key is missing, e.g. a course row without "dsz"; that is
                // caught below, so no row is added and load returns null.
                row0.put(activity.fieldKeys.get(i), item.getString((String) activity.fieldKeys.get(i)));
            }
            activity.tableRows.add(row0);
    	   return new TripleListResult(activity.fieldKeys, activity.fieldLabels, activity.tableRows, null);

        } catch (Exception e) {
        } catch (Throwable e) {
        }
		return null;
    }

}
