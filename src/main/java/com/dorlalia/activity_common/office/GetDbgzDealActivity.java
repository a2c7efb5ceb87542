/*
 * Builds the handling screen for one to-do item from the JSON text in the "data" extra and runs
 * the chosen workflow action against the server. buildView reads the first object of that array:
 * it keeps "state" and "yj", turns "param" into a key/value map, turns "zw" into a column of
 * labelled EditTexts tagged with field codes, and then adds an attachment button and rows of
 * action buttons chosen by state. setActionType and setLoadingDialog are the public hooks for a
 * request. getResult runs submitData, which picks a workflow service by actionType, and onComplete
 * reads the loading dialog's result and branches on the same actionType to show an outcome dialog
 * or open the history screen. actionType must therefore be set before a request runs. formLayout,
 * opinion and yj are shared between building the form and submitting it.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.service.workflow.DbgzThService;
import com.dorlalia.service.workflow.DbgzYjService;
import com.dorlalia.service.workflow.DbgzZcService;
import com.dorlalia.service.workflow.TodoApprovals;
import com.dorlalia.service.workflow.TodoRecords;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDbgzDealActivity extends KingoActivity {
    private static String TAG = "GetDbgzDealActivity";

    /**
     * 上下文对象
     */
    Context context;
    /**
     * 视图对象
     */
    View rootView;
    /**
     * 自定义风格视图解释器
     */
    LayoutInflater inflater;

    /**
     * 动态创建的表单容器对象
     */
    LinearLayout formLayout;

    /**
     * 具备选择功能的单选按钮组
     */
    RadioGroup radioGroup;

    /**
     * 参数键值对
     */
    private Map paramMap;

    /**
     * Holds the dm of the last field whose "sfyjy" is "1". It stays null when no field has that
     * flag, and then buildView adds no 意见 button.
     */
    String opinionKey;
    /**
     * 待办状态
     */
    String state;
    /**
     * Starts as the trimmed "yj" value of the first data object and can be replaced through setYj.
     * The "yj" action sends this field, not opinion.
     */
    String yj;

    String dataJson;
    /**
     * Result text of the last qs, th, zc or yj request. Only the exact string "1" is reported as
     * success; any other value, including "", is reported as failure.
     */
    String returnValue;
    //处理网络获取的数据
    LoadingDialog loadingDialog;
    String zwUrl;
    /**
     * Return reason set through setOpinion. Only the "th" action sends it.
     */
    private String opinion;
    /**
     * 处置类别（th-退回,zc-暂存,qs-签收,yj-意见,lzls-流转历史,tj-提交）
     */
    String actionType;


    /**
     * 构建参数键值对
     */
    private void parseParams(JSONArray params) {
        // The map is replaced on every call, so earlier entries are dropped even when params is
        // null or empty.
        paramMap = new HashMap();

        if (params != null && params.length() > 0) {

            try {
                // Only the first object of the array is read; any later elements are ignored.
                JSONObject content = params.getJSONObject(0);
                String key = "";
                String value = "";
                Iterator<String> iterator = content.keys();
                while (iterator.hasNext()) {
                    key = iterator.next();
                    value = content.getString(key);
                    paramMap.put(key, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 构建表单字段
     */
    private void buildFormFields(JSONArray fields) {
        // Each field becomes a label TextView followed by an EditText tagged with its dm, appended
        // to formLayout in array order. The "zc" branch of submitData later collects values by
        // walking these tagged children.
        if (fields != null && fields.length() > 0) {
            JSONObject item = null;
            String dm, mc, value, type, opts, flag = "";
            String sftit = "0";
            for (int i = 0; i < fields.length(); i++) {
                try {
                    item = fields.getJSONObject(i);
                    // dm, mc, value, type and flag are required. A missing one throws before any
                    // view is created for that item, so that field is left out entirely and the
                    // loop moves on.
                    dm = item.getString("dm").trim();
                    mc = item.getString("mc").trim();

                    // Labels flagged by UrlDecoder.isEncoded use the project decoder. Any other
                    // label goes through java.net.URLDecoder, which turns "+" into a space and
                    // "%xx" escapes into characters.
                    if (UrlDecoder.isEncoded(mc)) {
                        mc = UrlDecoder.decodeUrl(mc);
                    } else {
                        mc = URLDecoder.decode(mc);
                    }

                    value = item.getString("value").trim();
                    type = item.getString("type").trim();
                    flag = item.getString("flag").trim();
                    try {
                        // "sftit" is optional. Without it the field is treated as "0" and gets no
                        // red "*" marking.
                        sftit = item.getString("sftit").trim();
                    } catch (Exception e) {
                        sftit = "0";
                    }
                    //显示表单标题
                    TextView tv = new TextView(GetDbgzDealActivity.this);
                    tv.setText(mc + "：");
                    tv.setTextColor(Color.BLACK);
                    tv.setTextSize(17);
                    tv.setGravity(Gravity.LEFT);
                    formLayout.addView(tv);

                    //显示表单内容
                    EditText et = new EditText(GetDbgzDealActivity.this);
                    et.setBackgroundResource(R.drawable.edit_selector);
                    String sfyjy = "";
                    try {
                        sfyjy = item.getString("sfyjy");
                    } catch (Exception e) {
                        e.toString();
                        sfyjy = "";
                    }
                    // Every EditText is tagged with its dm in both branches. A "sfyjy" of "1"
                    // additionally records that dm as opinionKey, and a later such field
                    // overwrites an earlier one.
                    if (sfyjy == null || sfyjy.trim().equals("")) {
                        et.setTag(dm);
                    } else {
                        et.setTag(dm);
                        if (sfyjy.equals("1")) {

                            opinionKey = dm;
                        }
                    }
                    et.setText(value);
                    et.setTextSize(17);
                    et.setTextColor(Color.BLACK);
                    et.setGravity(Gravity.LEFT);
                    //设置字段是否可编辑
                    if ("1".equals(state) && "1".equals(flag)) {
                        et.setEnabled(true);
                        if ("date".equals(type)) {
                            et.setOnClickListener(new GetDbgzDealSelectClickListener(
                                    GetDbgzDealActivity.this, et));
                        }
                    } else {
                        et.setEnabled(false);
                        et.setFocusable(false);
                        et.setBackgroundColor(Color.argb(255, 123, 125, 123));
                    }
                    // This check is on the trimmed label text and runs whatever the state or flag,
                    // so a field labelled 是否同意 always gets the agree listener and is made
                    // unfocusable.
                    if (mc.trim().equals("是否同意")) {
                        et.setHint("请选择");
                        et.setFocusable(false);
                        et.setOnClickListener(new GetDbgzDealAgreeClickListener(
                                GetDbgzDealActivity.this, et));


                    }

                    if (type.trim().equals("select")) {
                        et.setHint("请选择");
                        et.setFocusable(false);
                        // "options" is read only for select fields. If it is missing, the label
                        // has already been added but this EditText is not, because the exception
                        // skips the remaining steps for the field.
                        opts = item.getString("options").trim();
                        et.setOnClickListener(new GetDbgzDealChoiceClickListener(
                                GetDbgzDealActivity.this, et, opts));
                    }

                    // For a required field an empty value is shown as "*", and the text turns red
                    // in all cases. For example, value "" with sftit "1" shows a red "*".
                    if ("1".equals(sftit)) {
                        if (et.getText().toString() != null && et.getText().toString().equals("")) {
                            et.setText("*");
                        }

                        et.setTextColor(Color.RED);
                    }

                    formLayout.addView(et);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 逐个解析API返回的JSON对象，然后动态创建相应的控件内容
     */
    final View buildView(String json) {
        // 基础布局
        FrameLayout fLayout = new FrameLayout(this);
        fLayout.setBackgroundResource(R.drawable.app_bg);

        // The ScrollView holds the whole form column so that long forms and the button rows can
        // scroll.
        ScrollView sv = new ScrollView(this);

        formLayout = new LinearLayout(this);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formLayout.setPadding(5, 5, 5, 5);
        LinearLayout.LayoutParams paramsTarget = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        formLayout.setLayoutParams(paramsTarget);

        sv.addView(formLayout);

        // 构建Form布局内容
        try {
            JSONArray jsonArray = new JSONArray(json);
            // An empty array leaves an empty scrolling background with no fields and no buttons.
            if (jsonArray.length() > 0) {
                JSONObject fj = jsonArray.getJSONObject(0);
                // state and yj are read before anything is built. If either is missing, the
                // exception skips the whole form and all buttons.
                state = fj.getString("state").trim();
                yj = fj.getString("yj").trim();
                //动态创建参数列表对象
                String dataItem = fj.getString("param").trim();
                // "param" and "zw" are read as text and parsed again as JSON arrays.
                JSONArray param = new JSONArray(dataItem);
                parseParams(param);
                //动态加载表单内容
                String dataItem1 = fj.getString("zw").trim();
                JSONArray zw = new JSONArray(dataItem1);
                buildFormFields(zw);

                //添加附件按钮
                MyButton BBB = new MyButton(context);
                BBB.setText("附件");
                BBB.setOnClickListener(new GetDbgzDealAttachmentClickListener(
                        GetDbgzDealActivity.this, fj));
                LinearLayout.LayoutParams BBBB = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                formLayout.addView(BBB, BBBB);

                //查看文件
                zwUrl = fj.getString("zwUrl").trim();

                //添加底部按钮布局
                LinearLayout topLayout = new LinearLayout(this);
                topLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams topLayout_layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                topLayout_layout.topMargin = 10;
                topLayout.setLayoutParams(topLayout_layout);

                LinearLayout bottomLayout = new LinearLayout(this);
                bottomLayout.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams bottomLayout_layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);

                bottomLayout.setLayoutParams(bottomLayout_layout);

                //流程流转历史
                MyButton lzls = new MyButton(this);
                lzls.setText("流转历史");
                lzls.setOnClickListener(new GetDbgzDealLzlsClickListener(GetDbgzDealActivity.this));
                topLayout.addView(lzls, topLayout_layout);
                //查看正文
                MyButton cKZW = new MyButton(this);
                cKZW.setText("查看正文");
                cKZW.setOnClickListener(new GetDbgzDealViewTextClickListener(GetDbgzDealActivity.this));
                topLayout.addView(cKZW, topLayout_layout);

                // States "0" and "-2" offer 签收 and 退回. State "1" offers 暂存, 提交 and, if present,
                // 意见. Any other state, for example "2", shows only 流转历史, 查看正文 and 返回.
                if ("0".equals(state) || "-2".equals(state)) {
                    MyButton QS = new MyButton(this);
                    QS.setText("签收");
                    QS.setOnClickListener(new GetDbgzDealQsClickListener(GetDbgzDealActivity.this));
                    topLayout.addView(QS, topLayout_layout);
                    //退回操作
                    MyButton TH = new MyButton(this);
                    TH.setText("退回");
                    TH.setOnClickListener(new ReturnOpinionDialogClickListener(GetDbgzDealActivity.this));
                    bottomLayout.addView(TH, bottomLayout_layout);

                } else if ("1".equals(state)) {
                    //暂存操作
                    MyButton ZC = new MyButton(this);
                    ZC.setText("暂存");
                    ZC.setOnClickListener(new GetDbgzDealZcClickListener(GetDbgzDealActivity.this));
                    topLayout.addView(ZC, topLayout_layout);

                    // opinionKey was set by buildFormFields earlier in this method, so this check
                    // depends on fields being built before the buttons.
                    if (opinionKey != null) {
                        //添加意见按钮布局
                        MyButton YJ = new MyButton(this);
                        YJ.setText("意见");
                        YJ.setOnClickListener(
                                new CommentDialogClickListener(GetDbgzDealActivity.this));
                        bottomLayout.addView(YJ, bottomLayout_layout);
                    }
                    //添加提交按钮布局
                    MyButton TJ = new MyButton(this);
                    TJ.setText("提交");
                    TJ.setOnClickListener(new DbgzTransferHandler(GetDbgzDealActivity.this));
                    bottomLayout.addView(TJ, bottomLayout_layout);
                }

                // 返回按钮
                MyButton FH = new MyButton(this);
                FH.setText("返回");
                FH.setOnClickListener(new GetDbgzDealBackClickListener(
                        GetDbgzDealActivity.this));
                bottomLayout.addView(FH, bottomLayout_layout);

                // Both button rows are appended after the fields and the attachment button, so
                // they sit at the bottom of the scrolled column.
                formLayout.addView(topLayout);
                formLayout.addView(bottomLayout);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        fLayout.addView(sv);
        return fLayout;
    }

    /**
     * 依据不同的业务处置类型执行对应的业务操作
     */
    private String submitData() {
        // Returns "" when actionType matches no branch, when a service call throws, or when the
        // "zc" branch has nothing to save.
        String result = "";
        // The launching intent must carry a "dm" extra. It is trimmed outside the try block, so a
        // missing extra is not caught here.
        String dm = getIntent().getStringExtra("dm").trim();
        try {
            //流转历史
            if ("lzls".equals(actionType)) {
                // Each service is configured through static setters and then called. The login id
                // and dm must be set before the query method runs.
                TodoRecords.setLoginId(UserSession.getLoginId());
                TodoRecords.setCode(dm);
                result = TodoRecords.getRecords();
                //签收
            } else if ("qs".equals(actionType)) {
                TodoApprovals.setLoginId(UserSession.getLoginId());
                TodoApprovals.setCode(dm);
                result = TodoApprovals.getApprovals();
                //退回
            } else if ("th".equals(actionType)) {
                DbgzThService.setLoginId(UserSession.getLoginId());
                DbgzThService.setDm(dm);
                DbgzThService.setYj(opinion);
                result = DbgzThService.queryTh();
                //暂存
            } else if ("zc".equals(actionType)) {
                // Only children with a non-blank tag are collected, which are the field EditTexts;
                // labels, buttons and button rows carry no tag. Each one adds "dm_value|". For
                // example, fields a="1" and b="" give "a_1|b_|".
                int children = formLayout.getChildCount();
                String temp = "";
                String resultData = "";
                for (int i = 0; i < children; i++) {
                    View view = formLayout.getChildAt(i);
                    if (view.getTag() != null
                            && !"".equals(view.getTag().toString().trim())) {
                        EditText et = (EditText) view;
                        String key = et.getTag().toString().trim();
                        String value = et.getText().toString().trim();
                        temp = key + "_" + value;
                        resultData += temp + "|";
                    }
                }

                // This can only happen when the form has no tagged fields. An alert is shown and
                // result stays "".
                if ("".equals(resultData.trim())) {
                    new AlertDialog.Builder(GetDbgzDealActivity.this)
                            .setTitle("暂存")
                            .setMessage("须录入暂存数据！")
                            .setCancelable(false)
                            .setPositiveButton("确定", new GetDbgzDealCancelDialogListener(
                                    GetDbgzDealActivity.this)).show();
                } else {
                    DbgzZcService.setDm(dm);
                    DbgzZcService.setResult(resultData);
                    result = DbgzZcService.queryZc();
                }
                //意见
            } else if ("yj".equals(actionType)) {
                DbgzYjService.setLoginId(UserSession.getLoginId());
                DbgzYjService.setDm(dm);
                // Sends the yj field, which holds the loaded "yj" value unless setYj replaced it.
                DbgzYjService.setYj(yj);
                result = DbgzYjService.queryYj();
                //提交
            } else if ("tj".equals(actionType)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in LoginActivity.activityStack.
        LoginActivity.activityStack.add(this);
        titleView.setText("待办工作处理");
        // context and inflater must be set before buildView runs, because buildView builds the
        // attachment button with context.
        context = this;
        inflater = LayoutInflater.from(context);
        Drawable ddd = getResources().getDrawable(R.drawable.bkcolor);

        getWindow().setBackgroundDrawable(ddd);
        setProgressBarIndeterminateVisibility(true);
        dataJson = getIntent().getStringExtra("data");
        //显示业务处置界面
        setContentView(buildView(dataJson));
    }

    /**
     * 执行当前处置类别对应的请求
     */
    @Override
    public final Object getResult() {
        // Delegates to submitData, so the request that runs is decided by the current actionType.
        return submitData();
    }

    /**
     * 根据处置类别展示处理结果
     */
    @Override
    public final void onComplete() {
        //流程跟踪
        if ("lzls".equals(actionType)) {
            Intent intent = new Intent(GetDbgzDealActivity.this,
                    GetDbgzLzlsActivity.class);
            intent.putExtra("data", loadingDialog.getResult().toString());
            AppUtils2.openActivityOrAlert(GetDbgzDealActivity.this, intent);
            //签收
        } else if ("qs".equals(actionType)) {
            // Each of the qs, th, zc and yj branches uses a different positive-button listener, so
            // the step after confirming depends on the action.
            returnValue = loadingDialog.getResult().toString();
            new AlertDialog.Builder(this)
                    .setTitle("签收")
                    .setMessage("1".equals(returnValue) ? "签收成功！" : "签收失败！")
                    .setCancelable(false)
                    .setPositiveButton("确定",
                            new GetDbgzDealStateDialogListener(
                                    GetDbgzDealActivity.this)).show();
        } else if ("th".equals(actionType)) {
            returnValue = loadingDialog.getResult().toString();
            new AlertDialog.Builder(this)
                    .setTitle("退回")
                    .setMessage("1".equals(returnValue) ? "退回成功！" : "退回失败！")
                    .setCancelable(false)
                    .setPositiveButton("确定",
                            new GetDbgzDealExitListener(
                                    GetDbgzDealActivity.this)).show();
        } else if ("zc".equals(actionType)) {
            returnValue = loadingDialog.getResult().toString();
            new AlertDialog.Builder(this)
                    .setTitle("暂存")
                    .setMessage("1".equals(returnValue) ? "暂存成功！" : "暂存失败！")
                    .setCancelable(false)
                    .setPositiveButton("确定",
                            new GetDbgzDealEmptyDialogListener(
                                    GetDbgzDealActivity.this)).show();
        } else if ("yj".equals(actionType)) {
            returnValue = loadingDialog.getResult().toString();
            new AlertDialog.Builder(this)
                    .setTitle("意见")
                    .setMessage("1".equals(returnValue) ? "保存成功！" : "保存失败！")
                    .setCancelable(false)
                    .setPositiveButton("确定",
                            new GetDbgzDealFillTagListener(
                                    GetDbgzDealActivity.this)).show();

        } else if ("tj".equals(actionType)) {
        }
    }

    //////////////////////////// Setter and Getter方法///////////////////////////////
    public final LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public final void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public final String getYj() {
        return yj;
    }

    public final void setYj(String yj) {
        this.yj = yj;
    }

    public final String getOpinion() {
        return opinion;
    }

    public final void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    /**
     * Returns the same map instance that parseParams filled. It is null if buildView never reached
     * parseParams.
     */
    public final Map<String, String> getParamMap() {
        return paramMap;
    }

    public final void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Returns the column built by buildView, which includes the tagged field EditTexts that the
     * "zc" branch reads.
     */
    public final LinearLayout getFormLayout() {
        return formLayout;
    }
}
