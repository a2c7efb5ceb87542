/*
 * Builds a one-row table for GetFdyCfxxDetailActivity from a single JSON object: three fixed keys,
 * their matching titles in the same order, and one map of the object's values. The lists are
 * stored on the activity and returned in a TripleListResult.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class FdyCfxxDetailLoader implements DataLoader {

    public FdyCfxxDetailLoader(final GetFdyCfxxDetailActivity activity, final JSONObject data) {
        this.activity = activity;
        
        this.data = data;
    }
    
    final GetFdyCfxxDetailActivity activity;
    
    private JSONObject data;
    
    @Override
    public final TripleListResult load() {
        JSONObject jsonRoot = null;
        // The activity lists are reset before the try, so after a failure the activity holds the
        // key and title lists but an empty dataRows.
        activity.dataRows = new ArrayList();
        activity.columnKeys = new ArrayList();
        activity.columnKeys.add("cfrq");
        activity.columnKeys.add("cflb");
        activity.columnKeys.add("cfyy");
        activity.columnTitles = new ArrayList();
        activity.columnTitles.add("处分日期");
        activity.columnTitles.add("处分类别");
        activity.columnTitles.add("处分原因");
        try {
            jsonRoot = this.data;
            HashMap map = new HashMap();
            // If a key is missing from the object, getString throws and load returns null without
            // adding the row.
            for (int i = 0; i < activity.columnKeys.size(); i++)
                map.put(activity.columnKeys.get(i), jsonRoot
                        .getString(activity.columnKeys.get(i)));
            activity.dataRows.add(map);
            return new TripleListResult(activity.columnKeys, activity.columnTitles, activity.dataRows, null);
        } catch (Exception e) {
        } catch (Throwable e) {
        	
        }
        return null;
    }
}
