/*
 * Shows the teaching-task details for the course code, term and category passed in the "dm",
 * "xnxq" and "hj" extras. onCreate shows a LoadingDialog built with this activity; getResult
 * fetches the raw JSON through fetchDetail, and onComplete reads the dialog's result, parses it as
 * an array, and builds one FilteredTableBuilder per element, each with its own JxrwDetailProvider.
 * The category chooses both the labels built here and the columns chosen by the provider. The tip
 * layout is shown whenever the table ends up with no children.
 */
package com.dorlalia.activity_common.new_wdjx.new_jxrw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.service.evaluation.CourseTeachingTasks;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JxrwDetailActivity extends KingoActivity {
    private static String logTag = "JxrwDetailActivity";
    private String dataJson = "";
    private TableLayout table;
    private int rowCount = 0;
    private String courseCode = "";
    private String xnxq = "";
    /**
     * These three lists are replaced by JxrwDetailProvider.load on each call, so they hold only
     * the columns and row from the most recent load.
     */
    List fieldLabels;
    List fieldKeys;
    List tableRows;

    private LinearLayout tipLayout;
    private LoadingDialog loader;
    /**
     * When this equals "环节", the link layout is used; any other value uses the course layout, both
     * here and in the provider.
     */
    String category = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("教学任务详情");

        courseCode = getIntent().getStringExtra("dm");
        xnxq = getIntent().getStringExtra("xnxq");
        category = getIntent().getStringExtra("hj");

        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    /**
     * The term, course code and login id are set on CourseTeachingTasks before the request,
     * because getCourseTeachingTasks is called with no arguments. On IOException the method
     * returns "", so new JSONArray("") in onComplete throws, the table stays empty and the tip
     * appears.
     */
    private String fetchDetail() {
        String json = "";
        try {
            CourseTeachingTasks.setTerm(xnxq);
            CourseTeachingTasks.setCourseCode(courseCode);
            CourseTeachingTasks.setLoginId(UserSession.current.getLoginId());
            json = CourseTeachingTasks.getCourseTeachingTasks();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String TAG = logTag;
        return json;
    }

    // 视图事件回调完成后执行，视图更新，取值

    @Override
    public final void onComplete() {
        dataJson = loader.getResult().toString().trim();

        findViewById(R.id.jiaocai_topArea);
        // 提示布局
        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        table = (TableLayout) findViewById(R.id.xTableLayout);
        // Clearing the table first means the child count checked at the end reflects only this
        // result.
        table.removeAllViews();
        table.setBackgroundColor(Color.TRANSPARENT);
        try {
            JSONArray jsonArray = new JSONArray(dataJson);
            // An empty array such as "[]" skips the loop, so the tip layout becomes visible.
            boolean dataValid = jsonArray.length() != 0;
            if (dataValid) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObject = jsonArray.getJSONObject(i);
                    ArrayList tables = new ArrayList();
                    Map table0 = new HashMap();
                    Map table1 = new HashMap();
                    Map table2 = new HashMap();
                    if(category.equals("环节")){
                	    table0.put("环节:", dataObject.getString("mc"));
    	                table1.put("行政班级:", dataObject.getString("skbj"));
                    }else{
    	                table0.put("课程名称:", dataObject.getString("mc"));
    	                // The class field joins five values with "#", e.g. term "T", code "C",
    	                // category "K", skbj "1班", skbjdm "01" give "T#C#K#1班#01".
    	                table1.put("上课班号:", xnxq +"#"+courseCode+"#"+category+"#"+dataObject.getString("skbj")+"#"+dataObject.getString("skbjdm"));
                    }
                    table2.put("承担单位:", dataObject.getString("cddw"));
                    tables.add(table0);
                    tables.add(table1);
                    tables.add(table2);
                    // The tip check below relies on these builders adding children to the table.
                    new FilteredTableBuilder(this, table, new JxrwDetailProvider(this, dataObject), null, tables);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (table.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the JSON string from fetchDetail unchanged, or "" when the request failed.
     */
    @Override
    public final Object getResult() {
        String json;
        json = fetchDetail();
        return json;
    }

}
