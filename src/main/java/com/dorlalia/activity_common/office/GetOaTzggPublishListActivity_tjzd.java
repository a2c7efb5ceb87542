/*
 * Shows a paged notice list with no filters. onCreate wires the list and title buttons and at once
 * requests page 1 from WapNoticeList for the logged-in user. Each request sets currentAction and
 * shows a new LoadingDialog. getResult performs the call chosen by currentAction, and onComplete
 * handles its text under that same action. Each page is parsed into ListItem rows appended to
 * itemList, and detail requests use detailId and open the result in the detail screen.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.CheckableMessageAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.workflow.NoticeDetail;
import com.dorlalia.service.workflow.WapNoticeList;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.model.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GetOaTzggPublishListActivity_tjzd extends KingoBtnActivity implements
        View.OnClickListener, ChangeCallback {

    static String logTag = GetOaTzggPublishListActivity_tjzd.class.getSimpleName();

    private JSONArray jsonArray;

    /**
     * Notice id read by the action-detail request; it must be set before loadDetail.
     */
    public String detailId;

    String extraText;

    Context context;

    private LayoutInflater layoutInflater;

    private ImageView rightImageButton;
    private ImageView deleteIconView;

    private LinearLayout emptyTipLayout;

    DynamicListView listView;
    CheckableMessageAdapter listAdapter;

    /**
     * Both buildActionData and onComplete branch on this value.
     */
    String currentAction;

    LoadingDialog requestTask;

    private List departmentList = new ArrayList();

    private Calendar calendar = Calendar.getInstance();

    /**
     * Rows from every page since the last refresh; appended under a lock on the list and cleared
     * by refreshList.
     */
    private List itemList = new ArrayList();

    /**
     * Page number sent as text; refreshList resets it to 1.
     */
    String pageIndex = "1";

    Handler handler = new TzggPublishListTjzdHandler(this);

    // Lets the loader classes of this package append a page of results.
    static void appendListData(GetOaTzggPublishListActivity_tjzd activity,
            String dataString) {
        activity.populateList(dataString);
    }

    /**
     * Parses a page of notice objects into rows appended to itemList, then rebuilds the adapter
     * over all rows so earlier pages stay visible. The key is the notice id, title goes to the sub
     * text, and the row's title and remark stay empty.
     */
    private void populateList(String dataString) {
        try {

            jsonArray = new JSONArray(dataString);
            int count = jsonArray.length();

            List with_data_rows = new ArrayList();

            for (int i = 0; i < count; i++) {
                ListItem li = new ListItem();
                li.setData(jsonArray.getJSONObject(i));
                // id and title are required: if either is missing, the outer catch drops the whole
                // page.
                li.setKey(jsonArray.getJSONObject(i).getString("id").trim());
                li.setSubText(jsonArray.getJSONObject(i).getString("title")
                        .trim());
                li.setRemark("");
                li.setTitle("");


                // zt is optional and defaults to an empty status.
                try {
                    li.setStatus(jsonArray.getJSONObject(i).getString("zt")
                            .trim());
                } catch (Exception e) {
                    li.setStatus("");
                }
                with_data_rows.add(li);
            }

            synchronized (itemList) {
                this.itemList.addAll(with_data_rows);
            }


            listAdapter = new CheckableMessageAdapter(this, this.itemList,
                    new TzggPublishListTjzdIdClickListener(this));

        } catch (Exception e) {
            // On a parse failure no rows are added, but the adapter is rebuilt over the existing
            // list.
            e.printStackTrace();
            List with_data_rows = new ArrayList();

            listAdapter = new CheckableMessageAdapter(this, this.itemList,
                    new TzggPublishListTjzdIdClickListener(this));
        }

        listView.setAdapter(listAdapter);
        // The tip shows only when nothing has loaded since the last refresh, such as a first page
        // answered with 0.
        if (listView.getAdapter().isEmpty()) {
            emptyTipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            emptyTipLayout.setVisibility(View.GONE);
        }

    }

    void loadDetail() {
        this.currentAction = "action-detail";
        requestTask = new LoadingDialog(context);
        requestTask.showLoadingDialog();
    }

    /**
     * Clears collected rows and resets to page 1 before requesting, so the new page replaces the
     * list.
     */
    final void refreshList() {
        this.itemList.clear();
        pageIndex = "1";
        this.currentAction = "action-end";
        requestTask = new LoadingDialog(context);
        requestTask.showLoadingDialog();
    }

    /**
     * Sends only the login id and page. WapNoticeList takes them through static setters set just
     * before loadNoticeList, and an IO or JSON failure yields the empty string.
     */
    final String requestListData() {


        WapNoticeList.setLoginId(UserSession.getLoginId());
        WapNoticeList.setPage(this.pageIndex);
        String message = "";
        try {
            message = WapNoticeList.loadNoticeList();

        } catch (JSONException e2) {
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return message;
    }

    /**
     * Returns the response text for action-end or action-detail; any other action yields the empty
     * string.
     */
    private String buildActionData() {
        String message = "";
        if (this.currentAction.equals("action-end")) {
            message = requestListData();
        } else if (this.currentAction.equals("action-detail")) {
            NoticeDetail.setLoginId(UserSession.getLoginId());
            NoticeDetail.setNoticeId(detailId);
            try {
                message = NoticeDetail.loadNoticeDetail();

            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        return message;
    }

    @Override
    public final boolean check(boolean useDialog) {
        // With useDialog, message 0 goes to the handler; otherwise TzggPublishListTjzdLoadTask
        // runs on a new thread. Always returns false.
        if (useDialog) {
            handler.sendEmptyMessage(0);
        } else {
            Runnable runnable = new TzggPublishListTjzdLoadTask(this);
            new Thread(runnable).start();
        }
        return false;
    }

    @Override
    public final void onComplete() {
        String result = (String) requestTask.getResult();
        // An empty or null result is ignored for every action.
        if (result != null && !result.equals("")) {

            if (this.currentAction.equals("action-delete")) {
                ActionHandler.showDeleteResult(this, result, new TzggPublishListTjzdRefreshListener(
                        this));
            } else if (this.currentAction.equals("action-end")) {
                // A bare 0 from the server means no rows and is shown as an empty list.
                if (!result.trim().equals("0")) {
                    populateList(result);
                } else {
                    populateList("[]");
                }
            } else if (this.currentAction.equals("action-detail")) {
                Intent intent = new Intent(context,
                        GetOaTzggPublishDetailActivity.class);
                // The detail text is passed unparsed to the detail screen under the data extra.
                intent.putExtra("data", result);
                AppUtils2.openActivityOrAlert((Activity) context, intent);

            }
        }
    }

    @Override
    public final Object getResult() {
        return buildActionData();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_imgbtn_right: {
                // Opens the send screen with request code 1.
                Intent intent = new Intent(context, GetSendMessageActivity.class);
                ((Activity) context).startActivityForResult(intent, 1);
                break;

            }

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views the list needs are wired here, so the first page is requested at once, with no
        // department lookup first.
        setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);

        context = this;
        initTitleBar();
        initBackButton();
        titleView.setText("通知通告");
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);
        listView.init();

        listView.setRefreshCallback(this);
        listView.setLoadMoreCallback(this);

        deleteIconView = (ImageView) findViewById(R.id.title_imgv_right_icon2);
        deleteIconView
                .setImageResource(R.drawable.title_btn_appitem_del_btn_normal);
        deleteIconView.setOnClickListener(this);

        rightImageButton = (ImageView) findViewById(R.id.title_imgbtn_right);
        rightImageButton.setOnClickListener(this);
        new TzggPublishListTjzdNotifyListener(this);

        LinearLayout aView = (LinearLayout) findViewById(R.id.jiaocai_topArea);

        emptyTipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

        aView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams aParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        this.refreshList();

    }
}
