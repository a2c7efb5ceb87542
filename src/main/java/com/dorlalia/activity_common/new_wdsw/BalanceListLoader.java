/*
 * Turns a JSON response holding a "resultSet" array into table data for Cdzy_Ykt_Ye_Activity. It
 * writes the column keys, the column titles and one map per record straight into the activity's
 * fields, then returns those same lists in a TripleListResult. Any failure while reading makes
 * load return null, but by then the activity fields have already been reset.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class BalanceListLoader implements DataLoader {

    public BalanceListLoader(final Cdzy_Ykt_Ye_Activity activity, final JSONObject data) {
        this.activity = activity;
        
        this.data = data;
    }
    
    final Cdzy_Ykt_Ye_Activity activity;

    private JSONObject data;
    
    @Override
    public final TripleListResult load() {
        // All three lists are replaced before parsing starts, so even a failed load leaves the
        // activity with fresh key and title lists. selectedRows and filteredRows stay
        // index-aligned: key j pairs with title j.
        activity.cachedRows = new ArrayList();
        activity.selectedRows = new ArrayList();
        activity.selectedRows.add("DQYE");
        activity.selectedRows.add("ZCZ");
        activity.filteredRows = new ArrayList();
        activity.filteredRows.add("总余额");
        activity.filteredRows.add("总充值金额");
        
        try {
            int i;
            JSONObject localJSONObject;
            HashMap localHashMap;
            int j;
            JSONArray localJSONArray = this.data.getJSONArray("resultSet");
            // rowCount becomes the number of records, so 3 entries build 3 maps of 2 entries each.
            // If a later record fails, the rows already added stay in cachedRows while load
            // returns null.
            activity.rowCount = localJSONArray.length();
            for (i = 0; i < activity.rowCount; i++) {
                localJSONObject = localJSONArray.getJSONObject(i);
                localHashMap = new HashMap();
                for (j = 0; j < activity.selectedRows
                        .size(); j++)
                    localHashMap.put(((String) activity.selectedRows
                            .get(j)), localJSONObject
                            .getString(activity.selectedRows
                                    .get(j)));
                activity.cachedRows
                        .add(localHashMap);
            }

            return new TripleListResult(activity.selectedRows, activity.filteredRows, activity.cachedRows, null);
        } catch (Exception localException) {
            String tag = Cdzy_Ykt_Ye_Activity.tag;
            localException.toString();
        } catch (Throwable localThrowable) {
        	
        }
        return null;
    }
}
