/*
 * Turns one JSON record into a single-row table for GetZxxxSendMessageDetailActivity. load()
 * replaces the activity's keys, titles and rows lists, reads each key's value from the JSON object
 * into one map, and returns the three lists in a TripleListResult whose fourth part is null. The
 * lists are replaced rather than appended to, so a successful call leaves exactly one row.
 */
package com.dorlalia.activity_common.office;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

final class DetailRowLoader implements DataLoader {
    private JSONObject data;

    final GetZxxxSendMessageDetailActivity activity;

    public DetailRowLoader(GetZxxxSendMessageDetailActivity activity,
            JSONObject data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final TripleListResult load() {
        // Fresh lists are assigned before parsing, so even a failed load leaves the activity with
        // new lists.
        activity.rows = new ArrayList<Map<String, String>>();
        activity.keys = new ArrayList<String>();
        activity.keys.add("id"); // 记录号
        activity.keys.add("time");
        activity.keys.add("title");
        activity.keys.add("content");
        activity.keys.add("fsr");
        activity.keys.add("state");// 状态

        // Titles are index-aligned with keys, so titles.get(i) labels the column read from
        // keys.get(i).
        activity.titles = new ArrayList<String>();
        activity.titles.add("记录号");
        activity.titles.add("时间");
        activity.titles.add("标题");
        activity.titles.add("内容");
        activity.titles.add("接收人");
        activity.titles.add("状态");

        try {
            JSONObject item = data;
            Map<String, String> row = new HashMap<String, String>();
            for (int j = 0; j < activity.keys.size(); j++) {
                // For the content field, a fixed marker string in the text is replaced by CRLF
                // line breaks; the other fields are stored exactly as getString returns them.
                if (((String) activity.keys.get(j)).equals("content")) {
                    // 将约定的特殊字符串替换为换行
                    String contContent = item.getString(activity.keys
                            .get(j)).replace(
                            "eiodgeiiogjjdogefidifgiieoosjiej9e0gj9e99eute9",
                            "\r\n");
                    row.put((String) activity.keys.get(j),
                            contContent);
                } else {
                    row.put((String) activity.keys
                            .get(j), item.getString((String) activity.keys
                            .get(j)));
                }
            }
            activity.rows.add(row);
            return new TripleListResult(activity.keys,
                    activity.titles,
                    activity.rows, null);
        } catch (Exception e) {
        } catch (Throwable t) {
        }
        // Any exception ends here, and load returns null with the activity's lists already reset.
        // One example is a key missing from the JSON, since getString throws JSONException.
        return null;
    }
}
