/*
 * Lets the user pick a resource category from a spinner and lists the shared files in that
 * category. onCreate parses the category codes from the "data" extra into codeList, builds the
 * SpinnerView over them, then calls startLoading, which records the chosen code in selectedType
 * and shows a LoadingDialog. getResult fetches the listing for selectedType through
 * SchoolCategoryService. onComplete reads the loader's result, parses it as a JSON array and fills
 * the list view, showing the tip when nothing is listed.
 */
package com.dorlalia.activity_common.new_xnzy;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.helper.SchoolCategoryService;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SerachShareFileActivity extends KingoActivity {
    static String TAG = "SerachShareFileActivity";
    ListView listView;
    private NoticeArrowListAdapter adapter;
    private LinearLayout tipLayout;
    private SpinnerView filterView;
    private JSONArray jsonArray = null;
    private LoadingDialog loader;
    /**
     * Replaced by parseCodes before the spinner is built; the spinner receives this list.
     */
    private List codeList = new ArrayList();
    String selectedId = "";
    String selectedTitle = "";
    String selectedContent = "";
    String selectedContent2 = "";
    String selectedType = "";

    /**
     * Expects a JSON object with a count and pairs named dm0/mc0, dm1/mc1 and so on; count 2 reads
     * dm0, mc0, dm1 and mc1. Any failure is silently ignored, leaving codeList with only the
     * entries read before it.
     */
    private String parseCodes() {

        String data = this.getIntent().getStringExtra("data");
        codeList = new ArrayList();

        try {
            JSONObject obj = new JSONObject(data);
            int count = Integer.parseInt(obj.get("count").toString().trim());
            for (int index = 0; index < count; index++) {
                String code = obj.get("dm" + index).toString().trim();
                String name = obj.get("mc" + index).toString().trim();
                CodeItem item = new CodeItem(code, name);
                codeList.add(item);
            }
        } catch (Exception e) {
        }

        return data;
    }

    /**
     * Does nothing when the spinner has no selection, and then no loader is created.
     */
    final void startLoading() {
        CodeItem codeItem = (CodeItem) filterView.getValue();
        if (codeItem != null) {
            selectedType = codeItem.getCode();
            loader = new LoadingDialog(this);
            loader.showLoadingDialog();
        }
    }

    private String fetchSelected() {
        String result = "";
        try {
            // The category goes through a static setter, so it must be set before loadCategories
            // runs and is shared with every other user of the service.
            SchoolCategoryService.setType(selectedType);
            result = SchoolCategoryService.loadCategories();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the empty string on failure; onComplete cannot parse that as an array and falls
        // back to an empty list.
        return result;
    }

    @Override
    public final void onComplete() {

        try {
            // Relies on loader, which only startLoading assigns.
            String data = loader.getResult().toString();// 服务器返回的数据
            jsonArray = new JSONArray(data);
            int total = jsonArray.length();
            List list = new ArrayList();
            for (int i = 0; i < total; i++) {
                ListItem item = new ListItem();
                // Reads the same fields as the plain list screen, but here fjmc goes to the sub
                // text and the labelled size to the title.
                item.setKey(jsonArray.getJSONObject(i).getString("wjlj").trim());
                item.setSubText(jsonArray.getJSONObject(i).getString("fjmc")
                        .trim());
                item.setTitle("文件大小："
                        + jsonArray.getJSONObject(i).getString("wjdx").trim());
                item.setRemark(jsonArray.getJSONObject(i).getString("wjm")
                        .trim());
                item.setDetail("资源类别："
                        + jsonArray.getJSONObject(i).getString("lb").trim());
                list.add(item);
            }
            adapter = new NoticeArrowListAdapter(this, list,
                    new ShareFileSelectListener(this));

        } catch (Exception e) {
            e.printStackTrace();
            List list = new ArrayList();
            adapter = new NoticeArrowListAdapter(this, list,
                    new ShareFileSelectListener(this));

        }
        listView.setAdapter(adapter);
        // The item click listener is set again on every completion, replacing the previous one.
        listView.setOnItemClickListener(new ShareFileItemClickListener(this));
        if (listView.getAdapter().isEmpty()) {
            tipLayout.setVisibility(LinearLayout.VISIBLE);
        } else {
            tipLayout.setVisibility(LinearLayout.GONE);
        }
    }

    @Override
    public final Object getResult() {
        return this.fetchSelected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_drop_down_listview);
        titleView.setText("下载共享资源");

        if (this.getIntent().getStringExtra("data") == null) {
            tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(LinearLayout.VISIBLE);
            return;
        }
        // Must run before the SpinnerView is built, because it replaces codeList with the parsed
        // categories.
        this.parseCodes();

        LinearLayout topArea = (LinearLayout) this
                .findViewById(R.id.jiaocai_topArea);
        tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);

        listView = (ListView) this
                .findViewById(R.id.xListViewDropdownlistListView);

        ShareFileRefreshListener listener = new ShareFileRefreshListener(this);

        topArea.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        // The spinner is given codeList and the refresh listener created above.
        this.filterView = new SpinnerView(this, codeList, 0, listener, "资源类别");
        topArea.addView(this.filterView.getRootView(), lp);

        // Starts a load for whatever category the spinner holds right after it is built.
        startLoading();
    }
}
