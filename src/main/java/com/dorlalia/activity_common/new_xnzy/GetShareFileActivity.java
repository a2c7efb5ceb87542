/*
 * Lists shared files passed in as a JSON array string under the intent's "data" extra, turning
 * each entry into a ListItem. The items are shown through NoticeArrowListAdapter with a
 * ShareFileDownloadListener attached. When the extra is missing, or parsing yields no rows, the
 * tip layout is shown instead.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetShareFileActivity extends KingoActivity {
    private ListView listView;
    private NoticeArrowListAdapter adapter;
    private LinearLayout tipLayout;
    private JSONArray jsonArray = null;
    private String data = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_ggfw_school_notify);
        titleView.setText("下载共享资源");

        // Without data the method returns before the list view is looked up, so listView and
        // adapter stay null.
        if (this.getIntent().getStringExtra("data") == null) {
            tipLayout = (LinearLayout) this.findViewById(R.id.nofify_tip);
            tipLayout.setVisibility(LinearLayout.VISIBLE);
            return;
        } else {
            data = this.getIntent().getStringExtra("data");
        }

        listView = (ListView) this.findViewById(R.id.nofify_lv_table);
        tipLayout = (LinearLayout) this.findViewById(R.id.nofify_tip);

        try {
            // Each element must be an object with wjlj, wjdx, fjmc, wjm and lb. wjlj becomes the
            // item key, fjmc the title and wjm the remark, while wjdx and lb are shown after their
            // labels.
            jsonArray = new JSONArray(data);

            int total = jsonArray.length();

            List list = new ArrayList();
            for (int i = 0; i < total; i++) {
                ListItem item = new ListItem();
                item.setKey(jsonArray.getJSONObject(i).getString("wjlj").trim());
                item.setSubText("文件大小："
                        + jsonArray.getJSONObject(i).getString("wjdx").trim());
                item.setTitle(jsonArray.getJSONObject(i).getString("fjmc")
                        .trim());
                item.setRemark(jsonArray.getJSONObject(i).getString("wjm")
                        .trim());
                item.setDetail("资源类别："
                        + jsonArray.getJSONObject(i).getString("lb").trim());
                list.add(item);
            }
            adapter = new NoticeArrowListAdapter(this, list,
                    new ShareFileDownloadListener(this));

        } catch (Exception e) {
            // Any parse error or missing key drops the rows built so far and falls back to an
            // empty adapter, which makes the tip visible below.
            e.printStackTrace();
            List list = new ArrayList();
            adapter = new NoticeArrowListAdapter(this, list,
                    new ShareFileDownloadListener(this));

        }
        listView.setAdapter(adapter);

        // An empty array and a failed parse both end here with the tip shown.
        if (listView.getAdapter().isEmpty()) {
            tipLayout.setVisibility(LinearLayout.VISIBLE);
        } else {
            tipLayout.setVisibility(LinearLayout.GONE);
        }
    }
}
