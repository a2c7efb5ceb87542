/*
 * Shows one conversation as a list of messages, each marked as sent by the current user or by
 * someone else. onCreate reads the "session_id" extra, connects the list view's refresh and
 * load-more callbacks to this activity, sets the session action and starts a LoadingDialog.
 * getResult fetches a page through MessageMemberInfo for that member. onComplete passes the
 * loader's reply to bindSessions, which turns it into ListItem rows and installs a fresh
 * NoticeListAdapter. The action string gates both getResult and onComplete; if it is left empty,
 * neither does anything.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.workflow.MessageMemberInfo;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.model.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZxxxInterMemberSessionActivity extends KingoActivity implements ChangeCallback{
    DynamicListView listView;
    NoticeListAdapter adapter;
    String unusedText;
    private Context context;
    private LoadingDialog loader;
    private String action = "";
    /**
     * Member id sent to MessageMemberInfo. It stays "" when there is no intent and becomes null
     * when the intent lacks the extra.
     */
    private String sessionId = "";
    String pageIndex = "1";
    /**
     * Message rows gathered over every bind. New rows are appended under this list's own lock, and
     * the list is shared with each new adapter.
     */
    private List sessions= new ArrayList();
    Handler handler = new InterMemberSessionHandler(this);
    private static String TAG = "GetZxxxInterMemberSessionActivity";
    private LinearLayout emptyTipLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
        this.context = this;

        titleView.setText("对话");
        Intent intent = getIntent();
        if (intent != null) {
            sessionId = getIntent().getStringExtra("session_id");
        }

        listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);
        listView.init();
        listView.setRefreshCallback(this);
        listView.setLoadMoreCallback(this);
        emptyTipLayout = ((LinearLayout) findViewById(R.id.jiaocai_tip));


        action = "action-session";
        loader = new LoadingDialog(context);
        loader.start();

    }



    @Override
    public final boolean check(boolean isDisplay) {
        // A true argument posts empty message 0 to the handler; false runs
        // InterMemberSessionLoadTask on a new thread. The return value is always false.
        if (isDisplay) {
            handler.sendEmptyMessage(0);
        } else {
            new Thread(new InterMemberSessionLoadTask(this)).start();
        }
        return false;
    }

    @Override
    public final void onComplete() {
        Object localObject = loader.getResult();
        // A null, "" or trimmed "0" reply counts as no data and leaves the list untouched.
        if ((localObject != null) && (!localObject.equals(""))) {
            if (action.equals("action-session")) {
                String str3 = (String) localObject;
                if (!str3.trim().equals("0")) {
                    bindSessions(str3);
                }
            }
        }
    }

    @Override
    public final Object getResult() {
        String result = "";
        if (action.equals("action-session")) {
            result = fetchSessionsJson();
        }
        return result;
    }

    /**
     * Each element must carry title, content, time and user strings; an element missing any of
     * them is logged and skipped. The trimmed time becomes the status and the content becomes the
     * sub text.
     */
    void bindSessions(String str) {
        try {
            JSONArray jArray = new JSONArray(str);
            List temp = new ArrayList();
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    try {
                        JSONObject jOb = jArray.getJSONObject(i);
                        ListItem item = new ListItem();
                        String title=jArray.getJSONObject(i).getString("title").trim();
                        item.setKey(title);
                        String time=jArray.getJSONObject(i).getString("title").trim();
                        item.setTitle(time);
                        String content=jArray.getJSONObject(i).getString("content").trim();
                        item.setSubText(content);
                        String pushTime=jArray.getJSONObject(i).getString("time").trim();
                        item.setStatus(pushTime);
                        // the sender id sits between brackets; own messages get type "1", others "2"
                        String user=jArray.getJSONObject(i).getString("user").trim();
                        // For example, "name[42]" gives "42", which becomes position "1" when it
                        // equals the current user id. A user value lacking either bracket makes
                        // substring throw StringIndexOutOfBoundsException, which neither catch
                        // here handles.
                        String userId=user.substring(user.indexOf("[") + 1, user.indexOf("]"));
                        if(userId.equals(UserSession.current.getUserId())){
                            item.setPosition("1");
                        }else {
                            item.setPosition("2");
                        }
                        temp.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            synchronized (sessions) {
                sessions.addAll(temp);
            }
            adapter = new NoticeListAdapter(this,sessions,new InterMemberSessionNoOpListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
            List temp = new ArrayList();
            adapter = new NoticeListAdapter(this,sessions,new InterMemberSessionNoOpListener(this));
        }

        listView.setAdapter(adapter);
        // With no rows, for example a "[]" reply on the first load, the tip layout is shown and
        // the list background is cleared to transparent.
        if (listView.getAdapter().isEmpty()) {
            emptyTipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(0);
        } else {
            emptyTipLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the login id, member and page through static MessageMemberInfo calls, then calls
     * getInfo. A JSONException or IOException yields "", which onComplete skips.
     */
    final String fetchSessionsJson() {
        String messageJson = "";
        try {
            MessageMemberInfo.setLoginId(UserSession.current.getUserId());
            MessageMemberInfo.setMember(sessionId);
            MessageMemberInfo.setPage(pageIndex);
            messageJson = MessageMemberInfo.getInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return messageJson;
    }

}
