/*
 * Shows a list of entries of type "0" or "1" filtered by a category dropdown, and opens an entry's
 * detail screen. onCreate loads the categories synchronously, builds a SpinnerView from them, and
 * calls setupList, which creates a LoadingDialog with this activity as its TaskCallback. The mode
 * field switches getResult and onComplete between two paths. In "list" mode they fetch the list
 * and fill the ListView; with any other value they fetch the detail for code and start
 * GetFindingDetailActivity. onComplete reads the fetched text from loader.getResult() on both
 * paths.
 */
package com.dorlalia.activity_common.new_swzl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeImgTipAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.lostitem.LostItemAllList;
import com.dorlalia.service.lostitem.LostItemCategories;
import com.dorlalia.service.lostitem.LostItemDetail;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Objective:招领列表
 * 
 * */
public class GetFindingActivity extends KingoActivity implements TaskCallback
{
    // === Local fields ===
    static String tag = "GetFindingActivity";
    /**
     * Recreated by every setupList call; onComplete reads the response from whichever instance was
     * created last.
     */
    LoadingDialog loader;

    // === Top/Header components ===
    private LinearLayout tipLayout;
    private NoticeImgTipAdapter adapter;

    // === Bottom/Footer components ===
    private ListView listView;
    private EditText searchEdit;

    private LinearLayout topArea;

    private SpinnerView dropDownView;
    private String type;

    /**
     * The last list response parsed in onComplete, kept as both the JSON array and the raw trimmed
     * text.
     */
    private JSONArray dataArray;
    private String resultJson;

    private int pageSize = 8;

    /**
     * CodeItem categories rebuilt by fetchKinds and handed to the SpinnerView, whose selected
     * value supplies the filter code.
     */
    private List kinds = new ArrayList();// 遗失物品类型
    private Context context;

    /**
     * Reset the list and showing all existed items
     */
    final void setupList()
    {
        // Sets mode back to list and clears the ListView with an empty adapter, so old rows do not
        // stay visible while the new load runs.
        mode = "list";

        List items = new ArrayList();
        adapter = new NoticeImgTipAdapter(this, items,
                new GetFindingDetailClickListener(this));
        listView.setAdapter(adapter);
        loader = new LoadingDialog(context, this);
        loader.showLoadingDialog();
    }

    /**
     * Key of the entry whose detail is fetched when mode is anything other than "list".
     */
    String code;
    String mode = "list";

