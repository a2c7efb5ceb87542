/*
 * Shows one student's work-study records as table sections. onCreate copies the "xn", "xq_m" and
 * "yhxh" extras into year, term and userId and starts a LoadingDialog. getResult runs fetchDetail,
 * which passes those values to WorkStudyQuery's static setters and returns its response.
 * onComplete treats a blank response as no data and otherwise calls populateTable, which adds one
 * section per JSON object and shows the empty tip when the table ends up without children.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.service.student.WorkStudyQuery;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFdyQgzxDetailActivity extends KingoActivity {
  private LoadingDialog dataLoader;
  private TableLayout tableLayout;
  private LinearLayout emptyTipLayout;
  private List items = new ArrayList();
  private String year = "";
  private String term = "";
  private String userId = "";
  private String responseJson = "";
  private static String logTag = "GetFdyQgzxDetailActivity";

  /**
   * 控制： 1、空数据提示 2、成功获取响应时展示数据
   */
  private void populateTable() {
    // Clearing first stops rows from an earlier response from stacking up.
    tableLayout.removeAllViews();
    tableLayout.setBackgroundColor(Color.TRANSPARENT);
    try {
      // The result is read again here without trimming. A non-array response throws JSONException,
      // which is caught so the tip logic below still runs.
      String dataText =
        dataLoader.getResult().toString();
      JSONArray data = new JSONArray(dataText);
      boolean isValid = (data.length() != 0);

      if (isValid) {
        for (
          int rowIndex = 0;
          rowIndex < data.length();
          rowIndex++) {
          JSONObject obj = data.getJSONObject(rowIndex);
          // Every row gets its own new empty HashMap, passed to the builder together with a
          // QgzxDetailLoader for that object.
          HashMap target =
            new HashMap();
          new InfoHeaderTableBuilder(this, tableLayout,
          new QgzxDetailLoader(this, obj),
          target);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The tip follows the child count rather than isValid, so it also appears when parsing failed
    // or the builder added nothing.
    if (tableLayout.getChildCount() == 0) {
      emptyTipLayout.setVisibility(View.VISIBLE);
    } else {
      emptyTipLayout.setVisibility(View.GONE);
    }
  }
  /**
   * Returns an empty string when the query throws, which onComplete handles as no data.
   */
  private String fetchDetail() {
    String htmlTxt = "";
    try {
      WorkStudyQuery.setXn(year);
      WorkStudyQuery.setXqM(term);
      WorkStudyQuery.setLoginId(userId);
      htmlTxt = WorkStudyQuery.queryWorkStudy();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return htmlTxt;
  }
  @Override public final void onComplete() {
    String dataText =
      dataLoader.getResult().toString().trim();
    String tag = logTag;
    String logMessage = "data" + dataText;
    responseJson = dataText;
    // Views are looked up here rather than in onCreate, so they are assigned only once a result
    // arrives.
    if (null == responseJson || responseJson.equals("")) {
      emptyTipLayout = findViewById(R.id.jiaocai_tip);
      emptyTipLayout.setVisibility(View.VISIBLE);
      tableLayout = findViewById(R.id.xTableLayout);
      tableLayout.removeAllViews();
      tableLayout.setBackgroundColor(Color.TRANSPARENT);
    } else {
      findViewById(R.id.jiaocai_topArea);
      emptyTipLayout = findViewById(R.id.jiaocai_tip);
      tableLayout = findViewById(R.id.xTableLayout);
      populateTable();
    }
  }
  @Override public final Object getResult() {
    return fetchDetail();
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LoginActivity.activityStack.add(this);
    setContentView(R.layout.new_wdjx_jiaocai);
    titleView.setText("勤工助学");
    Intent intent = this.getIntent();
    // These fields must be set before the loader starts, because fetchDetail reads them.
    year = intent.getStringExtra("xn") ;
    term=intent.getStringExtra("xq_m");
    userId=intent.getStringExtra("yhxh");
    dataLoader = new LoadingDialog(this);
    dataLoader.start();
  }
}
