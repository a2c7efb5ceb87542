/*
 * Builds the one-row loan table for GetZxdkActivity from a single JSON object: seven fixed keys,
 * seven titles in the same order, and one map of the object's values. The lists are stored on the
 * activity and returned as a TripleListResult, or load returns null if reading fails.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class LoanInfoLoader implements DataLoader {

    public LoanInfoLoader(final GetZxdkActivity activity, JSONObject data) {
        this.activity = activity;
        
        this.data = data;
    }

    final GetZxdkActivity activity;

    private JSONObject data;
    
    @Override
    public final TripleListResult load() {
        JSONObject localJSONObject = null;
        // The lists are reset before the try, so a failed load still leaves fresh keys and titles
        // and an empty dataRows on the activity.
        activity.dataRows = new ArrayList();
        activity.columnKeys = new ArrayList();
        activity.columnKeys.add("hth");
        activity.columnKeys.add("dkje");
        activity.columnKeys.add("nx");
        activity.columnKeys.add("lv");
        activity.columnKeys.add("lx");
        activity.columnKeys.add("dkrq");
        activity.columnKeys.add("hkrq");
        // columnTitles must stay index-aligned with columnKeys, so a new key needs a title at the
        // same position.
        activity.columnTitles = new ArrayList();
        activity.columnTitles.add("合同号");
        activity.columnTitles.add("贷款金额(元)");
        activity.columnTitles.add("年限");
        activity.columnTitles.add("贷款利率");
        activity.columnTitles.add("利息(元)");
        activity.columnTitles.add("贷款日期");
        activity.columnTitles.add("还款日期");
        try {
            localJSONObject = this.data;
            HashMap localHashMap = new HashMap();
            // If any key is absent from the object, getString throws and load returns null before
            // the row is added.
            for (int i = 0; i < activity.columnKeys.size(); i++)
                localHashMap.put(
                        activity.columnKeys.get(i),
                        localJSONObject.getString(activity.columnKeys
                                .get(i)));
                
            activity.dataRows.add(localHashMap);
            return new TripleListResult(activity.columnKeys, activity.columnTitles, activity.dataRows, null);
        } catch (Exception localException1) {
            return null;
        } catch (Throwable localThrowable){
            return null;
        }

        
    }
}
