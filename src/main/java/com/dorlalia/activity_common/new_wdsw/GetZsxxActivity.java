/*
 * Shows accommodation entries titled "住宿信息" from the JSON array in the "data" intent extra, only
 * for the "STU" user type. For each array object it creates a new FilteredTableBuilder with the
 * table layout, a ZsxxResultBuilder for that object, and a one-row list mapping the label "宿舍楼:"
 * to the object's "sslmc" value. The tip layout is shown when the extra is null or the table ends
 * up with no children. For "TEA" and any other type, nothing beyond the title is set up.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.model.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZsxxActivity extends KingoActivity {
    private static String TAG = "GetZsxxActivity";
    private TableLayout tableLayout;
    private LinearLayout tipLayout;
    List roomList;
    List<String> bedList;
    List occupantList;
    private String dataJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("住宿信息");
        if (this.getIntent().getStringExtra("data") == null) {
            tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
        } else if ("STU".equals(UserSession.current.getUserType())) {
            dataJson = this.getIntent().getStringExtra("data");
            findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
            tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
            // Clearing first makes the child count checked below depend only on what the builders
            // add.
            tableLayout.removeAllViews();
            tableLayout.setBackgroundColor(Color.TRANSPARENT);

            try {
                JSONArray arr = new JSONArray(dataJson);
                // An empty array skips the loop and leaves the table empty, so the tip is shown.
                final boolean usedServerSide = arr.length() != 0;
                if (usedServerSide) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jObj = arr.getJSONObject(i);
                        final ArrayList data = new ArrayList();
                        Map data1 = new HashMap();
                        // A missing "sslmc" throws JSONException, ending the loop at that object;
                        // whatever earlier builders added to the table remains.
                        data1.put("宿舍楼:", jObj.getString("sslmc"));
                        data.add(data1);
                        new FilteredTableBuilder(this, tableLayout, new ZsxxResultBuilder(this, jObj), null, data);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (tableLayout.getChildCount() == 0) {
                tipLayout.setVisibility(View.VISIBLE);
            } else {
                tipLayout.setVisibility(View.GONE);
            }
        } else if ("TEA".equals(UserSession.current.getUserType())) {
            // 教师身份暂无处理
        }
    }
}
