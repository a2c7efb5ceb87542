package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.service.workflow.DbgzClLoader;
import com.dorlalia.service.workflow.TodoList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待办工作管理详情信息Activity
 */
public class GetDbgzDetailActivity extends KingoActivity {

    /**
     * 处置类型
     */
    private String mode = "detail";

    /**
     * Both branches of onComplete read this dialog's result. Within this class, only
     * startReturnLoad assigns it.
     */
    LoadingDialog loadingDialog;

    /**
     * 返回请求结果
     */
    @Override
    public final Object getResult() {
        return fetchData();
    }

    /**
     * 获取待办工作数据
     */
    private String fetchData() {
        String res = "";
        // In "fh" mode the to-do list for the logged-in user is fetched; otherwise the single item
        // named by the "dm" extra is loaded. Any failure leaves res as "".
        if (mode.equals("fh")) {
            try {
                TodoList.setLoginId(UserSession.getLoginId());
                res = TodoList.getList();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            final String dm = getIntent().getStringExtra("dm");
            DbgzClLoader.setLoginId(UserSession.getLoginId());
            DbgzClLoader.setDm(dm);

            try {
                res = DbgzClLoader.getDbgzData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * 请求完成后跳转对应页面
     */
    @Override
    public final void onComplete() {
        // In "fh" mode this screen is finished before the list screen is started with the fresh
        // list as its "data" extra.
        if (mode.equals("fh")) {
            finish();
            Intent intent2 = new Intent(this,
                    GetDbgzActivity.class);
            intent2.putExtra("data", loadingDialog.getResult().toString());
            startActivity(intent2);
        } else {
            // The deal screen receives dm and recordId from this screen's own intent, plus the
            // loaded item text as "data".
            final Intent intent1 = new Intent(GetDbgzDetailActivity.this, GetDbgzDealActivity.class);
            final String id = getIntent().getStringExtra("dm");
            intent1.putExtra("dm", id);
            final String recordId = getIntent().getStringExtra("recordId");
            intent1.putExtra("recordId", recordId);
            intent1.putExtra("data", loadingDialog.getResult().toString());

            AppUtils2.openActivityOrAlert(this, intent1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        this.setContentView(R.layout.oa_dbgz);
        titleView.setText("待办工作详情");
        backButton.setOnClickListener(new DetailRefreshClickListener(GetDbgzDetailActivity.this));
        titleLayout.setOnClickListener(new DetailRefreshTapListener(GetDbgzDetailActivity.this));
        setProgressBarIndeterminateVisibility(true);
        String data = getIntent().getStringExtra("data");
        String state = "";
        try {
            JSONArray array = new JSONArray(data);
            // Only the first object is used. state is read after the four text fields, so if any
            // of them is missing, state stays "" and the handling button is hidden.
            if (array.length() > 0) {
                JSONObject dbgzContent = array.getJSONObject(0);
                ((TextView) findViewById(R.id.oa_dbgz_bt)).setText(dbgzContent.getString("bt").trim());
                ((TextView) findViewById(R.id.oa_dbgz_gzlc)).setText(dbgzContent.getString("gzlc").trim());
                ((TextView) findViewById(R.id.oa_dbgz_zfr)).setText(dbgzContent.getString("zfr").trim());
                ((TextView) findViewById(R.id.oa_dbgz_zfsj)).setText(dbgzContent.getString("zfsj").trim());
                state = dbgzContent.getString("state").trim();
                TextView zt = (TextView) findViewById(R.id.oa_dbgz_zt);
                // Maps status codes to labels: "0" 待签收, "1" 已签收, "2" 已完成, "-2" 退回待签收, and anything
                // else 未知.
                if ("0".equals(state)) {
                    zt.setText("待签收");
                } else if ("1".equals(state)) {
                    zt.setText("已签收");
                } else if ("2".equals(state)) {
                    zt.setText("已完成");
                } else if ("-2".equals(state)) {
                    zt.setText("退回待签收");
                } else {
                    zt.setText("未知");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //设置处理按钮
        Button btn = (Button) findViewById(R.id.oa_dbgz_deal);
        //已完成等状态不可操作
        if ("0".equals(state) || "1".equals(state) || "-2".equals(state)) {
            btn.setOnClickListener(new DetailLoadClickListener(
                    GetDbgzDetailActivity.this));
        } else {
            // INVISIBLE hides the button but keeps its space in the layout.
            btn.setVisibility(Button.INVISIBLE);
        }
    }

    /**
     * 退出刷新
     */
    final void startReturnLoad() {
        //返回列表
        mode = "fh";
        loadingDialog = new LoadingDialog(GetDbgzDetailActivity.this);
        loadingDialog.showLoadingDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press starts the list reload and is still passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            startReturnLoad();
        }

        return super.onKeyDown(keyCode, event);
    }
}
