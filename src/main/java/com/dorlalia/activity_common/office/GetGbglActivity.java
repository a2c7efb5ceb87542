/*
 * Lists the cadre management categories in a ListView and routes item taps through GbglTypeRouter.
 * The categories come from a constant JSON string in getCategoryJson that holds three entries with
 * codes "01" to "03". Each entry is turned into a ListItem and handed to NotifyTitleAdapter. When
 * the list ends up empty, a tip view replaces it.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NotifyTitleAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 干部管理主Activity
 */
public class GetGbglActivity extends KingoActivity {
    private static String TAG = "GetGbglActivity";

    /**
     * 上下文对象
     */
    Context context;
    /**
     * 适配对象
     */
    private NotifyTitleAdapter adapter;
    String data = "";
    private LinearLayout tipLayout;
    /**
     * 列表对象
     */
    private ListView listView;

    /**
     * @return
     * @category 干部管理分类JSON数据
     */
    private String getCategoryJson() {
        String olddata = getIntent().getStringExtra("data");
        String newdata = "";

        // Uses single-quoted JSON, which org.json's parser accepts. "sj" and "flag" are empty
        // strings in all three entries.
        newdata = "[{'title':'中层干部年计划','dm':'01','sj':'','flag':''}," +
                "{'title':'中层干部月推进','dm':'02','sj':'','flag':''}," +
                "{'title':'中层干部周报告','dm':'03','sj':'','flag':''}]";
        return newdata;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_drop_down_listview_noboader_seacher);
        context = this;
        titleView.setText("干部管理");
        backButton = (ImageButton) findViewById(R.id.TitleBackBtn);

        getCategoryJson();

        //设置列表
        this.listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        try {
            JSONArray mainJson = new JSONArray(getCategoryJson());
            List list = new ArrayList();
            if (mainJson.length() > 0) {
                for (int i = 0; i < mainJson.length(); i++) {
                    try {
                        mainJson.getJSONObject(i);
                        //创建新的Item实体对象
                        ListItem li = new ListItem();
                        // dm becomes the key, title fills both subText and remark, sj becomes the
                        // title, and flag becomes the status.
                        li.setKey(mainJson.getJSONObject(i).getString("dm").trim());
                        li.setSubText(mainJson.getJSONObject(i).getString("title").trim());
                        li.setRemark(mainJson.getJSONObject(i).getString("title").trim());
                        li.setTitle(mainJson.getJSONObject(i).getString("sj").trim());
                        li.setStatus(mainJson.getJSONObject(i).getString("flag").trim());
                        list.add(li);
                    } catch (JSONException e) {
                        // An entry that fails to parse is skipped; the others are still listed.
                        e.printStackTrace();
                    }
                }
            }
            //设置适配器
            adapter = new NotifyTitleAdapter(this, list, new GbglTypeRouter(this));
        } catch (JSONException e) {
            // If the whole string fails to parse, the adapter is built over an empty list so the
            // screen still shows the tip.
            e.printStackTrace();
            ArrayList list = new ArrayList();
            adapter = new NotifyTitleAdapter(this, list, new GbglTypeRouter(this));
        }
        listView.setAdapter(adapter);
        // The tip is shown only when the adapter has no items, and the list background is then
        // made transparent.
        if (listView.getAdapter().isEmpty()) {
            tipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(Color.TRANSPARENT);
        } else
            tipLayout.setVisibility(View.GONE);
    }
}
