package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxPabxActivity extends KingoActivity {
    Context activityContext;
    static String logTag = "ZsyxPabxActivity";

    private TextView contentView;
    private TextView buyButton;
    private TextView reserveButton;
    private RadioGroup choiceGroup;  
    String selectedChoice = "";
    private String checkState = "1";
    private String hjName = "";
   
    private void buildRadioButtons(RadioGroup choiceGroup, String choiseSet, String checkedState) {
        RadioGroup.LayoutParams radioButtonLayoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        radioButtonLayoutParams.gravity = Gravity.CENTER;
        radioButtonLayoutParams.leftMargin = 10;
        radioButtonLayoutParams.rightMargin = 10;
        try {
            JSONArray choiseSetArry = new JSONArray(choiseSet);
            if (choiseSetArry.length() > 0) {
                for (int index = 0; index < choiseSetArry.length(); index++) {
                    JSONObject choise = choiseSetArry.getJSONObject(index);
                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setButtonDrawable(R.drawable.radioselector);
                    final int id = Integer.valueOf(choise.getString("dm"));
                    radioButton.setId(id);
                    radioButton.setText(choise.getString("name"));
                    radioButton.setTextColor(Color.BLACK);
                    choiceGroup.addView(radioButton, radioButtonLayoutParams);
                    if (choise.getString("dm").trim().equals(checkedState))
                        choiceGroup.check(radioButton.getId());
                }
                choiceGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                    }
                });
            }
        } catch (JSONException e1) {
            e1.printStackTrace();

        }
    }

    public final void submitSelection(final Context context) {
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = NetworkClient.zsyxServerUrl + "/wap/doxxtj.action";
        selectedChoice = "" + choiceGroup.getCheckedRadioButtonId();
        if (selectedChoice.equals("-1")) {
            Toast.makeText(ZsyxPabxActivity.this, "请选择购买信息", Toast.LENGTH_LONG).show();
        } else {
            String postContent = "userID=" + UserSession.getUserId() + "&hjname=" + hjName + "&choise="
                    + selectedChoice;
            postContent = CryptoUtil.encrypt(postContent, NetworkClient.schoolCode);
            url += "?" + postContent;
            final LoadingDialogHelper loading = new LoadingDialogHelper();
            loading.showCancellableLoading(context, queue);
            StringRequest okStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                //请求成功
                @Override
                public void onResponse(String response) {
                    loading.dismissLoading();
                    handleSubmitResult(response);
                }

            }, new Response.ErrorListener() {
                //请求失败
                @Override
                public void onErrorResponse(VolleyError error) {
                    loading.dismissLoading();
                    Toast.makeText(context, "服务端获取数据出错", Toast.LENGTH_LONG).show();
                }
            });
            okStringRequest.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
            okStringRequest.setTag(activityContext);
            queue.add(okStringRequest);
            if (checkState.equals("1"))
                ;
        }
    }

    public final void handleSubmitResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("state");
            if (status.equals("1")) {
                Intent resulta = new Intent();
                //把返回数据存入Intent  
                Bundle b = new Bundle();
                b.putString("status", "ok");
                resulta.putExtras(b);
                //设置返回数据  
                ZsyxPabxActivity.this.setResult(0, resulta);
                ZsyxPabxActivity.this.finish();
            } else {
                Toast.makeText(activityContext, "提交失败", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void displayContent(String paramString) {
        try {
            JSONObject jsonObject = new JSONObject(paramString);
            String choiseSet = jsonObject.getString("choiseSet");
            String checkedState = jsonObject.getString("freshchoise");
            String status = jsonObject.getString("status");
            buildRadioButtons(choiceGroup, choiseSet, checkedState);
            Spanned contentSpanned = Html.fromHtml(AppUtils.formatParagraph(StringUtil.decode(jsonObject.getString("content"))));
            contentView.setText(contentSpanned);
            if (jsonObject.getString("checkflag").equals("1") && checkedState.equals("")) {
                ((RelativeLayout) this.findViewById(R.id.yyd)).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) this.findViewById(R.id.yyd)).setVisibility(View.GONE);
                ((RelativeLayout) this.findViewById(R.id.tj)).setVisibility(View.VISIBLE);//提交处显示
                ((LinearLayout) findViewById(R.id.select)).setVisibility(View.VISIBLE);
            }

            reserveButton.setVisibility(View.VISIBLE);
            reserveButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            if(status.equals("0")) {
            	
            	//根据状态设置按钮是否可用
                buyButton.setBackgroundColor(activityContext.getResources().getColor(R.color.btnselect));
                buyButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        submitSelection(activityContext);
                    }
                });
                
            }else {
            	buyButton.setBackgroundColor(activityContext.getResources().getColor(R.color.btnunselect));  
                buyButton.setOnClickListener(null);
                Toast.makeText(ZsyxPabxActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
            }
            buyButton.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        LoginActivity.activityStack.add(this);
        activityContext = this;
        String appTitle = activityContext.getResources().getString(R.string.app_zsyx_name);
        titleView = (TextView) findViewById(R.id.Titletext);
        titleView.setText(appTitle);
        setContentView(R.layout.buy_now_pabx);

        hjName = getIntent().getStringExtra("hjname");
        choiceGroup = (RadioGroup) findViewById(R.id.rdselect);
        contentView = (TextView) findViewById(R.id.smwd);
        buyButton = (TextView) findViewById(R.id.tv_buy_ok);
        buyButton.setVisibility(View.GONE);
        reserveButton = (TextView) findViewById(R.id.tv_buy_yd);
        reserveButton.setVisibility(View.GONE);

        ((TextView) findViewById(R.id.bt_buy_back)).setText(this.getIntent().getStringExtra("menuname"));

        ((TextView) findViewById(R.id.hyctip)).setText("亲爱的" + UserSession.getUserName() + "同学");
        final Context context = this.activityContext;

        RequestQueue queue = Volley.newRequestQueue(context);

        final LoadingDialogHelper loading = new LoadingDialogHelper();
        loading.showCancellableLoading(context, queue);
        String url = NetworkClient.zsyxServerUrl + "/wap/getZsyxcurMenuInfo.action";
        url = (new StringBuilder(String.valueOf(url))).append("?&userID=").append(UserSession.getUserId()).append("&hjname=").append(hjName).toString();
        

        StringRequest okStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            //请求成功
            @Override
            public void onResponse(String response) {
                loading.dismissLoading();
                // 请求的返回和显示
                displayContent(response);
            }

        }, new Response.ErrorListener() {
            //请求失败
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismissLoading();
                Toast.makeText(context, "服务端获取数据出错", Toast.LENGTH_LONG).show();
            }
        });

        okStringRequest.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
        okStringRequest.setTag(activityContext);
        queue.add(okStringRequest);

        if (checkState.equals("1"));
    }


}
