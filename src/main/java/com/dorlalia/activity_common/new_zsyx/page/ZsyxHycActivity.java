/*
 * Shows an enrollment page whose HTML content and submit availability come from the server, and
 * sends the student's submission back. onCreate reads the hjname and menuname extras, greets the
 * user by name and issues a plain GET, whose listeners receive this activity and a loading dialog
 * helper. showPageData renders a JSON reply and, when its status is "0", attaches a click listener
 * built on this activity. submitForm sends hjName in an encrypted query, and handleSubmitResult
 * finishes the activity when a reply reports state "1". The WebView is torn down in onDestroy.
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
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.HtmlContentView;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxHycActivity extends KingoActivity {
    private String state = "1";
    private TextView submitButton;
    /**
     * Step name taken from the hjname extra in onCreate and sent with both requests. A missing
     * extra leaves it null, which string concatenation writes into the query as the text null.
     */
    private String hjName = "";
    static String tagName = "ZsyxXsxzActivity";
    private TextView tipView;
    Context context;
    /**
     * Sent as the choise parameter of the submission.
     */
    private String choice = "";

    public final void submitForm(Context context) {
        // Volley.newRequestQueue builds and starts a fresh queue on every call, so each submission
        // runs on its own queue. That queue is also handed to the loading dialog helper.
        RequestQueue queue = Volley.newRequestQueue(context);

        String url = NetworkClient.zsyxServerUrl + "/wap/doxxtj.action";
        String port = "userID=" + UserSession.getUserId()
                + "&hjname=" + hjName + "&choise=" + choice;
        // The whole parameter string is replaced by its encrypted form, keyed with the school
        // code, so the server receives url?<ciphertext> rather than readable name=value pairs.
        port = CryptoUtil.encrypt(port,
                NetworkClient.schoolCode);
        url = url + "?" + port;

        LoadingDialogHelper dialogHelper=new LoadingDialogHelper();
        dialogHelper.showCancellableLoading(context, queue);

        ZsyxHycLoadListener listener = new ZsyxHycLoadListener(this,
                dialogHelper);
        ZsyxHycLoadErrorListener errorListener = new ZsyxHycLoadErrorListener(
                this, dialogHelper, context);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url, listener, errorListener);
        // Tagging with the activity lets the queue cancel these requests by that tag through
        // cancelAll.
        stringRequest.setTag(this.context);
        // The first timeout is 50000 ms, with one retry and a multiplier of 1.0. Volley adds
        // timeout×multiplier after a failure, so the retry waits up to 100000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                1, 1.0f));
        queue.add(stringRequest);
        if (state.equals("1")) {
        } else {
        }
    }

    public final void handleSubmitResult(String arg0) {
        try {
            // A non-JSON reply or a missing state key throws JSONException, which is only logged,
            // so the activity stays open and shows no message.
            JSONObject jsonObj = new JSONObject(arg0);
            String State = jsonObj.getString("state");
            if (State.equals("1")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("status", "ok");
                intent.putExtras(bundle);
                // The caller gets result code 0, which equals Activity.RESULT_CANCELED, so it must
                // read the status extra "ok" rather than the code to detect success.
                ZsyxHycActivity.this.setResult(0, intent);

                ZsyxHycActivity.this.finish();
            } else {
                Toast.makeText(context, "提交失败", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showPageData(String arg0) {
        try {
            JSONObject jsonObj = new JSONObject(arg0);
            // Here tipView is the field bound to R.id.smwd in onCreate, not the greeting view.
            tipView.setVisibility(View.GONE);
            WebView webView = (WebView) findViewById(R.id.smwd_web);
            // The content is passed through StringUtil.decode before HtmlContentView receives it
            // with the WebView; the object is not kept in a field.
            HtmlContentView contentView = new HtmlContentView(webView, StringUtil.decode(jsonObj
                    .getString("content")));
            String status = jsonObj.getString("status");
            // Only status "0" makes the button clickable. Any other value removes the listener and
            // hides the button with INVISIBLE, which keeps its layout space.
            if (status.equals("0")) {
                submitButton.setVisibility(View.VISIBLE);

                submitButton.setBackgroundColor(context.getResources()
                        .getColor(R.color.btnselect));
                submitButton.setOnClickListener(new ZsyxHycClickListener(this));
            } else {
                submitButton.setBackgroundColor(context.getResources()
                        .getColor(R.color.btnunselect));
                submitButton.setOnClickListener(null);
                submitButton.setVisibility(View.INVISIBLE);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity in the shared static stack held by LoginActivity.
        LoginActivity.activityStack.add(this);
        context = this;
        String titleStr = context.getResources().getString(
                R.string.app_zsyx_name);
        titleView = (TextView) findViewById(R.id.Titletext);
        titleView.setText(titleStr);
        setContentView(R.layout.buy_now_hyc);
        Intent intent = getIntent();
        hjName = intent.getStringExtra("hjname");
        // The field takes R.id.smwd. The local tipView declared below shadows it only inside
        // onCreate and holds the greeting view R.id.hyctip.
        tipView = (TextView) findViewById(R.id.smwd);
        submitButton = (TextView) findViewById(R.id.tv_buy_ok);
        TextView backButton = (TextView) findViewById(R.id.bt_buy_back);
        String menuname = intent.getStringExtra("menuname");
        backButton.setText(menuname);
        TextView tipView = (TextView) findViewById(R.id.hyctip);
        tipView.setText("亲爱的" + UserSession.getUserName() + "同学");
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = NetworkClient.zsyxServerUrl + "/wap/getZsyxcurMenuInfo.action";
        // Unlike submitForm, this query is sent unencrypted and without the choise parameter.
        url = url + "?userID=" + UserSession.getUserId() + "&hjname="
                + hjName;
        LoadingDialogHelper dialogHelper=new LoadingDialogHelper();
        dialogHelper.showCancellableLoading(context, queue);
        ZsyxHycSuccessListener listener = new ZsyxHycSuccessListener(this,
                dialogHelper);
        ZsyxHycErrorListener errorListener = new ZsyxHycErrorListener(this,
                dialogHelper, context);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url, listener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                1, 1.0f));
        stringRequest.setTag(context);
        queue.add(stringRequest);
        if (state.equals("1")) {
        } else {
        }

    }

    @Override
    public void onDestroy() {
		// findViewById returns null if the current layout has no such id, hence the check.
		WebView webView = (WebView) findViewById(R.id.smwd_web);
		if (webView != null) {
			// WebView must be out of the view hierarchy when destroy() is called, so it is
			// detached from its parent first. This runs before super.onDestroy, while the views
			// still exist.
			ViewGroup parent = (ViewGroup) webView.getParent();
			if (parent != null) {
				parent.removeView(webView);
			}
			webView.removeAllViews();
			webView.destroy();
        }

		super.onDestroy();
	}
}
