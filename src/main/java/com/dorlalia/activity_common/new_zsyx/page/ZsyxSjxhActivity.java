/*
 * Runs a phone-number selection screen. On creation it fetches the user's current state from the
 * getSjxh action, and showDetail renders that JSON either as a saved operator and number or as a
 * set of radio choices. When an operator is picked, loadNumbers fetches its numbers, and
 * handleOperatorResponse rebuilds two tag views: operators from the detail's yysOption array and
 * numbers from the response. submitForm checks the selection, sends an encrypted GET to doSjxh,
 * and handleSubmitResponse then either opens the operator's URL and finishes or reloads the
 * numbers. The fields choice, operatorCode, phoneNumber and detailJson carry state between these
 * calls, and detailJson must be stored by showDetail before the other helpers parse it.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.activity_common.ui.tagview.widget.TagItem;
import com.dorlalia.activity_common.ui.tagview.widget.TagListView;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZsyxSjxhActivity extends KingoActivity {

    static String TAG = "ZsyxSjxhActivity";

    private String status;
    private String hjName;

    TagListView operatorTagList;
    TagListView numberTagList;
    /**
     * Same object as this once onCreate runs; used as the Toast context, the source of button
     * colours and the tag on every request.
     */
    Context activityContext;
    private TextView submitButton;
    private RadioGroup choiceGroup;
    /**
     * Raw JSON from the detail response, stored by showDetail and parsed again by openOperatorPage
     * and handleOperatorResponse; it is null until showDetail has run.
     */
    String detailJson;
    //综合展示控件
    private TextView tipText;
    LinearLayout operatorIndicator;
    LinearLayout numberIndicator;
    /**
     * Last number list fetched for each operator, cached by handleOperatorResponse under code "3",
     * "1" and "2" for these three fields in order.
     */
    String telecomResult;
    String mobileResult;
    String unicomResult;
    LinearLayout idCardAddressLayout;
    LinearLayout mailAddressLayout;
    private EditText idCardAddressEdit;
    private EditText mailAddressEdit;
    private String mailAddress;
    private String idCardAddress;

    /**
     * Operator code as a string, "1", "2" or "3" as showDetail reads it; empty means none is
     * chosen, and submitForm clears it when the choice is not "1".
     */
    String operatorCode;
    /**
     * Chosen number; emptied whenever a new number list arrives, so a number from an earlier list
     * cannot be submitted.
     */
    String phoneNumber;
    /**
     * Filled in onCreate with three lists. Index 0 holds operator tags and index 1 number tags,
     * and the fill methods clear and refill them, so both must exist before a response handler
     * calls get(0) or get(1).
     */
    final List tagLists;
    /**
     * Code of the checked option. Both "" and "-1" count as no choice in submitForm, and "1" is
     * the option that needs an operator, a number and both addresses, and that lets
     * openOperatorPage launch a page.
     */
    String choice;


    private String extraText;

    public ZsyxSjxhActivity() {
        this.status = "1";
        this.hjName = "";
        this.operatorCode = "";
        this.phoneNumber = "";
        this.tagLists = new ArrayList();
        this.choice = "";
        this.extraText = "";
    }

    /**
     * Rebuilds the radio group from a JSON array of objects with "dm" and "name", checking the
     * button whose trimmed dm equals fveChoise. Each dm becomes the view id through
     * Integer.valueOf, so it must be an integer string; a NumberFormatException is not caught by
     * the JSONException handler.
     */
    private void buildRadioButtons(RadioGroup group, String jsonStr, String fveChoise, String extra) {
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        lp.gravity = Gravity.CENTER;
        lp.leftMargin = 10;
        lp.rightMargin = 10;
        // Clearing first means a second call replaces the buttons instead of adding duplicates.
        group.removeAllViews();

        try {
            JSONArray arr = new JSONArray(jsonStr);
            if (arr.length() > 0) {
                String tag = TAG;
                StringBuilder logLength = (new StringBuilder("arr.length()==")).append(arr.length());

                for (int i = 0; i < arr.length(); ++i) {
                    JSONObject obj = arr.getJSONObject(i);
                    RadioButton rb = new RadioButton(this);
                    rb.setButtonDrawable(R.drawable.radioselector);
                    // With dm as the id, group.check and any checked-change callback work with the
                    // option code directly; an entry with dm "1" gets a button with id 1.
                    rb.setId(Integer.valueOf(obj.getString("dm")).intValue());
                    rb.setText(obj.getString("name"));
                    rb.setTextColor(Color.BLACK);
                    group.addView(rb, lp);
                    if (obj.getString("dm").trim().equals(fveChoise)) {
                        group.check(rb.getId());
                    }
                }

                // The listener is attached only in "xh" mode, and only after the loop, so
                // preselecting fveChoise does not fire it.
                if (extra.equals("xh")) {
                    group.setOnCheckedChangeListener(new RadioCheckListener(this));
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fills a tag view from a JSON array, giving each tag its index as id, its "dm" as code, and a
     * title from "mc" only in "hm" mode. The tag whose code equals hm gets the highlighted
     * background and its title shown in selecthm, and every other tag gets the plain one. Last,
     * the change button is shown only when choice is "1" and an operator code is set.
     */
    final void fillHmTags(TagListView tagListView, String jsonStr, List tagList, String extra, String hm) {
        // The caller's list is reused on every load, so it is emptied before new items go in.
        tagList.clear();
        String tag = TAG;
        StringBuilder logData = (new StringBuilder("setHmUpData")).append(jsonStr);

        try {
            JSONArray arr = new JSONArray(jsonStr);
            if (arr.length() > 0) {
                for (int i = 0; i < arr.length(); ++i) {
                    TagItem item = new TagItem();
                    JSONObject lp = arr.getJSONObject(i);
                    item.setId(i);
                    item.setChecked(true);
                    if (extra.equals("hm")) {
                        item.setTitle(lp.getString("mc"));
                    }

                    item.setCode(lp.getString("dm"));
                    tagList.add(item);
                }
            }

            // The listener is built around the same list object the view is given by setTags.
            tagListView.setOnTagSelectListener(new SjxhTagSelectListener(this, tagList, extra, tagListView));
            tagListView.setTags(tagList);

            // Backgrounds are set after setTags because getViewByTag looks up the view made for
            // each item. handleOperatorResponse passes an empty hm, so no number starts
            // highlighted unless a code is itself empty.
            for (int index = 0; index < tagList.size(); ++index) {
                if (((TagItem) tagList.get(index)).getCode().equals(hm)) {
                    if (extra.equals("hm")) {
                        ((TextView) this.findViewById(R.id.selecthm))
                                .setText(((TagItem) tagList.get(index)).getTitle());
                    }

                    tagListView.getViewByTag((TagItem) tagList.get(index)).setBackgroundResource(R.drawable.yuanjiao_choice);
                } else {
                    tagListView.getViewByTag((TagItem) tagList.get(index)).setBackgroundResource(R.drawable.yuanjiao);
                }
            }

            // With choice "1" and an operator set, the change button is shown and wired to
            // SjxhSubmitClickListener. In both other cases it is hidden and its click listener
            // removed.
            if (this.choice.equals("1")) {
                if (!this.operatorCode.equals("")) {
                    TextView changeButton = (TextView) this.findViewById(R.id.tv_buy_change);
                    changeButton.setVisibility(View.VISIBLE);
                    changeButton.setOnClickListener(new SjxhSubmitClickListener(this));
                } else {
                    TextView changeButton = (TextView) this.findViewById(R.id.tv_buy_change);
                    changeButton.setVisibility(View.GONE);
                    changeButton.setOnClickListener(null);
                }
            } else {
                TextView changeButton = (TextView) this.findViewById(R.id.tv_buy_change);
                changeButton.setVisibility(View.GONE);
                changeButton.setOnClickListener(null);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Works like fillHmTags but for operator tags: titles come from "name" in "yys" mode, and the
     * matching tag writes its title into selectyys ("yys") or selecthm ("hm"). fatherObj is parsed
     * on its own so that its hmdm value can be handed to YysTagSelectListener.
     */
    final void fillYysAndHmTags(TagListView tagListView, String jsonStr, List tagList, String extra, String hm, String fatherObj) {
        tagList.clear();

        try {
            JSONArray arr = new JSONArray(jsonStr);
            JSONObject e = new JSONObject(fatherObj);
            this.operatorCode.equals("3");
            // All three values read the same hmdm key, so the listener receives one value three
            // times. If the key is missing, a JSONException skips building the tags entirely.
            String phone = e.getString("hmdm");
            String secondPhone = e.getString("hmdm");
            String thirdPhone = e.getString("hmdm");

            if (arr.length() > 0) {
                for (int i = 0; i < arr.length(); ++i) {
                    TagItem item = new TagItem();
                    JSONObject jo = arr.getJSONObject(i);
                    item.setId(i);
                    item.setChecked(true);
                    if (extra.equals("yys")) {
                        item.setTitle(jo.getString("name"));
                    }

                    item.setCode(jo.getString("dm"));
                    tagList.add(item);
                }
            }

            tagListView.setOnTagSelectListener(new YysTagSelectListener(this, tagList, extra, phone,
                    secondPhone, thirdPhone, tagListView));
            tagListView.setTags(tagList);

            for (int index = 0; index < tagList.size(); ++index) {
                if (((TagItem) tagList.get(index)).getCode().equals(hm)) {
                    if (extra.equals("yys")) {
                        ((TextView) this.findViewById(R.id.selectyys))
                                .setText(((TagItem) tagList.get(index)).getTitle());
                    } else if (extra.equals("hm")) {
                        ((TextView) this.findViewById(R.id.selecthm))
                                .setText(((TagItem) tagList.get(index)).getTitle());
                    }

                    tagListView.getViewByTag((TagItem) tagList.get(index)).setBackgroundResource(R.drawable.yuanjiao_choice);
                } else {
                    tagListView.getViewByTag((TagItem) tagList.get(index)).setBackgroundResource(R.drawable.yuanjiao);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 选择号码后跳转页面
     *
     * @param id
     */
    private void openOperatorPage(String id) {
        // Finds the first yysOption entry whose trimmed dm matches id and opens its url with a
        // VIEW intent, but only when choice is "1". If no entry matches, url stays empty.
        try {
            JSONObject e = new JSONObject(this.detailJson);
            JSONArray cilet = new JSONArray(e.getString("yysOption"));
            String url = "";
            for (int i = 0; i < cilet.length(); ++i) {
                JSONObject o = cilet.getJSONObject(i);
                if (o.getString("dm").trim().equals(id.trim())) {
                    String name = o.getString("name");
                    String info = o.getString("info");
                    url = o.getString("url");
                    break;
                }
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            if (this.choice.equals("1")) {
                try {
                    this.startActivity(intent);
                } catch (Exception ignored) {
                    ;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 提交数据
     *
     * @param context
     */
    public final void submitForm(Context context) {
        // An empty or "-1" choice is rejected with a toast. For choice "1" it also requires an
        // operator, a number and non-blank mail and ID-card addresses, returning at the first one
        // missing.
        if (!this.choice.equals("") && !this.choice.equals("-1")) {
            if (this.choice.equals("1")) {
                if (this.operatorCode.equals("")) {
                    Toast.makeText(this, "请选择好运营商", Toast.LENGTH_LONG).show();
                    return;
                }

                if (this.phoneNumber.equals("")) {
                    Toast.makeText(this, "请选择手机号码", Toast.LENGTH_LONG).show();
                    return;
                }

                EditText mailEdit = this.mailAddressEdit;
                EditText idCardEdit = this.idCardAddressEdit;
                // A null Editable, or text that is blank after trimming, counts as empty; "   "
                // fails the check.
                boolean mailEmpty = (mailEdit.getText() == null) || ("".equals(mailEdit.getText().toString().trim()));

                boolean idCardEmpty = (idCardEdit.getText() == null) || ("".equals(idCardEdit.getText().toString().trim()));

                boolean filled = !mailEmpty && !idCardEmpty;

                if (!filled) {
                    Toast.makeText(this, "请填写邮寄地址和身份证地址", Toast.LENGTH_LONG).show();
                    return;
                }
            }


            // A fresh queue is created for each submit and passed to LoadingDialogHelper together
            // with the context.
            RequestQueue queue = Volley.newRequestQueue(context);
            String requestUrl1 = (NetworkClient.zsyxServerUrl + "/wap/doSjxh.action");

            // For choice "1" the address text is encoded with StringUtil.encode. For any other
            // choice the addresses, operator and number are blanked, so the request sends empty
            // values for them, and later loadNumbers calls send an empty yysdm.
            if (this.choice.equals("1")) {
                this.mailAddress = StringUtil.encode("" + mailAddressEdit.getText());//通信地址
                this.idCardAddress = StringUtil.encode("" + idCardAddressEdit.getText());//身份证地址
            } else {
                this.mailAddress = "";//通信地址
                this.idCardAddress = "";//身份证地址


                this.operatorCode = "";
                this.phoneNumber = "";

            }
            // Parameters are joined as a query string, for example
            // userID=U&hjname=H&yysdm=1&phoneno=N&sfzdz=A&yjdz=B&choise=1. The whole string is
            // then encrypted with the school code and appended after "?" in place of plain
            // parameters.
            String strParams1 = "userID=" + UserSession.getUserId() + "&hjname=" + this.hjName + "&yysdm=" + this.operatorCode + "&phoneno=" + this.phoneNumber +
                    "&sfzdz=" + this.idCardAddress + "&yjdz=" + mailAddress + "&choise=" + this.choice;
            String tag = TAG;
            StringBuilder logParams = (new StringBuilder("params")).append(strParams1);
            LoadingDialogHelper lh = new LoadingDialogHelper();
            lh.showCancellableLoading(context, queue);
            String enc = CryptoUtil.encrypt(strParams1, NetworkClient.schoolCode);
            String data = (new StringBuilder(String.valueOf(requestUrl1))).append("?").append(enc).toString();
            String requestUrl2 = TAG;
            StringBuilder logUrl = (new StringBuilder("url")).append(data);
            // Method 0 is Volley's GET, so the encrypted payload travels in the URL.
            StringRequest stringRequest = new StringRequest(0, data, new SjxhSuccessListener(this, lh),
                    new SjxhErrorListener(this, lh, context));
            // Timeout of 50000 ms, one retry and a backoff multiplier of 1.0, so the retry waits
            // the same 50000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
            // Tagging with the activity lets the queue cancel these requests by that tag.
            stringRequest.setTag(this.activityContext);
            queue.add(stringRequest);
            this.status.equals("1");
        } else {
            Toast.makeText(this, "请选择", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 展示详情命令
     *
     * @param jsonDetail
     */
    public final void showDetail(String jsonDetail) {
        // Stores the detail JSON, then renders it in three steps: the HTML content into tipText,
        // then either the saved number or the radio choices, then the submit button. A missing key
        // throws JSONException, which skips the remaining steps, so the submit button stays hidden
        // as onCreate left it.
        String tag = TAG;
        StringBuilder logJson = (new StringBuilder("display displayHj json")).append(jsonDetail);
        this.detailJson = jsonDetail;

        try {
            JSONObject e = new JSONObject(jsonDetail);
            // The content is decoded, passed through AppUtils.formatParagraph and parsed as HTML
            // before display.
            Spanned content = Html
                    .fromHtml(AppUtils.formatParagraph(StringUtil.decode(e.getString("content"))));
            String contentTag = TAG;
            StringBuilder s = (new StringBuilder("手机选号")).append(StringUtil.decode(e.getString("content")));
            this.tipText.setText(content);
            String freshChoise = e.getString("freshchoise");
            String fveHm = e.getString("hmdm");
            String fveYys = e.getString("yysdm");
            // Operator codes "1", "2" and "3" are replaced by their display labels; any other
            // value is shown as it stands.
            if (fveYys.equals("1")) {
                fveYys = "移动";
            } else if (fveYys.equals("2")) {
                fveYys = "联通";
            } else if (fveYys.equals("3")) {
                fveYys = "电信";
            }

            // A non-empty hmdm means a number is already saved: both indicators and the address
            // fields show the saved values, and the radio selector and operator tags are hidden.
            // Otherwise the choiseSet options are built with freshchoise preselected.
            if (!fveHm.equals("")) {
                ((TextView) this.findViewById(R.id.selecthm)).setText(fveHm);
                ((TextView) this.findViewById(R.id.selectyys)).setText(fveYys);
                this.operatorIndicator.setVisibility(View.VISIBLE);

                this.numberIndicator.setVisibility(View.VISIBLE);
                mailAddressLayout.setVisibility(View.VISIBLE);
                idCardAddressLayout.setVisibility(View.VISIBLE);
                this.findViewById(R.id.seltect_rd).setVisibility(View.GONE);
                this.findViewById(R.id.tagview).setVisibility(View.GONE);
                mailAddressEdit.setText(e.getString("yjdz"));
                idCardAddressEdit.setText(e.getString("sfzdz"));
            } else {
                this.buildRadioButtons(this.choiceGroup, e.getString("choiseSet"), freshChoise, "xh");
            }

            // Status "0" turns the button into a submit action. Any other status greys it and
            // shows the server's msg; if an operator label exists, the button becomes a pay action
            // built from the parsed object.
            if (e.getString("status").equals("0")) {
                this.submitButton.setText("提交");
                this.submitButton.setBackgroundColor(this.activityContext.getResources().getColor(R.color.btnselect));
                this.submitButton.setOnClickListener(new SubmitClickListener(this));
            } else {
                this.submitButton.setBackgroundColor(this.activityContext.getResources().getColor(R.color.btnunselect));
                Toast.makeText(this, e.getString("msg"), Toast.LENGTH_LONG).show();
                if (!fveYys.equals("")) {
                    this.submitButton.setBackgroundColor(this.activityContext.getResources().getColor(R.color.btnselect));
                    this.submitButton.setText("缴费");
                    this.submitButton.setOnClickListener(new PayClickListener(this, e));
                }
            }
            this.submitButton.setVisibility(View.VISIBLE);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 加载号码请求
     *
     * @param context
     */
    public final void loadNumbers(Context context) {

        // Requests the number list for the current operatorCode from getSjxhbyYys with a plain
        // query string, unlike submitForm's encrypted one, and shows the loading helper meanwhile.
        // With an empty operatorCode, yysdm goes out empty.
        RequestQueue queue = Volley.newRequestQueue(context);
        LoadingDialogHelper lh = new LoadingDialogHelper();
        lh.showCancellableLoading(context, queue);
        String requestUrl = (NetworkClient.zsyxServerUrl + "/wap/getSjxhbyYys.action");
        String data = requestUrl + "?userID=" + UserSession.getUserId() + "&yysdm=" + this.operatorCode;
        String tag = TAG;
        StringBuilder logUrl = (new StringBuilder("url=")).append(data);
        StringRequest stringRequest = new StringRequest(0, data, new OperatorListSuccessListener(this, lh),
                new OperatorListErrorListener(this, lh, context));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
        stringRequest.setTag(this.activityContext);
        queue.add(stringRequest);
        this.status.equals("1");
    }

    /**
     * 调用提交后传递过来的结果
     *
     * @param jsonData
     */
    public final void handleSubmitResponse(String jsonData) {
        // Expects JSON with a state field. State "1" opens the operator page, returns status "ok"
        // and finishes; "2" shows the server's msg and reloads numbers; anything else shows a
        // generic failure and reloads. Each reload uses whatever operatorCode holds at that
        // moment.
        try {
            JSONObject e = new JSONObject(jsonData);
            String state = e.getString("state");
            if (state.equals("1")) {
                String tag = TAG;

                // The page is opened before finish, so the VIEW intent starts from this
                // still-running activity.
                this.openOperatorPage(this.operatorCode);

                Intent resultIntent = new Intent();
                Bundle resultBundle = new Bundle();
                resultBundle.putString("status", "ok");
                resultIntent.putExtras(resultBundle);
                // Result code 0 equals Activity.RESULT_CANCELED, so the outcome travels only in
                // the "status" extra.
                this.setResult(0, resultIntent);
                this.finish();
            } else if (state.equals("2")) {
                String tag = TAG;
                Toast.makeText(this.activityContext, e.getString("msg"), Toast.LENGTH_LONG).show();
                this.loadNumbers(this.activityContext);
            } else {
                Toast.makeText(this.activityContext, "提交失败,请刷新页面", Toast.LENGTH_LONG).show();
                this.loadNumbers(this.activityContext);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 调用获取号码后传递过来的结果
     *
     * @param jsonData
     */
    public final void handleOperatorResponse(String jsonData) {
        // showDetail must have stored detailJson first, since the operator tags are rebuilt from
        // its yysOption array.
        try {
            JSONObject dataobj = new JSONObject(jsonData);
            String resultSet = dataobj.getString("resultSet");
            // A new list invalidates any number picked from the previous one.
            this.phoneNumber = "";
            JSONObject detailObj = new JSONObject(this.detailJson);
            // Caches the raw list by operator code; a code other than "1", "2" or "3" is not
            // cached but still fills the tags.
            if (this.operatorCode.equals("1")) {
                this.mobileResult = resultSet;
            }

            if (this.operatorCode.equals("2")) {
                this.unicomResult = resultSet;
            }

            if (this.operatorCode.equals("3")) {
                this.telecomResult = resultSet;
            }

            // Operator tags are rebuilt with the current operatorCode highlighted, then number
            // tags from resultSet with none highlighted.
            this.fillYysAndHmTags(this.operatorTagList, detailObj.getString("yysOption"),
                    (List) this.tagLists.get(0), "yys", this.operatorCode, this.detailJson);
            this.fillHmTags(this.numberTagList, resultSet, (List) this.tagLists.get(1), "hm", "");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        this.activityContext = this;
        String appName = this.activityContext.getResources().getString(R.string.app_zsyx_name);
        this.titleView = (TextView) this.findViewById(R.id.Titletext);
        this.titleView.setText(appName);
        this.setContentView(R.layout.buy_now_sjxh);
        this.hjName = this.getIntent().getStringExtra("hjname");
        this.tipText = (TextView) this.findViewById(R.id.smwd);
        // The three lists are added in a fixed order, because the handlers use index 0 for
        // operator tags and index 1 for number tags.
        ArrayList yysList = new ArrayList();
        this.tagLists.add(yysList);
        ArrayList hmList = new ArrayList();
        this.tagLists.add(hmList);
        ArrayList extraList = new ArrayList();
        this.tagLists.add(extraList);
        this.operatorTagList = (TagListView) this.findViewById(R.id.tagview);
        this.numberTagList = (TagListView) this.findViewById(R.id.tagview2);
        this.submitButton = (TextView) this.findViewById(R.id.tv_buy_ok);
        // Kept hidden until showDetail sets its label and action.
        this.submitButton.setVisibility(View.GONE);
        ((TextView) this.findViewById(R.id.hyctip)).setText("亲爱的" + UserSession.getUserName() + "同学");
        this.choiceGroup = (RadioGroup) this.findViewById(R.id.rdselect);
        this.operatorIndicator = (LinearLayout) this.findViewById(R.id.ll_yys_indicate);
        this.numberIndicator = (LinearLayout) this.findViewById(R.id.ll_hm_indicate);
        // The indicators stay hidden unless showDetail finds a saved number.
        this.operatorIndicator.setVisibility(View.GONE);
        this.numberIndicator.setVisibility(View.GONE);
        this.mailAddressLayout = (LinearLayout) this.findViewById(R.id.ll_yjdz);
        this.idCardAddressLayout = (LinearLayout) this.findViewById(R.id.ll_sfzdz);
        this.idCardAddressEdit = (EditText) this.findViewById(R.id.sfzdz);
        this.mailAddressEdit = (EditText) this.findViewById(R.id.yjdz);

        Context e = this.activityContext;

        // Loads the detail with a plain GET carrying userID and hjname; the response goes to
        // SjxhSaveSuccessListener, built with this activity and the loading helper.
        RequestQueue queue = Volley.newRequestQueue(e);
        LoadingDialogHelper lh = new LoadingDialogHelper();
        lh.showCancellableLoading(e, queue);
        String requestUrl = (NetworkClient.zsyxServerUrl + "/wap/getSjxh.action");
        String data = requestUrl + "?userID=" + UserSession.getUserId() + "&hjname=" + this.hjName;
        String tag = TAG;
        StringBuilder logUrl = (new StringBuilder("url=")).append(data);
        StringRequest stringRequest = new StringRequest(0, data, new SjxhSaveSuccessListener(this, lh),
                new SjxhSaveErrorListener(this, lh, e));
        // Same retry policy and tag as the other requests: 50000 ms timeout, one retry, multiplier
        // 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
        stringRequest.setTag(this.activityContext);
        queue.add(stringRequest);
        this.status.equals("1");
    }
}
