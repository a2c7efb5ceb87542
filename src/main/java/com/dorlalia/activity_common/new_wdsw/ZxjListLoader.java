/*
 * Converts a JSON array of records into a TripleListResult with two keys, two titles in the same
 * order and one map per record. Unlike the other loaders in this package, it keeps its lists local
 * and writes nothing to GetZxjActivity.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class ZxjListLoader implements DataLoader {

    public ZxjListLoader(final GetZxjActivity activity, final JSONArray data) {
        this.activity = activity;
        this.m_jsonArray = null;
        this.m_jbt = null;
        
        this.data = data;
    }

    JSONArray m_jsonArray;

    JSONObject m_jbt;

    final GetZxjActivity activity;

    private JSONArray data;
    
    @Override
    public final TripleListResult load() {
        List localList;
        JSONObject localJSONObject;

        localList = new ArrayList();
        ArrayList localArrayList1 = new ArrayList();
        localArrayList1.add("zxjmc");
        localArrayList1.add("je");
        ArrayList localArrayList2 = new ArrayList();
        localArrayList2.add("助学金");
        localArrayList2.add("金额(元)");
        try {
            JSONArray localJSONArray = data;
            // A null or empty array is not treated as an error: load returns a result with an
            // empty row list rather than null.
            if (localJSONArray != null)
                if (localJSONArray.length() != 0) {
                    for (int i = 0; i < localJSONArray.length(); i++) {
                        localJSONObject = localJSONArray
                                .getJSONObject(i);
                        HashMap localHashMap1 = new HashMap();
                        // Each record must hold both keys. A single missing key makes load return
                        // null, and any rows already built are discarded.
                        for (int h = 0; h < localArrayList1.size(); h++) {
                            localHashMap1.put((String) localArrayList1.get(h),
                                    localJSONObject
                                            .getString((String) localArrayList1
                                                    .get(h)));
                        }
                        localList.add(localHashMap1);
                    }
                }
            // Three records give a row list of 3 maps, each with entries for both keys.
            return new TripleListResult(localArrayList1, localArrayList2, localList, null);
        } catch (Exception localException1) {
            return null;
        } catch (Throwable localThrowable) {

            return null;
        }
    }
}
