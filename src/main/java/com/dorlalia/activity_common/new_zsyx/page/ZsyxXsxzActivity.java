/*
 * Shows a page of server content and a set of contact fields, with one confirm button that
 * submits. onCreate binds the views and sends a GET for the page with userID and hjname.
 * handleLoadResult hides the hint view, renders the decoded content into a WebView through
 * HtmlContentView, fills the contact TextViews, and shows the button only when status is "0".
 * submitXsxz sends an encrypted query to doxxtj.action; handleSubmitResult returns an "ok" result
 * and finishes on state "1", otherwise it shows a toast. onDestroy detaches and destroys the
 * WebView.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.HtmlContentView;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.model.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxXsxzActivity extends KingoActivity {

    static String TAG = "ZsyxXsxzActivity";

    private TextView contentHintView;
    private TextView buyOkButton;//确定提交

    Context context;

    private String hjName;

    private String statusFlag = "1";

    /**
     * This field is private and never reassigned in this class, so submitXsxz always sends an
     * empty choise parameter.
     */
    private String choiceCode = "";

    /**
     * These fields are filled from JSON keys in handleLoadResult, and the names do not map to keys
     * one for one. For example, phoneView gets fsjxm and lsView gets fdyxm, so check that mapping
     * before editing.
     */
    private TextView officeNameView, phoneView, lsView, zyzView, qqqView, lxdh1View, lxfs2View, lxfs3View, lxfs4View, lxfs5View, zyz1View;

    public final void submitXsxz(Context context) {
        RequestQueue queue = Volley.newRequestQueue(context);
        LoadingDialogHelper dialog = new LoadingDialogHelper();
        // The dialog is shown before the request exists and is given the queue along with the
        // context.
        dialog.showCancellableLoading(context, queue);
        String url = NetworkClient.zsyxServerUrl + "/wap/doxxtj.action";
        String strTemp = "userID=" + UserSession.current.getUserId() + "&hjname=" + hjName + "&choise=" + choiceCode;
        // The whole query string is encrypted with the school code and appended after "?" as a
        // single value.
        strTemp = CryptoUtil.encrypt(strTemp, NetworkClient.schoolCode);
        url = url + "?" + strTemp;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new XsxzSuccessListener(this, dialog),
                new XsxzErrorListener(this, dialog, context));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        request.setTag(this.context);
        // Uses the same timeout, retry and tag settings as the load request in onCreate.
        if (statusFlag.equals("1")) {
            queue.add(request);
        } else {
            queue.add(request);
        }
    }

    public final void handleSubmitResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String state = json.getString("state");
            // Unlike the bed page, the state is not trimmed, so only an exact "1" counts as
            // success.
            if (state.equals("1")) {
                //成功
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("status", "ok");
                intent.putExtras(b);
                // 通过Intent对象返回结果，调用setResult方法
                this.setResult(0, intent);
                this.finish();
            } else {
                // A failure shows a fixed message and does not reload the page.
                Toast.makeText(this.context, "提交失败", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public final void handleLoadResult(String createJGInfo) {
        try {
            JSONObject bulid = new JSONObject(createJGInfo);
            // The hint is hidden as soon as the reply parses, before the content key is read.
            contentHintView.setVisibility(View.GONE);
            //内容
            new HtmlContentView((WebView) findViewById(R.id.smwd_web), StringUtil.decode(bulid.getString("content")));
            // Filling stops at the first missing key, and fields set before it keep their text.
            // For example, if qqq is missing, the five phone fields after it keep their layout
            // text.
            try {
                officeNameView.setText(bulid.getString("xgzdz"));
                phoneView.setText(bulid.getString("fsjxm"));
                lsView.setText(bulid.getString("fdyxm"));
                zyzView.setText(bulid.getString("zyzxm"));
                zyz1View.setText(bulid.getString("zyzxm1"));
                qqqView.setText(bulid.getString("qqq"));
                lxdh1View.setText(bulid.getString("xgzdh"));
                lxfs2View.setText(bulid.getString("Fsjdh"));
                lxfs3View.setText(bulid.getString("fdydh"));
                lxfs4View.setText(bulid.getString("zyzdh"));
                lxfs5View.setText(bulid.getString("zyzdh1"));
            } catch (Exception e) {
                // 联系方式字段缺失时忽略，不影响其余内容
            }
            // The button is not hidden in onCreate, so until this line it shows with whatever
            // visibility the layout gives it.
            if (bulid.getString("status").equals("0")) {
                buyOkButton.setVisibility(View.VISIBLE);
                buyOkButton.setBackgroundColor(context.getResources().getColor(R.color.btnselect));
                buyOkButton.setOnClickListener(new XsxzClickListener(this));
            } else {
                buyOkButton.setBackgroundColor(context.getResources().getColor(R.color.btnunselect));
                buyOkButton.setOnClickListener(null);
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                buyOkButton.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        context = this;
        String appName = context.getResources().getString(R.string.app_zsyx_name);
        titleView = (TextView) findViewById(R.id.Titletext);
        titleView.setText(appName);
        setContentView(R.layout.buy_now_xsxz);
        contentHintView = (TextView) findViewById(R.id.smwd);
        buyOkButton = (TextView) findViewById(R.id.tv_buy_ok);

        hjName = (String) getIntent().getStringExtra("hjname");
        TextView buyBackButton = (TextView) findViewById(R.id.bt_buy_back);
        buyBackButton.setText(getIntent().getStringExtra("menuname"));
        //当前用户
        TextView nameTextView = (TextView) findViewById(R.id.hyctip);
        nameTextView.setText("亲爱的" + UserSession.current.getUserName() + "同学");
        officeNameView = (TextView) findViewById(R.id.bgs);
        phoneView = (TextView) findViewById(R.id.sj);
        lsView = (TextView) findViewById(R.id.ls);
        lxdh1View = (TextView) findViewById(R.id.lxdh1);
        lxfs2View = (TextView) findViewById(R.id.lxfs2);
        lxfs3View = (TextView) findViewById(R.id.lxfs3);
        lxfs4View = (TextView) findViewById(R.id.lxfs4);
        lxfs5View = (TextView) findViewById(R.id.lxfs5);
        zyzView = (TextView) findViewById(R.id.zyz);
        zyz1View = (TextView) findViewById(R.id.zyz1);
        qqqView = (TextView) findViewById(R.id.qqq);

        // The page load is built inline here. Its replies go to the listeners built with this
        // activity and the dialog.
        RequestQueue queue = Volley.newRequestQueue(context);
        LoadingDialogHelper dialog = new LoadingDialogHelper();
        dialog.showCancellableLoading(context, queue);
        String url = NetworkClient.zsyxServerUrl + "/wap/getZsyxInfo.action";
        // The load query is plain text, while the submit query is encrypted.
        url = url + "?userID=" + UserSession.current.getUserId() + "&hjname=" + hjName;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new XsxzDeleteSuccessListener(this, dialog),
                new XsxzDeleteErrorListener(this, dialog, context));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        request.setTag(this.context);
        if (statusFlag.equals("1")) {
            queue.add(request);
        } else {
            queue.add(request);
        }
    }

    @Override
    public void onDestroy() {
        // WebView.destroy expects the view to be out of the hierarchy first, so it is removed from
        // its parent before destroy is called.
        WebView webView = (WebView) findViewById(R.id.smwd_web);
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        // super.onDestroy runs last so findViewById can still reach the WebView above.
        super.onDestroy();
    }
}
