/*
 * Shows a textbook reconciliation for one academic term. onCreate builds a term spinner from the
 * JSON string passed in the "data" extra and calls reload, which records the chosen term code and
 * shows a LoadingDialog. getResult fetches the statement for the session's user id and that term
 * through AccountStatement. onComplete parses the reply into jsonData and stacks a summary table
 * and three detail tables into the table layout. The detail loaders all write the shared rowCount,
 * columnKeys, columnTitles and rows fields, so each load replaces what the previous one left.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.activity_common.new_view.TitleTableBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.AccountStatement;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 领取教材 对账
 */
public class LqJiaoCaiduizhangActivity extends KingoActivity {
    static String tag = "LqJiaoCaiduizhangActivity";
    private LinearLayout tipLayout;

    private TableLayout tableLayout;
    private LoadingDialog dataLoader;
    private SpinnerView termSpinner;
    /**
     * Code (dm) of the term chosen in the spinner; it is set only by reload and read by fetchData.
     */
    private String termCode;
    private List termList = new ArrayList();

    int rowCount = 0;//表格一共有多少行
    List columnKeys;//标识rows中每一行的key值
    List columnTitles;//表格标题
    List rows;//表格中的数据
    /**
     * Raw JSON that the detail loaders parse. It holds the term-list text after onCreate, and the
     * fetched statement, or an empty string for a blank reply, after onComplete.
     */
    String jsonData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_wdjx_jiaocai);
        titleView.setText("教材对账");

        // Without a non-empty "data" list the page only shows the tip layout and never builds the
        // spinner or loads anything.
        if (getIntent().getStringArrayListExtra("data") != null
                && getIntent().getStringArrayListExtra("data").size() != 0) {

            jsonData = parseTerms();
            LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tableLayout = (TableLayout) this.findViewById(R.id.xTableLayout);
            SelectionCallback spinnerNotifyListener = new DuizhangNotifyListener(this);
            topArea.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams vLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Initial index 0 selects the first term in parsed order; later spinner changes go to
            // DuizhangNotifyListener.
            termSpinner = new SpinnerView(this, termList, 0, spinnerNotifyListener, "学年学期");
            topArea.addView(termSpinner.getRootView(), vLayoutParams);

            reload();
        } else {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(LinearLayout.VISIBLE);

        }
    }

    private String parseTerms() {
        // Only the first string of the list is used. It must be a JSON object with an xnxq array
        // of objects, each carrying dm for the code and mc for the name.
        String result = getIntent().getStringArrayListExtra("data").get(0);
        termList = new ArrayList();
        try {
            if (result != null && result.length() > 0) {

                JSONObject json = new JSONObject(result);
                JSONArray xnxqArr = json.getJSONArray("xnxq");
                //判断数组不为空
                if (xnxqArr != null && xnxqArr.length() > 0) {
                    ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
                    adapter.sort(new TermComparator(this));
                    JSONObject tmpObj;
                    TermItem tmpItem;

                    for (int i = 0; i < xnxqArr.length(); i++) {
                        //加载学年学期
                        tmpObj = xnxqArr.getJSONObject(i);
                        tmpItem = new TermItem(this);
                        tmpItem.setCode(tmpObj.getString("dm"));
                        tmpItem.setName(tmpObj.getString("mc"));
                        termList.add(tmpItem);

                    }
                }
            }
        } catch (Exception e) {
        }
        // Any parse exception is swallowed, leaving termList with the terms read before it; the
        // raw string is returned either way.
        return result;
    }

    final void reload() {
        // Clears the tables of the previous term before new data arrives.
        tableLayout.removeAllViews();

        tableLayout.setBackgroundColor(Color.alpha(000000));
        //获取选中的学年和学期
        TermItem tmpObj = (TermItem) termSpinner.getValue();
        // With no term selected, for example when xnxq was empty, nothing is loaded and the table
        // stays empty.
        if (tmpObj != null) {
            termCode = tmpObj.getCode();
            dataLoader = new LoadingDialog(this);
            dataLoader.showLoadingDialog();
        }
    }

    /**
     * 拉取数据
     */
    private String fetchData() {
        // Stays empty if the request throws, which onComplete treats as no data and answers by
        // showing the tip.
        String result = "";
        try {
            String userId = UserSession.getUserId();
            // AccountStatement takes its parameters through static setters, so the user id and
            // term must be set before getAccountStatement is called.
            AccountStatement.setUserId(userId);
            AccountStatement.setTermCode(termCode);
            result = AccountStatement.getAccountStatement();//bqckdetail ，bqstdetail,bqskdetail

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final Object getResult() {
        String mes = fetchData();
        return mes;
    }


    /**
     * 处理响应结果的操作
     */
    @Override
    public final void onComplete() {
        JSONObject json = null;
        try {
            String result = dataLoader.getResult().toString();
            if (result != null && !"".equals(result.trim())) {
                json = new JSONObject(result);
                jsonData = json.toString();
            } else {
                jsonData = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }

        // Whitespace-only text counts as blank here: it shows the tip and builds no tables. A
        // non-blank reply that fails JSON parsing still reaches the else branch, with jsonData
        // keeping its earlier value.
        if (dataLoader.getResult().toString().trim().equals("")) {
            tipLayout.setVisibility(LinearLayout.VISIBLE);
        } else  {
            tipLayout.setVisibility(LinearLayout.GONE);
            //显示汇总表

            TableLayout summaryLayout = new TableLayout(this);
            TitleTableBuilder headerTableBuilder = new TitleTableBuilder(
                    this, summaryLayout, new SummaryLoader(this));
            tableLayout.addView(summaryLayout);

            //显示本期出库详单
            Map params = new HashMap();
            // Each builder gets a one-entry map whose key is the section heading text. The loaders
            // read jsonData, which is set above before any builder is created.
            params.put("本期出库详单", "");
            InfoHeaderTableBuilder tableBuilder = new InfoHeaderTableBuilder(
                    this, tableLayout, new OutDetailLoader(this), params);

            //显示本期收退详单
            params = new HashMap();
            params.put("本期收退详单", "");
            tableBuilder = new InfoHeaderTableBuilder(
                    this, tableLayout, new ReturnDetailLoader(this), params);

            //显示本期收款详单
            params = new HashMap();
            params.put("本期收款详单", "");
            tableBuilder = new InfoHeaderTableBuilder(
                    this, tableLayout, new PaymentDetailLoader(this), params);


        }
    }

}