    /**
     * 获取失物类别
     * 
     * @return
     */
    private String fetchKinds()
    {
        // Runs on the calling thread from onCreate. Each array element's "dm" and "mc" become a
        // CodeItem. A parse error is swallowed, leaving kinds with only the elements added before
        // the failure. onCreate ignores the returned raw JSON.
        String json = LostItemCategories.getCategories();

        try
        {
            kinds = new ArrayList();

            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() > 0)
            {
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject dept = jsonArray.getJSONObject(i);
                    CodeItem codeItem = new CodeItem(dept.get("dm").toString()
                            .trim(), dept.get("mc").toString().trim());
                    kinds.add(codeItem);
                }
            }
        } catch (Exception ex)
        {
        }
        return (String) json;
    }

    /**
     * On Task Run
     */
    @Override
    public final Object getResult()
    {
        // Stays "" if the service call throws.
        String result = "";

        if (mode.equals("list"))
        {

            // The selected category code becomes the filter. Any type other than "0" is requested
            // as "1".
            CodeItem value = (CodeItem) dropDownView.getValue();
            String kindsInfo = "swzl--kinds-" + value.getCode();

            LostItemAllList.setKinds(value.getCode());

            if ("0".equals(type))
            {
                LostItemAllList.setType("0");
                try
                {
                    result = LostItemAllList.getAllItemList();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            } else
            {
                LostItemAllList.setType("1");

                try
                {
                    result = LostItemAllList.getAllItemList();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            try
            {

                // Detail path: the item code is set on LostItemDetail before getItemDetail is
                // called.
                LostItemDetail.setItemCode(code);
                result = LostItemDetail.getItemDetail();
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * On Result
     */
    @Override
    public final void onComplete()
    {

        if (mode.equals("list"))
        {
            if (loader.getResult().toString().trim() == null)
            {

                tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
                tipLayout.setVisibility(View.VISIBLE);

                // Initialize a Tip message for the list which is empty to show
                listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
                listView.setBackgroundColor(0);
            } else
            {
                // Each element maps to a ListItem: "dm" becomes the key, "sqsj" the title,
                // "imageCount" the status, and the raw "nr" the remark. The subtext is "nr" with
                // its placeholder tokens rewritten; for example, "a%br%b%p%c%lt%" becomes "ab c<".
                // Any exception replaces the whole list with an empty one, discarding elements
                // already parsed.
                resultJson = loader.getResult().toString().trim();
                List items = new ArrayList();
                JSONArray result = null;
                try
                {
                    dataArray = new JSONArray(resultJson);
                    result = dataArray;
                    int itemCount = result.length();
                    items = new ArrayList();
                    for (int i = 0; i < itemCount; i++)
                    {
                        ListItem item = new ListItem();
                        item.setKey(result.getJSONObject(i).getString("dm")
                                .trim());
                        item.setSubText(result.getJSONObject(i)
                                .getString("nr").trim().replace("%br%", "")
                                .replace("%lt%", "<").replace("%gt%", ">")
                                .replace("%p%", " ").replace("%acute%", "'")
                                .replace("%sem%", "\""));
                        item.setTitle(result.getJSONObject(i).getString("sqsj")
                                .trim());
                        item.setRemark(result.getJSONObject(i).getString("nr")
                                .trim());
                        item.setStatus(result.getJSONObject(i)
                                .getString("imageCount").trim());
                        items.add(item);
                    }
                    adapter = new NoticeImgTipAdapter(this, items,
                            new GetFindingDetailClickListener(this));
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                    items = new ArrayList();
                    adapter = new NoticeImgTipAdapter(this, items,
                            new GetFindingDetailClickListener(this));
                }

                // The watcher is given the adapter just built, so searching filters this load's
                // rows.
                searchEdit.addTextChangedListener(new ListSearchTextWatcher(this,
                        "PaginationImgTipAdapter", listView, adapter,
                        new GetFindingDetailClickListener(this)));

                listView.setAdapter(adapter);

                // An empty result shows the tip layout and hides the search box; otherwise the
                // reverse.
                if (listView.getAdapter().isEmpty())
                {

                    tipLayout.setVisibility(View.VISIBLE);
                    listView.setBackgroundColor(0);
                    searchEdit.setVisibility(View.GONE);
                } else
                {

                    tipLayout.setVisibility(View.GONE);
                    searchEdit.setVisibility(View.VISIBLE);
                }
            }
        } else
        {
            // parse the json to show the details of the item
            Intent intent = new Intent(this, GetFindingDetailActivity.class);
            // The detail screen receives the type, the trimmed code as "dm", and the raw detail
            // response as "data"; AppUtils2.openActivityOrAlert performs the launch.
            intent.putExtra("type", this.getIntent().getStringExtra("type")
                    .trim());
            intent.putExtra("dm", code.trim());
            intent.putExtra("data", this.loader.getResult().toString().trim());

            AppUtils2.openActivityOrAlert(this, intent);
        }
    }

    /**
     * onCreate
     */
    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);

        // Registered in the static stack kept by LoginActivity.
        LoginActivity.activityStack.add(this);

        this.context = this;

        this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);

        // The "type" extra is required: a missing extra makes trim throw. Type "0" and type "1"
        // each get their own title; any other value leaves the title unchanged.
        this.type = this.getIntent().getStringExtra("type").trim();

        if ("0".equals(this.type))
        {
            super.titleView.setText("查询遗失信息");
        } else if ("1".equals(this.type))
        {
            super.titleView.setText("查询招领信息");
        }

        // Must run before the SpinnerView is built, because that view receives the kinds list
        // filled here.
        this.fetchKinds();
        this.topArea = (LinearLayout) this
                .findViewById(R.id.jiaocai_topArea);

        // Build out the spinner dropdown
        GetFindingNotifyCallback callback = new GetFindingNotifyCallback(this);

        // Starts at index 0, and selection changes are reported to GetFindingNotifyCallback.
        dropDownView = new SpinnerView(this, kinds, 0, callback, "类型");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.topArea.addView(dropDownView.getRootView(), layoutParams);

        // listView must be bound before the final setupList call, which sets its adapter.
        this.listView = (ListView) this
                .findViewById(R.id.xListViewDropdownlistListView);
        // tipLayout and searchEdit are looked up here because onComplete toggles their visibility
        // after each list load.
        this.tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
        this.searchEdit = (EditText) this.findViewById(R.id.txl_ck_seacher);

        // to setup the list
        this.setupList();

    }

}
