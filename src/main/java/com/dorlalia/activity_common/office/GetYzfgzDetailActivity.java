/*
 * Shows one work entry from the JSON object in the "data" intent extra and runs a two-step
 * exchange keyed by mode. In "detail" mode, requestDetail submits the dm extra through
 * WorkItemSubmit. A result of exactly "1" switches mode to "fh" and shows a new loader, whose
 * request queries ExpenseItemList instead. In "fh" mode onComplete finishes this screen and opens
 * GetYzfActivity with that result as its data. The back key calls requestReturn to go straight to
 * the "fh" step.
 */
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
import com.dorlalia.service.workflow.ExpenseItemList;
import com.dorlalia.service.workflow.WorkItemSubmit;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetYzfgzDetailActivity extends KingoActivity {


    LoadingDialog loader;
    private static String TAG = "GetYzfgzDetailActivity";
    /**
     * Holds "detail" or "fh"; only requestReturn and onComplete set it to "fh", and requestDetail
     * and onComplete branch on it.
     */
    private String mode = "detail";

    /**
     * 从服务器取数据
     */
    private String requestDetail() {
        // Stays empty if a request throws; in detail mode onComplete then does nothing, since it
        // only acts on "1".
        String data = "";
        if (!mode.equals("fh")) {
            String dm = getIntent().getStringExtra("dm");
            WorkItemSubmit.setLoginId(UserSession.current.getLoginId());
            WorkItemSubmit.setDm(dm);

            try {
                data = WorkItemSubmit.submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ExpenseItemList.setLoginId(UserSession.current.getLoginId());
                data = ExpenseItemList.query();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return data;
    }


    final void requestReturn() {
        // Set before the loader is created, so requestDetail queries ExpenseItemList instead of
        // submitting again.
        mode = "fh";
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }


    @Override
    public final void onComplete() {
        // In "fh" mode the result is the list text, passed as GetYzfActivity's data extra after
        // this screen is finished.
        if (mode.equals("fh")) {
            finish();
            Intent intent = new Intent(this, GetYzfActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            startActivity(intent);
        } else {
            // Only an exact "1" from the submit moves on to the list query; any other reply leaves
            // the screen as it is.
            if (loader.getResult().toString().equals("1")) {
                mode = "fh";
                loader = new LoadingDialog(this);
                loader.showLoadingDialog();
            } else {
                String TAG1 = TAG;
            }
        }
    }

    @Override
    public final Object getResult() {
        return requestDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.oa_yzfgz_detail);
        titleView.setText("已转发工作详情");
        backButton.setOnClickListener(new DetailRetryClickListener(this));
        titleLayout.setOnClickListener(new YzfgzDetailRefreshClickListener(this));
        setProgressBarIndeterminateVisibility(true);
        String data = getIntent().getStringExtra("data");
        String TAG1 = TAG;
        try {

            // Fields are filled in order, so a missing key leaves the views before it filled and
            // the rest unchanged.
            JSONObject tmpArray = new JSONObject(data);
            TextView tv_dzk_bt = (TextView) findViewById(R.id.oa_yzf_bt);
            tv_dzk_bt.setText(tmpArray.getString("title").trim());

            TextView tv_dzk_zy = (TextView) findViewById(R.id.oa_yzf_gzlc);
            tv_dzk_zy.setText(tmpArray.getString("gzlc").trim());

            TextView tv_dzk_zz = (TextView) findViewById(R.id.oa_yzf_schj);
            tv_dzk_zz.setText(tmpArray.getString("schj").trim());

            TextView tv_dzk_cfntime = (TextView) findViewById(R.id.oa_yzf_dqhjclr);
            tv_dzk_cfntime.setText(tmpArray.getString("blr").trim());

            TextView tv_dzk_sj = (TextView) findViewById(R.id.oa_yzf_sj);
            tv_dzk_sj.setText(tmpArray.getString("zfsj").trim());


        } catch (JSONException e) {
            e.printStackTrace();
        }


        Button btnConfirm = (Button) this.findViewById(R.id.oa_dbgz_deal);
        btnConfirm.setOnClickListener(new YzfgzDetailLoadClickListener(this));


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key down triggers requestReturn but is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            requestReturn();
        }

        return super.onKeyDown(keyCode, event);
    }
}
