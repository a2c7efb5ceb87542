/*
 * Turns a JSON response holding a "resultSet" array into table data for Cdzy_Ykt_Jy_Activity. It
 * uses four fixed keys and four matching titles and builds one map per record. Everything is
 * written to the activity's fields and returned as a TripleListResult, or load returns null if
 * reading fails.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class TransactionListLoader implements DataLoader {

    public TransactionListLoader(final Cdzy_Ykt_Jy_Activity activity, final JSONObject data) {
        this.activity = activity;
        
        this.data = data;
    }
 
    final Cdzy_Ykt_Jy_Activity activity;

    private JSONObject data;
    
    @Override
    public final TripleListResult load() {
        // The lists are replaced before parsing, so a failed load still leaves fresh keys and
        // titles on the activity. selectedItems and filteredItems stay index-aligned: key j pairs
        // with title j.
        activity.dataRows = new ArrayList();
        activity.selectedItems = new ArrayList();
        activity.selectedItems.add("JYLX");
        activity.selectedItems.add("JYSJ");
        activity.selectedItems.add("JYJE");
        activity.selectedItems.add("JYDD");
        activity.filteredItems = new ArrayList();
        activity.filteredItems.add("交易类型");
        activity.filteredItems.add("交易时间");
        activity.filteredItems.add("交易金额");
        activity.filteredItems.add("交易地点");
        try {
            JSONArray localJSONArray = this.data .getJSONArray("resultSet");
            // pageNo receives the number of records in this response, not a page index; 5 records
            // give 5 maps of four entries each.
            activity.pageNo = localJSONArray.length();
            for (int i = 0; i < activity.pageNo; i++) {
                JSONObject localJSONObject = localJSONArray.getJSONObject(i);
                Map localHashMap = new HashMap();
                for (int j = 0; j < activity.selectedItems
                        .size(); j++)
                    localHashMap.put(((String) activity.selectedItems
                            .get(j)), localJSONObject
                            .getString(activity.selectedItems
                                    .get(j)));
                // If a later record lacks a key, the rows already added stay in dataRows while
                // load returns null.
                activity.dataRows
                        .add(localHashMap);
            }

            return new TripleListResult(activity.selectedItems, activity.filteredItems, activity.dataRows, null);
        } catch (Exception localException) {
            String tag = Cdzy_Ykt_Jy_Activity.tag;
            localException.toString();
        } catch (Throwable localThrowable) {
        	
        }
        return null;
    }
}
