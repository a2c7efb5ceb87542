/*
 * Shows the logged-in user's interaction members as a pull-to-refresh list. onCreate makes this
 * activity the list view's refresh and load-more callback, sets the member action and starts a
 * LoadingDialog. getResult fetches page JSON from MessageMemberList. onComplete reads the loader's
 * result and hands it to bindMembers, which parses it into ListItem rows and installs a new
 * adapter. The action string gates both getResult and onComplete; if it is left empty, neither
 * does anything.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NotifyTitleAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.MessageMemberList;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZxxxInterMemberListActivity extends KingoActivity implements ChangeCallback {
    DynamicListView listView;
    NotifyTitleAdapter adapter;
    Context context;

    private LoadingDialog loader;
    String title;
    private String action = "";
    String pageIndex = "1";
    /**
     * Rows gathered across every bind. New rows are appended under this list's own lock, and the
     * list is the backing data of each new adapter.
     */
    private List members= new ArrayList();
    Handler handler = new InterMemberListHandler(this);
    private static String TAG = "GetZxxxInterMemberListActivity";
    private LinearLayout emptyTipLayout;
    String emptyText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
        this.context = this;

        titleView.setText("交互人员列表");

        listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);
        listView.init();
        listView.setRefreshCallback(this);
        listView.setLoadMoreCallback(this);
        emptyTipLayout = ((LinearLayout) findViewById(R.id.jiaocai_tip));

        // Starts from an empty list and the first page before the first load.
        members.clear();
        pageIndex = "1";
        action = "action-member";
        loader = new LoadingDialog(context);
        loader.start();

    }



    @Override
    public final boolean check(boolean isDisplay) {
        // A true argument posts empty message 0 to the handler; false starts
        // InterMemberListLoadTask on a new thread. Either way the method returns false.
        if (isDisplay) {
            handler.sendEmptyMessage(0);
        } else {
            new Thread(new InterMemberListLoadTask(this)).start();
        }
        return false;
    }

    @Override
    public final void onComplete() {
        Object localObject = loader.getResult();
        // A null, empty or trimmed "0" reply is skipped, so bindMembers does not run and the empty
        // tip keeps its current visibility.
        if ((localObject != null) && (!localObject.equals(""))) {
            if (action.equals("action-member")) {
                String str3 = (String) localObject;
                if (!str3.trim().equals("0")) {
                    bindMembers(str3);
                }
            }
        }
    }

    @Override
    public final Object getResult() {
        String result = "";
        if (action.equals("action-member")) {
            result = fetchMembersJson();
        }
        return result;
    }

    /**
     * Parses a JSON array such as [{"id":" 7 ","member":"m1"}] into a ListItem with key "7" and
     * sub text "m1". An element missing either field is logged and skipped, and the other elements
     * are still kept.
     */
    void bindMembers(String str) {
        try {
            JSONArray jArray = new JSONArray(str);
            List temp = new ArrayList();
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    try {
                        JSONObject jOb = jArray.getJSONObject(i);
                        ListItem item = new ListItem();
                        String id=jArray.getJSONObject(i).getString("id").trim();
                        item.setKey(id);
                        String member=jArray.getJSONObject(i).getString("member").trim();
                        item.setSubText(member);
                        temp.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            synchronized (members) {
                members.addAll(temp);
            }
            adapter = new NotifyTitleAdapter(this, members, new InterMemberOpenSessionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            List messags = new ArrayList();
            adapter = new NotifyTitleAdapter(this, members, new InterMemberOpenSessionListener(this));
        }

        listView.setAdapter(adapter);
        // The empty tip appears when the adapter holds no rows, for example a "[]" reply with
        // nothing bound before.
        if (listView.getAdapter().isEmpty()) {
            emptyTipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(0);
        } else {
            emptyTipLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the login id and page through static MessageMemberList calls, then calls getList. A
     * JSONException or IOException leaves the result as "", which onComplete ignores.
     */
    final String fetchMembersJson() {
        String messageJson = "";
        try {
            MessageMemberList.setLoginId(UserSession.current.getUserId());
            MessageMemberList.setPage(pageIndex);
            messageJson = MessageMemberList.getList();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return messageJson;
    }
}
