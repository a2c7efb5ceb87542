/*
 * Shows the outcome of a submission. The "zxtjjg" extra is parsed as a JSON array and grouped by
 * each entry's "zxjg" value. Each group is drawn as a heading followed by its course names in a
 * vertical LinearLayout. A group keyed "1" gets a red failure heading, and any other key gets a
 * blue success heading. Sections follow HashMap order, so their order on screen is not fixed.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhengxuanTJJGActivity extends KingoActivity {
    private static String TAG = "ZhengxuanTJJGActivity";
    /**
     * Maps each zxjg value to the list of JSONObjects that share it; it is filled once in
     * onCreate.
     */
    private HashMap resultGroups;

    /**
     * Groups in two passes: the first creates an empty list for each distinct key value, and the
     * second appends each object to the list of its key. For
     * [{zxjg:"1",kcmc:"A"},{zxjg:"0",kcmc:"B"},{zxjg:"1",kcmc:"C"}] the result is
     * {"1":[A,C],"0":[B]}.
     */
    private static HashMap groupByKey(JSONArray jsonarray, String key) {
        Map groups = new HashMap();
        HashMap groupedResults = new HashMap();

        try {
            if (jsonarray != null && jsonarray.length() > 0) {
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject obj = jsonarray.getJSONObject(i);

                    List val = new ArrayList();

                    groups.put(obj.getString(key), val);
                }
            }

            if (jsonarray != null && jsonarray.length() > 0) {
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject obj = jsonarray.getJSONObject(i);

                    if (obj == null) {
                        continue;
                    }
                    Iterator entries = groups.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        if (((String) entry.getKey()).equals(obj.getString(key))) {
                            List val = (List) entry.getValue();

                            val.add(obj);

                            groupedResults.put(obj.getString(key), val);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the grouping and returns the groups built so far, which may be
            // empty.
            e.toString();
        }
        return groupedResults;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("提交结果");

        String zxtjjg = getIntent().getExtras().getString("zxtjjg");
        LinearLayout v = new LinearLayout(this);

        v.setBackgroundColor(Color.WHITE);
        v.setOrientation(LinearLayout.VERTICAL);

        try {
            // A malformed extra throws here, and the layout is still shown, but empty.
            resultGroups = groupByKey(new JSONArray(zxtjjg), "zxjg");

            Iterator entries = resultGroups.entrySet().iterator();
            while (entries.hasNext()) {
                String result = "";
                Map.Entry entry = (Map.Entry) entries.next();

                // Names are joined one per line, each followed by a newline, so the group [A, C]
                // gives "A\nC\n".
                for (int i = 0; i < ((List) entry.getValue()).size(); i++) {
                    result = result + ((JSONObject) ((List) entry.getValue()).get(i)).getString("kcmc") + "\n";
                }

                // Only the exact string "1" counts as failure.
                if (((String) entry.getKey()).equals("1")) {
                    TextView result1 = new TextView(this);
                    result1.setText("预选失败的课程");
                    result1.setTextColor(Color.RED);
                    v.addView(result1);
                } else {
                    TextView result2 = new TextView(this);
                    result2.setText("预选成功的课程");
                    result2.setTextColor(Color.BLUE);
                    v.addView(result2);
                }
                TextView resultView = new TextView(this);
                resultView.setText(result);
                resultView.setTextColor(Color.argb(255, 0xFF, 0x75, 0x29));
                v.addView(resultView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setContentView(v);
    }
}
