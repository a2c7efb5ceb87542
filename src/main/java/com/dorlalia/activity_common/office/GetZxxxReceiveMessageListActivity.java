/*
 * Shows a paged list of received messages, filtered by a sender and a date range, with buttons to
 * pick the sender, delete, and write a new message. Every background step works the same way: it
 * sets the action field and shows a LoadingDialog, getResult produces that step's result string,
 * and onComplete reads the dialog's result and updates the UI or navigates. For the list step,
 * fetchMessageJson copies the filter buttons' text into the static MessageListRequest fields and
 * returns the server JSON. populateList turns that JSON into ListItems appended to the shared
 * items list. reloadList resets items and the page before each fresh load, and onActivityResult
 * feeds back the chosen sender or triggers a reload.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.MessageListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.workflow.MessageListRequest;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.model.UserSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class GetZxxxReceiveMessageListActivity extends KingoBtnActivity implements View.OnClickListener,
        ChangeCallback {
    private static String TAG = "GetZxxxReceiveMessageListActivity";
    private RelativeLayout receiverRow;
    private RelativeLayout startDateRow;
    private RelativeLayout endDateRow;
    private LinearLayout tipLayout;
    private LayoutInflater inflater;
    private ImageView addButton;
    private ImageView deleteButton;
    private Button receiverButton;
    private Button startDateButton;
    private Button endDateButton;
    DynamicListView listView;
    Context context;
    MessageListAdapter adapter;
    /**
     * Holds only the most recently parsed page; each populateList call overwrites it.
     */
    private JSONArray messages;
    private LoadingDialog loader;
    /**
     * One of "fh", "action-delete" or "action-end". getResult and onComplete call equals on it, so
     * it must be set before any LoadingDialog is shown.
     */
    private String action;// 执行的动作
    private Calendar calendar = Calendar.getInstance();
    String listTitle;
    /**
     * Sent as the page parameter; reloadList resets it to "1".
     */
    String pageIndex = "1";
    /**
     * Accumulates items across populateList calls. Every adapter wraps this same list, so clearing
     * it empties what is shown.
     */
    private List items = new ArrayList();

    /**
     * check(true) posts message 0 here.
     */
    Handler handler = new ReceiveListHandler(this);

    // 初始化消息列表
    void populateList(String data) {
        try {
            // A string that is not a JSON array jumps straight to the catch, leaving items
            // unchanged.
            messages = new JSONArray(data);
            int numberOfItems = messages.length();
            List listItems = new ArrayList();
            for (int i = 0; i < numberOfItems; i++) {
                ListItem thisItem = new ListItem();
                thisItem.setData(messages.getJSONObject(i));
                // Each entry maps time to key, title to subtext, the sender to remark and state to
                // title; a missing time, title or state field aborts the whole page.
                thisItem.setKey(messages.getJSONObject(i).getString("time")
                        .trim());
                thisItem.setSubText(messages.getJSONObject(i)
                        .getString("title").trim());
                // jsr is tried first. If it is absent, getString throws JSONException and fsr is
                // used instead. If fsr is also absent, the outer catch takes over.
                try {
                    // 收件人
                    thisItem.setRemark(messages.getJSONObject(i)
                            .getString("jsr").trim());
                } catch (JSONException e) {
                    thisItem.setRemark(messages.getJSONObject(i)
                            .getString("fsr").trim());
                }
                thisItem.setTitle(messages.getJSONObject(i).getString("state")
                        .trim());
                listItems.add(thisItem);
            }

            // The batch is appended only after every element has parsed, so one bad element drops
            // the whole page rather than part of it.
            synchronized (items) {
                items.addAll(listItems);
            }
            // A new adapter is built on each call over the full accumulated list, not just the new
            // page.
            adapter = new MessageListAdapter(this, items,
                    new ReceiveListItemClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            new ArrayList();
            // On failure the adapter still wraps items as they were, so previously loaded pages
            // stay visible.
            adapter = new MessageListAdapter(this, items,
                    new ReceiveListItemClickListener(this));
        }
        listView.setAdapter(adapter);

        // 是否显示无消息列表
        if (listView.getAdapter().isEmpty()) {
            tipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /*********
     * 前端响应函数
     ***************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 0; onActivityResult puts the returned "result" extra on this button.
            case R.id.xEditDropdownlistDisplay:// 选择收信人
                Intent address = new Intent(context, OaSelectActivity.class);
                ((Activity) context).startActivityForResult(address, 0);
                break;

            case R.id.title_imgv_right_icon2:// 删除
                // 点XIcon执行删除操作
                action = "action-delete";
                loader = new LoadingDialog(context);
                loader.showLoadingDialog();
                break;
            // Request code 1; onActivityResult reloads the list only if this returns without data.
            case R.id.title_imgbtn_right:// 写信
                Intent writeMsgVO = new Intent(context,
                        GetSendMessageActivity.class);
                ((Activity) context).startActivityForResult(writeMsgVO, 1);
                break;
            default:
                break;

        }
    }

    final String fetchMessageJson()// 抓取消息列表的内容
    {
        // Both date rows inflate the same layout, so the same id exists in each; looking it up
        // through the row picks the right button.
        String startTime = (String) ((Button) startDateRow
                .findViewById(R.id.xEditDropdownlistDateBegin)).getText();
        String endTime = (String) ((Button) endDateRow
                .findViewById(R.id.xEditDropdownlistDateBegin)).getText();
        String from = receiverButton.getText() + "";
        if (from.trim().equals("")) {
            from = "";
        } else {
            // Keeps the text before the last "→", e.g. "a01→Name" gives "a01". A non-empty text is
            // expected to contain the arrow.
            from = from.substring(0, from
                    .lastIndexOf("→"));
        }

        Map nvps = new HashMap();
        nvps.put("starttime", startTime);
        nvps.put("endtime", endTime);
        nvps.put("from", from == null ? "" : from);

        // These are static setters, so all values must be set before getMessageList reads them.
        MessageListRequest.setLoginId(UserSession.getLoginId());
        MessageListRequest.setMessageId(from == null ? "" : from);
        MessageListRequest.setStartTime(startTime); // 查询开始时段
        MessageListRequest.setEndTime(endTime); // 查询结束时段
        MessageListRequest.setPage(pageIndex); // 分页
        MessageListRequest.setState("0"); // 消息状态区分是接收消息列表
        // On a JSON or IO failure the result stays "", which onComplete ignores, so the list stays
        // as it was.
        String result = "";
        try {
            result = MessageListRequest.getMessageList();


            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Starts the "fh" step. getResult returns "ok" for it, and onComplete then finishes and opens
     * GetZxxxActivity.
     */
    final void goBack() {
        action = "fh";
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    /*********
     * 后台数据处理
     ***************/
    @Override
    public final boolean check(boolean typeCommond) {
        // true posts message 0 to handler; false runs ReceiveListLoadTask on a new thread. Both
        // paths return false.
        if (typeCommond) {
            handler.sendEmptyMessage(0);
        } else {
            new Thread(new ReceiveListLoadTask(this)).start();
        }
        return false;
    }

    @Override
    public final void onComplete() {
        String result = (String) loader.getResult();
        // A null or empty result skips every branch, for example after a failed fetch.
        if (result != null && !result.equals("")) {
            if (action.equals("fh")) {
                finish();
                startActivity(new Intent(this, GetZxxxActivity.class));
            } else if (action.equals("action-delete")) {
                ActionHandler.showDeleteResult(this, result, new ReceiveListReloadCallback(this));
            } else if (action.equals("action-end")) {
                // A server reply of "0" means no messages. populateList("[]") still runs so the
                // adapter and the tip are refreshed.
                if (!result.trim().equals("0")) {
                    populateList(result);
                } else {
                    populateList("[]");
                }
            }
        }
    }

    @Override
    public final Object getResult() {
        String result = "";
        if (action.equals("fh")) {
            result = "ok";
        } else if (action.equals("action-delete")) {
            result = "1";// 返回结果给resultCode,resultCode被正确处理则刷新列表
        } else if (action.equals("action-end")) {
            result = fetchMessageJson();
        }
        return result;
    }

    /****************
     * 用户的可视生命周期
     **************************/
    /**
     * 初始化部分
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);

        context = this;

        // The school code selects mail wording or message wording for the title and the sender
        // label.
        if (NetworkClient.schoolCode.trim().equals("00578")) {
            titleView.setText("接收邮件列表");
        } else {
            titleView.setText("接收消息列表");
        }
        backButton.setOnClickListener(new ReceiveListRefreshListener(this));
        initTitleBar();
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // 动态加载的listview
        listView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView);
        // init runs before this activity is registered as the refresh and load-more callback.
        listView.init();
        listView.setRefreshCallback(this);
        listView.setLoadMoreCallback(this);

        deleteButton = (ImageView) findViewById(R.id.title_imgv_right_icon2);
        deleteButton
                .setImageResource(R.drawable.title_btn_appitem_del_btn_normal);
        deleteButton.setOnClickListener(this);

        addButton = (ImageView) findViewById(R.id.title_imgbtn_right);
        addButton.setOnClickListener(this);

        // 加载可视化组件
        receiverRow = (RelativeLayout) inflater.inflate(
                R.layout.title_edit_btn_select, null);
        if (NetworkClient.schoolCode.trim().equals("00578")) {
            ((TextView) receiverRow.findViewById(R.id.menu_1)).setText("邮件接收人");
        } else {
            ((TextView) receiverRow.findViewById(R.id.menu_1)).setText("消息发送人");
        }
        receiverButton = (Button) receiverRow
                .findViewById(R.id.xEditDropdownlistDisplay);
        receiverButton.setOnClickListener(this);

        startDateRow = (RelativeLayout) inflater.inflate(
                R.layout.date_edit_select, null);

        endDateRow = (RelativeLayout) inflater.inflate(
                R.layout.date_edit_select, null);

        startDateButton = (Button) startDateRow
                .findViewById(R.id.xEditDropdownlistDateBegin);
        ((TextView) startDateRow.findViewById(R.id.menu_1)).setText("查询开始时段");
        // Both the row and its button open date selection for that button.
        startDateRow.setOnClickListener(new ReceiveListButtonClickListener(
                this, startDateButton));

        endDateButton = (Button) endDateRow
                .findViewById(R.id.xEditDropdownlistDateBegin);
        ((TextView) endDateRow.findViewById(R.id.menu_1)).setText("查询结束时段");
        endDateRow.setOnClickListener(new ReceiveListButtonClickListener(this,
                endDateButton));

        // The default range runs from the first to the last day of the current month. Setting day
        // 1, adding one month and subtracting one day gives, for a 31-day month, day 01 to day 31
        // in yyyy-MM-dd; fetchMessageJson sends this text unchanged.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        cal.setTime(new Date());

        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date startDate = cal.getTime();
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.DATE, -1);
        Date endDate = cal.getTime();

        ((Button) startDateRow.findViewById(R.id.xEditDropdownlistDateBegin))
                .setText(df.format(startDate));
        ((Button) endDateRow.findViewById(R.id.xEditDropdownlistDateBegin))
                .setText(df.format(endDate));


        ((Button) startDateRow.findViewById(R.id.xEditDropdownlistDateBegin))
                .setOnClickListener(new ReceiveListButtonClickListener(this,
                        startDateButton));
        ((Button) endDateRow.findViewById(R.id.xEditDropdownlistDateBegin))
                .setOnClickListener(new ReceiveListButtonClickListener(this,
                        endDateButton));
        LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        topArea.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 添加组件到UI
        topArea.addView(receiverRow);
        topArea.addView(startDateRow);
        topArea.addView(endDateRow);
        // The first load uses the default dates and an empty sender.
        reloadList();
    }

    /**
     * items must be cleared here because populateList appends; without this, a reload would
     * duplicate entries.
     */
    final void reloadList() {
        // 初始化列表
        items.clear();
        pageIndex = "1";
        // 启动异步加载任务
        action = "action-end";
        loader = new LoadingDialog(context);
        loader.showLoadingDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // goBack starts the "fh" step, and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sender chosen in code 0 is shown on the button; fetchMessageJson later cuts it at the
        // arrow.
        if(requestCode == 0 && data!=null)
        {
            String contact = data.getStringExtra("result");
            if(contact!=null){
                receiverButton.setText(contact);
            }
        }else if(requestCode == 1&& data!=null){
            // 写信返回且带数据时不刷新列表
        }else
        {
            // Reached only when data is null or for other codes; codes 1 and 2 reload from page 1.
            if(requestCode == 1){

                reloadList();
            }else if(requestCode == 2)
            {
                reloadList();

            }
        }
    }




}
