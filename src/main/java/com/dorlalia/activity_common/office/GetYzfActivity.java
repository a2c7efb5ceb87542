/*
 * Shows a list parsed from the JSON array in the "data" intent extra, with a search box wired to a
 * ListSearchTextWatcher. onCreate either shows the empty tip when the extra is missing, or calls
 * loadItems to build a NoticeHtmlListAdapter. It then hands that same adapter to the watcher and
 * sets it on the list. All data comes from the intent; nothing is requested here.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetYzfActivity extends KingoActivity {
    private static String TAG = "GetYzfActivity";
    private BaseAdapter adapter;
    private ListView listView;
    private EditText searchEdit;
    private LinearLayout tipLayout;

    private int emptyVisibility = 8;

    private JSONArray jsonArray;
    private String data;

    /**
     * 装载列表项目
     */
    private void loadItems() {

        try {
            // Reads the extra through getIntent at call time, not from the data field.
            String data = getIntent().getStringExtra("data");

            jsonArray = new JSONArray(data);
            int len = jsonArray.length();
            List loadedItems = new ArrayList();
            // Each object needs dm, title, gzlc, schj and zfsj; title fills both the sub text and
            // the remark.
            for (int i = 0; i < len; i++) {
                ListItem item = new ListItem();
                item.setKey(jsonArray.getJSONObject(i).getString("dm").trim());
                item.setSubText(jsonArray.getJSONObject(i).getString("title").trim());
                item.setRemark(jsonArray.getJSONObject(i).getString("title").trim());
                item.setTitle(jsonArray.getJSONObject(i).getString("gzlc").trim());
                item.setDetail(jsonArray.getJSONObject(i).getString("schj").trim());
                item.setStatus(jsonArray.getJSONObject(i).getString("zfsj").trim());
                item.setData(jsonArray.getJSONObject(i));


                loadedItems.add(item);
            }
            adapter = new NoticeHtmlListAdapter(this, (List) loadedItems, new YzfItemClickListener(this));
        } catch (Exception ex) {
            // One bad element, such as a single missing key, replaces the whole list with an empty
            // adapter, so onCreate then shows the tip.
            ex.printStackTrace();
            List lostItems = new ArrayList();


            adapter = new NoticeHtmlListAdapter(this, lostItems, new YzfItemClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        titleView.setText("已转发");
        setContentView(R.layout.new_drop_down_listview_noboader_seacher);

        // With no extra, neither an adapter nor a search listener is set; only the tip shows and
        // the list turns transparent.
        if (getIntent().getStringExtra("data") == null) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

            tipLayout.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(0);
        } else {
            String data = getIntent().getStringExtra("data");
            String TAG1 = TAG;
            String message = "last_data" + data;
            this.data = data;
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);


            searchEdit = (EditText) findViewById(R.id.txl_ck_seacher);


            // Must run before the watcher is built, because the watcher receives the adapter
            // created here.
            loadItems();
            searchEdit.addTextChangedListener(new ListSearchTextWatcher(
                    this, "PaginationAdapter2", listView, adapter,
                    new YzfItemClickListener(this)));

            listView.setAdapter(adapter);
            // An empty list shows the tip and hides the search box, since there is nothing to
            // search.
            if (listView.getAdapter().isEmpty()) {
                tipLayout.setVisibility(View.VISIBLE);

                listView.setBackgroundColor(0);
                searchEdit.setVisibility(View.GONE);
            } else {
                tipLayout.setVisibility(View.GONE);
                searchEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls, as in loadItems, now see the new extras, but the list already on
        // screen is not rebuilt here.
        this.setIntent(intent);
        String TAG1 = TAG;
        TAG1 = TAG;
    }
}
