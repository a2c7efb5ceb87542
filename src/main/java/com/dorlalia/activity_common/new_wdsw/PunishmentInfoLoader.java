/*
 * Builds a one-row table for GetCfxxActivity from a single JSON object: three fixed keys, their
 * matching titles in the same order, and one map of the object's values. The lists are stored on
 * the activity and returned in a TripleListResult, or load returns null on failure.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class PunishmentInfoLoader implements DataLoader {

    public PunishmentInfoLoader(final GetCfxxActivity activity, final JSONObject data) {
        this.activity = activity;
        
        this.data = data;
    }
    
    final GetCfxxActivity activity;
    
    private JSONObject data;
    
    @Override
    public final TripleListResult load() {
        JSONObject localJSONObject = null;
        // All three lists are replaced before the try, so after a failure the activity keeps the
        // keys and titles with an empty cachedRows.
        activity.cachedRows = new ArrayList();
        activity.selectedRows = new ArrayList();
        activity.selectedRows.add("cfrq");
        activity.selectedRows.add("cflb");
        activity.selectedRows.add("cfyy");
        activity.filteredRows = new ArrayList();
        activity.filteredRows.add("处分日期");
        activity.filteredRows.add("处分类别");
        activity.filteredRows.add("处分原因");
        try {
            localJSONObject = this.data;
            HashMap localHashMap = new HashMap();
            // If a key is missing from the object, getString throws and load returns null before
            // the row is added.
            for (int i = 0; i < activity.selectedRows
                    .size(); i++)
                localHashMap.put(
                        activity.selectedRows.get(i), 
                        localJSONObject.getString(activity.selectedRows
                                .get(i)));
            activity.cachedRows.add(localHashMap);
            return new TripleListResult(activity.selectedRows, activity.filteredRows, activity.cachedRows, null);
        } catch (Exception localException) {
        } catch (Throwable localThrowable) {
        	
        }
        return null;
    }
}
