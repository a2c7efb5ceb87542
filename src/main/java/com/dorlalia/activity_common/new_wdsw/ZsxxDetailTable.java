/*
 * Builds a one-row table for GetFdyZsxxDetailActivity from a single JSON object. Unlike the other
 * loaders, it writes its lists into the activity's headerItems, bodyItems and footerItems fields,
 * so the activity keeps them after load, and it passes those same lists to TripleListResult.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class ZsxxDetailTable implements DataLoader {
    private JSONObject jsonObject = null;
    final GetFdyZsxxDetailActivity activity;

    public ZsxxDetailTable(GetFdyZsxxDetailActivity activity, JSONObject jsonObject2) {
        this.activity = activity;
        jsonObject = jsonObject2;
    }

    @Override
    public TripleListResult load() {
        // Each call replaces all three lists, so list references taken from an earlier load no
        // longer match the activity's fields.
        activity.headerItems = new ArrayList<Map<String, String>>();

        activity.bodyItems = new ArrayList<String>();
        activity.bodyItems.add("dymc");
        activity.bodyItems.add("lcmc");
        activity.bodyItems.add("ssmc");
        activity.bodyItems.add("cwh");
        activity.bodyItems.add("flag");
        activity.bodyItems.add("blsj");

        activity.footerItems = new ArrayList<String>();
        activity.footerItems.add("单元");
        activity.footerItems.add("楼层");
        activity.footerItems.add("宿舍");
        activity.footerItems.add("床位号");
        activity.footerItems.add("入住/退住");
        activity.footerItems.add("办理时间");

        TripleListResult result = null;
        try {
            // Add row to table data
            JSONObject jsonObject2 = jsonObject;
            Map<String, String> rowData = new HashMap<String, String>();
            // bodyItems serves as the key list: each of the six fields is read from the object and
            // stored under the same name, and footerItems holds the matching titles in the same
            // order.
            for (int i = 0; i < activity.bodyItems.size(); i++) {
                rowData.put(activity.bodyItems.get(i), jsonObject2.getString(activity.bodyItems.get(i)));
            }
            activity.headerItems.add(rowData);

            // bodyItems goes in the keys position and footerItems in the titles position, the same
            // order the other loaders use.
            result = new TripleListResult(activity.bodyItems, activity.footerItems, activity.headerItems, null);
        } catch (Exception e) {

        } catch (Throwable e) {

        }
        // Any exception or error, such as a missing field, is caught without a trace, so load
        // returns null; headerItems then stays empty while bodyItems and footerItems are already
        // full.
        return result;
    }
}
