/*
 * Shows accommodation details for one student id, taken from the "yhxh" extra, as one table
 * section per JSON object. onCreate stores the id and opens the loading dialog. getResult runs
 * loadDetail, which passes the id to DormRoomService through a static setter and fetches the data.
 * onComplete clears the table, passes each object to FilteredTableBuilder with a ZsxxDetailTable
 * and a one-entry header, and shows the empty tip when the table ends up with no children.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.service.student.DormRoomService;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 住室信息的查询
 */
public class GetFdyZsxxDetailActivity extends KingoActivity {
    private static String TAG = "GetFdyZsxxDetailActivity";

    private String json = "";

    List headerItems, footerItems;
    List<String> bodyItems;
    private String studentId = "";
    private TableLayout table;
    private LoadingDialog loader;
    private LinearLayout emptyTip;

    /**
     * Returns an empty string if the service call throws; onComplete then fails to parse it as an
     * array.
     */
    private String loadDetail() {
        String result = "";
        DormRoomService.setLoginId(this.studentId);

        try {
            result = DormRoomService.getDormRoomInfo();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return result;
    }

    @Override
    public final void onComplete() {
        this.json = this.loader.getResult().toString();

        findViewById(R.id.jiaocai_topArea);
        emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);

        this.table = (TableLayout) this.findViewById(R.id.xTableLayout);
        // Cleared first so that sections from an earlier completion do not stay above the new
        // ones.
        this.table.removeAllViews();
        this.table.setBackgroundColor(Color.TRANSPARENT);

        try {
            JSONArray json1 = new JSONArray(this.json);

            if ((json1.length() != 0)) {
                for (int i = 0; i < json1.length(); i++) {
                    JSONObject object = json1.getJSONObject(i);

                    ArrayList headerItems = new ArrayList();
                    // Each section's header maps the label "宿舍楼:" to the object's sslmc value; a
                    // missing sslmc throws and ends the loop, but sections already added remain.
                    Map headers = new HashMap();
                    headers.put("宿舍楼:", object.getString("sslmc"));
                    headerItems.add(headers);

                    new FilteredTableBuilder(this, table,
                            new ZsxxDetailTable(this, object), null,
                            headerItems);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Emptiness is judged by the table's child count, so a parse error or an empty array
        // leaves the tip visible.
        if (this.table.getChildCount() == 0) {
            emptyTip.setVisibility(View.VISIBLE);
        } else {
            emptyTip.setVisibility(View.GONE);
        }

    }

    @Override
    public final Object getResult() {
        return loadDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);

        titleView.setText("住宿信息");

        Intent intent = getIntent();
        // If the extra is missing, studentId is null, and loadDetail passes that null to the
        // service.
        this.studentId = intent.getStringExtra("yhxh");

        this.loader = new LoadingDialog(this);
        this.loader.showLoadingDialog();
    }

}
