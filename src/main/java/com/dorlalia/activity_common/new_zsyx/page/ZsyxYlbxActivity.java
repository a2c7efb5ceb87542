/*
 * Lets the user pick one option from a server-supplied list of radio buttons and submit it.
 * onCreate binds the views and sends the menu-info GET. handleLoadResult then builds the buttons
 * through fillChoices, pre-checks the one matching freshchoise, shows the formatted content, picks
 * the visible layouts from checkflag and freshchoise, and makes the submit button clickable when
 * status is "0". submitChoice reads the checked button id as the choice code and sends it
 * encrypted, and handleSubmitResult finishes with an "ok" result on state "1". Each button id is
 * the server's numeric dm, so the checked id is exactly the code sent back.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;
import com.dorlalia.model.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxYlbxActivity extends KingoActivity {

    static String TAG = "ZsyxYlbxActivity";

    private TextView contentView;
    private TextView buyOkButton;//确定提交
    private TextView buyYdButton;//预定保险

    private RadioGroup selectGroup;
    Context context;

    private String statusFlag = "1";

    private String hjName = "";

    /**
     * Set from the checked radio id in submitChoice just before it is sent.
     */
    String choiceCode = "";

    private void fillChoices(RadioGroup radioGroup, String choiseSet, String freshValues) {
        // Every button gets the same 1.0 weight, centred gravity and 10-pixel side margins.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        params.gravity = Gravity.CENTER;
        params.leftMargin = 10;
        params.rightMargin = 10;
        try {
            // The group is not cleared first, so each call appends buttons to any already present.
            JSONArray array = new JSONArray(choiseSet);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject job = array.getJSONObject(i);
                    RadioButton rb = new RadioButton(this);
                    rb.setButtonDrawable(R.drawable.radioselector);
                    // The view id is the dm parsed as an integer. A non-numeric dm throws
                    // NumberFormatException, which the JSONException catch below does not handle.
                    rb.setId(Integer.valueOf(job.getString("dm")));
                    rb.setText(job.getString("name"));
                    rb.setTextColor(Color.BLACK);
                    radioGroup.addView(rb, params);
                    // Only dm is trimmed, so a dm of " 3" matches a freshchoise of "3", but a
                    // freshchoise of " 3" matches nothing.
                    if (job.getString("dm").trim().equals(freshValues)) {
                        radioGroup.check(rb.getId());
                    }
                }
                //监听器
                radioGroup.setOnCheckedChangeListener(new YlbxCheckedChangeListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void submitChoice(Context context) {
        RequestQueue queue = Volley.newRequestQueue(context);

        String url = NetworkClient.zsyxServerUrl + "/wap/doxxtj.action";
        // getCheckedRadioButtonId returns -1 when nothing is checked. Otherwise the id is the dm,
        // so checking the option with dm 5 gives "5".
        choiceCode = selectGroup.getCheckedRadioButtonId() + "";
        if (choiceCode.equals("-1")) {
            Toast.makeText(this, "请选择购买信息", Toast.LENGTH_LONG).show();
        } else {
            LoadingDialogHelper dialog = new LoadingDialogHelper();
            dialog.showCancellableLoading(context, queue);
            String strTemp = "userID=" + UserSession.current.getUserId() + "&hjname=" + hjName + "&choise=" + choiceCode;
            // As on the other pages, the query is encrypted with the school code and appended as
            // one value.
            strTemp = CryptoUtil.encrypt(strTemp, NetworkClient.schoolCode);
            url = url + "?" + strTemp;
            StringRequest request = new StringRequest(Request.Method.GET, url,
                    new YlbxSuccessListener(this, dialog),
                    new YlbxErrorListener(this, dialog, context));
            request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
            request.setTag(this.context);
            if (statusFlag.equals("1")) {
                queue.add(request);
            } else {
                queue.add(request);
            }
        }

    }

    public final void handleSubmitResult(String display) {
        try {
            JSONObject json = new JSONObject(display);
            String state = json.getString("state");
            // The state is compared without trimming.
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
                // A failure shows a fixed message, with no reload and the selection left in place.
                Toast.makeText(this.context, "提交失败", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleLoadResult(String displayHJ) {
        try {
            JSONObject json = new JSONObject(displayHJ);
            // The keys choiseSet, freshchoise, status, content and checkflag are all required.
            // Because fillChoices runs before status is read, a later missing key leaves the
            // buttons built but the submit button hidden.
            String choiseSet = json.getString("choiseSet");
            String freshValues = json.getString("freshchoise");
            fillChoices(selectGroup, choiseSet, freshValues);
            String status = json.getString("status");

            // The content is decoded, formatted into paragraphs by AppUtils.formatParagraph, and
            // parsed as HTML for the TextView.
            Spanned content = Html.fromHtml(AppUtils.formatParagraph(StringUtil.decode(json.getString("content"))));
            contentView.setText(content);

            // The yyd layout shows only when checkflag is "1" and no earlier choice exists. For
            // example, checkflag "1" with freshchoise "" shows yyd, while freshchoise "2" hides it
            // and shows tj and select instead.
            if (json.getString("checkflag").equals("1") && freshValues.equals("")) {
                //是否显示预定保险
                RelativeLayout availableLayout = (RelativeLayout) findViewById(R.id.yyd);
                availableLayout.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout unavailableLayout = (RelativeLayout) findViewById(R.id.yyd);
                unavailableLayout.setVisibility(View.GONE);
                RelativeLayout showLayout = (RelativeLayout) findViewById(R.id.tj);
                showLayout.setVisibility(View.VISIBLE);
                LinearLayout hideLayout = (LinearLayout) findViewById(R.id.select);
                hideLayout.setVisibility(View.VISIBLE);
            }

            //预定保险
            buyYdButton.setOnClickListener(new YlbxShowSelectClickListener(this));

            if (status.equals("0")) {
                buyOkButton.setBackgroundColor(context.getResources().getColor(R.color.btnselect));
                buyOkButton.setOnClickListener(new YlbxClickListener(this));
            } else {
                buyOkButton.setBackgroundColor(context.getResources().getColor(R.color.btnunselect));
                buyOkButton.setOnClickListener(null);
                Toast.makeText(this, json.getString("msg"), Toast.LENGTH_LONG).show();
            }

            // The button becomes visible in both branches but is clickable only when status is
            // "0".
            buyOkButton.setVisibility(View.VISIBLE);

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
        setContentView(R.layout.buy_now_ylbx);

        hjName = (String) getIntent().getStringExtra("hjname");

        //选择框
        selectGroup = (RadioGroup) findViewById(R.id.rdselect);
        //内容
        contentView = (TextView) findViewById(R.id.smwd);
        buyOkButton = (TextView) findViewById(R.id.tv_buy_ok);
        // The button stays hidden until handleLoadResult has read status.
        buyOkButton.setVisibility(View.GONE);
        buyYdButton = (TextView) findViewById(R.id.tv_buy_yd);
        //当前用户
        TextView nameTextView = (TextView) findViewById(R.id.hyctip);
        nameTextView.setText("亲爱的" + UserSession.current.getUserName() + "同学");
        //当前节点
        TextView buyBackButton = (TextView) findViewById(R.id.bt_buy_back);
        buyBackButton.setText(getIntent().getStringExtra("menuname"));

        RequestQueue queue = Volley.newRequestQueue(context);
        LoadingDialogHelper dialog = new LoadingDialogHelper();
        dialog.showCancellableLoading(context, queue);
        // The load query sends userID and hjname in plain text. hjName comes from the intent's
        // "hjname" extra.
        String url = NetworkClient.zsyxServerUrl + "/wap/getZsyxcurMenuInfo.action";
        url = url + "?userID=" + UserSession.current.getUserId() + "&hjname=" + hjName;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new YlbxDeleteSuccessListener(this, dialog),
                new YlbxDeleteErrorListener(this, dialog, context));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        request.setTag(this.context);
        if (statusFlag.equals("1")) {
            queue.add(request);
        } else {
            queue.add(request);
        }

    }

}
