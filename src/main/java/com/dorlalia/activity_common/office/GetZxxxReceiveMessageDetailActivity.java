/*
 * Shows one received message in detail and offers forward, reply and attachment actions, plus a
 * title button that opens GetSendMessageActivity. The message arrives as a JSON string in the
 * "data" intent extra, and its "id" is sent through MessageInfoRequest with the current user's id.
 * Loading runs through a LoadingDialog. The string in pendingAction decides both what getResult
 * fetches and how onComplete uses the result, so it must be set before each loader is started. The
 * back key reuses the same loader path with the "fh" action, which finishes this screen and
 * reopens the screen named in "from_activity".
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.MessageInfoRequest;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZxxxReceiveMessageDetailActivity extends KingoBtnActivity implements
        View.OnClickListener {
    /**
     * Holds either "action-detail" (load the message) or "fh" (go back); fetchDetail and
     * onComplete compare against these exact strings.
     */
    private Object pendingAction;
    static String TAG = "GetZxxxReceiveMessageDetailActivity";
    private LoadingDialog loader;
    Context context;
    private LinearLayout emptyTipLayout;
    private TableLayout contentTable;
    private ImageView noteButton;
    private LinearLayout bottomLayout;
    private String messageData ="";
    /**
     * Starts empty, so a failed request leaves "" and onComplete's empty-result check skips
     * rendering.
     */
    private String detailJson = "";


    List itemsPrimary;
    List<String> itemsSecondary;
    List itemsTertiary;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.new_wdjx_jiaocai);
        this.context = this;

        titleView.setText("消息详情");
        initTitleBar();
        messageData=getIntent().getStringExtra("data");

        backButton.setOnClickListener(new ReceiveDetailBackListener(this));

        // Without the extra nothing is loaded and only the empty tip is shown.
        if(messageData == null){
            emptyTipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            emptyTipLayout.setVisibility(View.VISIBLE);
        }else{
            this.pendingAction = "action-detail";
            loader = new LoadingDialog(context);
            loader.start();
        }

    }

    /**
     * Repeats the same loading steps as onCreate, so a tap reloads the detail into the table.
     */
    class ReceiveDetailRefreshListener implements View.OnClickListener {

        GetZxxxReceiveMessageDetailActivity vol;
        ReceiveDetailRefreshListener(GetZxxxReceiveMessageDetailActivity vo) {
            this.vol = vo;
        }

        public void onClick(View paramView) {
            vol.pendingAction = "action-detail";
            vol.loader = new LoadingDialog(vol);
            vol.loader.start();

        }
    }


    /**
     * Returns "ok" for "fh" so onComplete sees a non-empty result, the message JSON for
     * "action-detail", and "" for any other action.
     */
    private String fetchDetail() {
        String result = "";
        // "fh" marks a pending return to the calling screen
        if (this.pendingAction.equals("fh")) {
            result = "ok";
        } else if (this.pendingAction.equals("action-detail")) {
            String id = "";
            // If the extra is not valid JSON or has no "id", id stays empty and the request below
            // still goes out with it.
            try {
                JSONObject MessageJson = new JSONObject(messageData);
                id = MessageJson.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MessageInfoRequest.setLoginId(UserSession.current.getUserId());
            MessageInfoRequest.setMessageId(id);
            try {
                detailJson = MessageInfoRequest.getMessageInfo();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returns the field rather than a local, so onComplete later parses the same
            // detailJson.
            result = detailJson;
        }
        return result;
    }

    final void requestBack() {
        this.pendingAction = "fh";
        loader = new LoadingDialog(this);
        loader.start();
    }

    @Override
    public final void onComplete() {
        Object localObject = loader.getResult();
        // A null or empty result ends here with nothing shown, for example when the request threw
        // and detailJson is still "".
        if ((localObject != null) && (!localObject.equals(""))) {


            if (this.pendingAction.equals("fh")) {
                // The caller is restarted by name; any other or missing "from_activity" value just
                // closes this screen.
                finish();
                String fromActivity = getIntent().getStringExtra("from_activity");
                if (fromActivity != null) {
                    if (fromActivity.trim().equals("GetZxxxReceiveMessageListActivity")) {
                        startActivity(new Intent(this,
                                GetZxxxReceiveMessageListActivity.class));
                    } else if (fromActivity.trim().equals("GetZxxxActivity")) {
                        startActivity(new Intent(this, GetZxxxActivity.class));
                    }
                }

            } else if (this.pendingAction.equals("action-detail")) {
                findViewById(R.id.jiaocai_topArea);

                emptyTipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
                contentTable = (TableLayout) findViewById(R.id.xTableLayout);
                noteButton = (ImageView) findViewById(R.id.title_imgv_right_icon);
                noteButton.setImageResource(R.drawable.ic_title_btn_note_pic_icon);
                noteButton.setOnClickListener(this);
                ImageView noteButton2 = (ImageView) findViewById(R.id.title_imgv_right_icon2);
                noteButton2.setVisibility(View.INVISIBLE);
                ImageView b2 = (ImageView) findViewById(R.id.title_imgbtn_right2);
                b2.setVisibility(View.INVISIBLE);

                bottomLayout = (LinearLayout) findViewById(R.id.jiaocai_BottomArea);

            // Clearing first stops rows from an earlier load from piling up on a reload; a color
            // of 0 is fully transparent.
            contentTable.removeAllViews();
            contentTable.setBackgroundColor(0);
            try {
                JSONArray jArray = new JSONArray(detailJson);
                // Only the first object in the array is shown; an empty array leaves the table
                // empty.
                if (jArray.length() > 0) {

                    JSONObject ob = jArray.getJSONObject(0);
                    new FilteredTableBuilder(context, contentTable,
                            new ReceiveDetailParser(this, ob), null, null);
                    // The bottom bar is rebuilt on each load so repeated loads do not add a second
                    // row of buttons.
                    bottomLayout.removeAllViews();

                    LinearLayout btnLayout = new LinearLayout(context);
                    btnLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Weight 1 on each button splits the row width evenly across all three.
                    LinearLayout.LayoutParams mRLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1);

                    MyButton replyBtn = new MyButton(context);
                    replyBtn.setText("转发");
                    MyButton forwardBtn = new MyButton(context);
                    forwardBtn.setText("回复");
                    MyButton settingBtn = new MyButton(context);
                    settingBtn.setText("附件");

                    // Each listener gets the same message object, so forward, reply and attachment
                    // all act on the message shown above.
                    replyBtn.setOnClickListener(new ReceiveDetailTransferListener( this, ob));
                    forwardBtn.setOnClickListener(new ReceiveDetailReplyListener( this, ob));
                    settingBtn.setOnClickListener(new ReceiveDetailAttachmentListener( this, ob));

                    btnLayout.addView(replyBtn, mRLayout);
                    btnLayout.addView(forwardBtn, mRLayout);
                    btnLayout.addView(settingBtn, mRLayout);

                    bottomLayout.addView(btnLayout);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A table with no rows, whether from an empty array or a JSON error, shows the empty
            // tip instead.
            if (contentTable.getChildCount() == 0) {
                emptyTipLayout.setVisibility(View.VISIBLE);
            } else {
                emptyTipLayout.setVisibility(View.GONE);
            }
            }
        }

    }

    @Override
    public final Object getResult() {
        // Delegates to fetchDetail, so the work done depends on pendingAction at the moment the
        // loader asks for it.
        return fetchDetail();
    }

    @Override
    public void onClick(View v) {
        // Only the right title icon, which onComplete sets up after a detail load, is handled
        // here.
        switch (v.getId()) {
            case R.id.title_imgv_right_icon:
                Intent tasks1 = new Intent(context, GetSendMessageActivity.class);
                AppUtils2.openActivityOrAlert((Activity) this.context, tasks1);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starting the "fh" loader here makes the back key go through onComplete's return branch
        // before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            requestBack();
        }
        return super.onKeyDown(keyCode, event);
    }

}
