/*
 * Lets a student choose one option in each of three groups (jf, jx, jm) for an enrollment step and
 * sends the three codes. onCreate puts three empty tag lists into tagLists, binds the three
 * TagListViews and requests the options with a plain GET. handleSubmitResult parses that kind of
 * reply and fills each group through populateTags, which also preselects the server's saved codes
 * into jfCode, jxCode and jmCode. It then renders the HTML content and enables the button when
 * status is "0". submitForm sends only when all three codes are non-empty, and showPageData
 * finishes the activity on a reply whose state is "1".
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
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxJxfzActivity extends KingoActivity {
    private String state = "1";
    private TextView loadingView;
    private TextView submitButton;
    private String hjName = "";
    static String tagName = "ZsyxJxfzActivity";
    Context context;
    /**
     * Holds the option lists at index 0 for jf, 1 for jx and 2 for jm. handleSubmitResult reads
     * them by those indexes, so onCreate must have filled this list first.
     */
    private final List tagLists  = new ArrayList<>();
    private TagListView jfTagView;
    private TagListView jxTagView;
    private TagListView jmTagView;
    /**
     * Selected code for each group. Each stays empty until a matching default or another
     * assignment fills it, and submitForm refuses to send while any is empty. The fields are
     * package-visible.
     */
    String jfCode = "";
    String jxCode = "";
    String jmCode = "";

    // 初始化选择情况
    private void populateTags(TagListView targetView, String jsonArray, List targetList,
                              String type, String defaultSelect) {
        try {
            // A malformed array, or an element missing a required key, throws JSONException
            // part-way. Items already added stay in targetList, but the listener and tags are
            // never set on the view.
            JSONArray jsonArr = new JSONArray(jsonArray);
            if (jsonArr.length() > 0) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    TagItem item = new TagItem();
                    JSONObject jsonObj = jsonArr.getJSONObject(i);
                    // Each item's id is its position in the server array, so ids restart at 0 for
                    // every group.
                    item.setId(i);
                    item.setChecked(true);
                    if (type.equals("jf")) {
                        // jf titles join two fields with a pipe: sg "A" and xw "B" give "A|B". A
                        // type other than the three leaves the title unset.
                        item.setTitle(jsonObj.getString("sg") + "|" + jsonObj.getString("xw"));
                    } else if (type.equals("jx")) {
                        item.setTitle(jsonObj.getString("sg"));
                    } else if (type.equals("jm")) {
                        item.setTitle(jsonObj.getString("sg"));
                    }
                    item.setCode(jsonObj.getString("dm"));
                    // Items are appended without clearing, so a second call with the same list
                    // would show each option twice.
                    targetList.add(item);
                }
            }

            targetView.setOnTagSelectListener(new ZsyxJxfzTagSelectListener(this, targetList, type, targetView));
            targetView.setTags(targetList);
            // Every item whose code equals defaultSelect is highlighted, and its title and code
            // are copied into that group's summary TextView and code field. With duplicate codes
            // the last match wins the field; with no match the code stays empty and every tag gets
            // the plain background.
            for (int j = 0; j < targetList.size(); j++) {
                if (((TagItem) targetList.get(j)).getCode().equals(defaultSelect)) {
                    if (type.equals("jx")) {
                        ((TextView) findViewById(R.id.selectjx)).setText(((TagItem) targetList
                                .get(j)).getTitle());
                        jxCode = ((TagItem) targetList.get(j)).getCode();
                    } else if (type.equals("jf")) {
                        ((TextView) findViewById(R.id.selectjf)).setText(((TagItem) targetList
                                .get(j)).getTitle());
                        jfCode = ((TagItem) targetList.get(j)).getCode();
                    } else if (type.equals("jm")) {
                        ((TextView) findViewById(R.id.selectjm)).setText(((TagItem) targetList
                                .get(j)).getTitle());
                        jmCode = ((TagItem) targetList.get(j)).getCode();
                    }
                    // getViewByTag looks up the view for this item, which relies on setTags having
                    // just received the same list.
                    targetView.getViewByTag(
                            ((TagItem) targetList.get(j)))
                            .setBackgroundResource(R.drawable.yuanjiao_choice);
                } else {
                    targetView.getViewByTag(
                            ((TagItem) targetList.get(j)))
                            .setBackgroundResource(R.drawable.yuanjiao);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return;

    }


    public final void submitForm(Context context) {
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = NetworkClient.zsyxServerUrl + "/wap/doJxfz.action";
        String port = "userID=" + UserSession.getUserId()
                + "&hjname=" + hjName + "&yfdm=" + jfCode + "&xzdm=" + jxCode
                + "&mzdm=" + jmCode;
        // Encryption happens before the emptiness check below, so it runs even when no request
        // follows.
        port = CryptoUtil.encrypt(port,
                NetworkClient.schoolCode);
        url = url + "?" + port;
        // Worked case: jfCode "01", jxCode "" and jmCode "03" fail this test. Only the toast
        // asking for all three choices is shown and nothing is queued.
        if (!jfCode.equals("") && !jxCode.equals("") && !jmCode.equals("")) {
            LoadingDialogHelper dialogHelper=new LoadingDialogHelper();
            dialogHelper.showCancellableLoading(context, queue);
            ZsyxJxfzSuccessListener listener = new ZsyxJxfzSuccessListener(this,
                    dialogHelper);
            ZsyxJxfzLoadErrorListener errorListener = new ZsyxJxfzLoadErrorListener(
                    this, dialogHelper, context);
            StringRequest stringRequest = new StringRequest(
                    Request.Method.GET, url, listener, errorListener);
            // The first timeout is 50000 ms with one retry. A multiplier of 1.0 doubles it to
            // 100000 ms for the retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                    1, 1.0f));
            stringRequest.setTag(this.context);
            queue.add(stringRequest);
            if (state.equals("1")) {
            } else {
            }
        } else {
            Toast.makeText(this, "请选择好军服,鞋子,军帽", Toast.LENGTH_LONG).show();
        }
    }

    public final void handleSubmitResult(String arg0) {
        try {
            JSONObject jsonObj = new JSONObject(arg0);
            // Each group needs its option array and its saved code from the same reply: jfOption
            // with yfdm, xzOption with xzdm, mzOption with mzdm. A missing key skips all later
            // steps, leaving the loading text visible and the button hidden.
            populateTags(jfTagView, jsonObj.getString("jfOption"), (List) tagLists.get(0), "jf",
                    jsonObj.getString("yfdm"));
            populateTags(jxTagView, jsonObj.getString("xzOption"), (List) tagLists.get(1), "jx",
                    jsonObj.getString("xzdm"));
            populateTags(jmTagView, jsonObj.getString("mzOption"), (List) tagLists.get(2), "jm",
                    jsonObj.getString("mzdm"));
            // The R.id.smwd loading text is hidden only after all three groups have been filled.
            loadingView.setVisibility(View.GONE);
            WebView webView = (WebView) findViewById(R.id.smwd_web);
            HtmlContentView contentView = new HtmlContentView(webView, StringUtil.decode(jsonObj
                    .getString("content")));
            String status = jsonObj.getString("status");
            // Status "0" enables submitting. Any other status disables the button and shows the
            // server's msg; if msg is missing, the button stays hidden.
            if (status.equals("0")) {
                submitButton.setBackgroundColor(context.getResources()
                        .getColor(R.color.btnselect));
                submitButton.setOnClickListener(new ZsyxJxfzClickListener(this));
            } else {
                submitButton.setBackgroundColor(context.getResources()
                        .getColor(R.color.btnunselect));
                submitButton.setOnClickListener(null);
                Toast.makeText(this, jsonObj.getString("msg"), Toast.LENGTH_LONG).show();
            }
            // The button was set GONE in onCreate and is shown here for both statuses, greyed out
            // when disabled.
            submitButton.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public final void showPageData(String arg0) {
        try {
            JSONObject jsonObj = new JSONObject(arg0);
            String status = jsonObj.getString("state");
            if (status.equals("1")) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("status", "ok");
                intent.putExtras(bundle);
                // Result code 0 equals Activity.RESULT_CANCELED, so the caller must read the
                // status extra "ok" to detect success.
                ZsyxJxfzActivity.this.setResult(0, intent);
                ZsyxJxfzActivity.this.finish();
            } else {
                Toast.makeText(context, "提交失败", Toast.LENGTH_LONG).show();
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
        setContentView(R.layout.buy_now_jxfz);
        Intent intent = getIntent();
        hjName = intent.getStringExtra("hjname");
        loadingView = (TextView) findViewById(R.id.smwd);
        TextView tipView = (TextView) findViewById(R.id.hyctip);
        tipView.setText("亲爱的" + UserSession.getUserName() + "同学");

        // The add order fixes the indexes handleSubmitResult uses: 0 for jf, 1 for jx, 2 for jm.
        List jfList = new ArrayList<>();
        tagLists.add(jfList);
        List jxList = new ArrayList<>();
        tagLists.add(jxList);
        List jmList = new ArrayList<>();
        tagLists.add(jmList);

        jfTagView = (TagListView) findViewById(R.id.tagview);
        jxTagView = (TagListView) findViewById(R.id.tagviewjx);
        jmTagView = (TagListView) findViewById(R.id.tagviewjm);

        submitButton = (TextView) findViewById(R.id.tv_buy_ok);
        // Hidden until a page reply has been processed, so it cannot be pressed before the options
        // load.
        submitButton.setVisibility(View.GONE);
        TextView backButton = (TextView) findViewById(R.id.bt_buy_back);
        String menuname = intent.getStringExtra("menuname");
        backButton.setText(menuname);
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = NetworkClient.zsyxServerUrl + "/wap/getJxfz.action";
        // This load query is sent unencrypted, unlike the submission. A missing hjname extra
        // appears in it as the text null.
        url = url + "?userID=" + UserSession.getUserId() + "&hjname="
                + hjName;
        LoadingDialogHelper dialogHelper=new LoadingDialogHelper();
        dialogHelper.showCancellableLoading(context, queue);
        ZsyxJxfzLoadListener listener = new ZsyxJxfzLoadListener(this,
                dialogHelper);
        ZsyxJxfzErrorListener errorListener = new ZsyxJxfzErrorListener(this,
                dialogHelper, context);
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET, url, listener, errorListener);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                1, 1.0f));
        stringRequest.setTag(this.context);
        queue.add(stringRequest);
        if (state.equals("1")) {
        } else {
        }
    }

    @Override
    public void onDestroy() {
        // findViewById returns null without this view, hence the check. The WebView is detached
        // from its parent before destroy(), as WebView requires, and this runs before
        // super.onDestroy.
        WebView webView = (WebView) findViewById(R.id.smwd_web);
		if (webView != null) {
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
