/*
 * Shows a table of detail records for one user, year and term, fetched as JSON. onCreate reads the
 * three values from the launching Intent and starts a LoadingDialog; getResult supplies its data
 * through fetchDetail, and onComplete stores the trimmed text in responseJson. populateTable
 * parses that text as a JSON array and adds rows for each element, showing the empty-tip layout
 * whenever the table ends up with no children.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.student.EvaluationRecordFetcher;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFdyPkdaDetailActivity extends KingoActivity {
  private LoadingDialog dataLoader;
  private TableLayout tableLayout;
  private LinearLayout emptyTipLayout;
  private int rowCount = 0;
  private String year = "";
  private String term = "";
  private String userId = "";
  /**
   * Set only in onComplete and read by populateTable, which expects a JSON array.
   */
  private String responseJson = "";
  List itemsOne;
  List itemsTwo;
  List itemsThree;
  private static String logTag = "GetFdyPkdaDetailActivity";
  private void populateTable() {
    // Clearing first makes each call a full redraw; if parsing throws, the table stays empty and
    // the check below shows the tip.
    tableLayout.removeAllViews();
    tableLayout.setBackgroundColor(Color.TRANSPARENT);
    try {
      JSONArray data = new
      JSONArray(responseJson);
      if (data.length() != 0 & true) {
        for (int i = 0; i < data.length(); i++) {
          JSONObject obj = data.getJSONObject(i);
          ArrayList keepColumns = new ArrayList();
          // Each array element gets its own builder over the same table, with an empty list of
          // columns to keep.
          new FilteredTableBuilder(this, tableLayout,
          new PkdaDetailLoader(this, obj), null,
          keepColumns);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (tableLayout.getChildCount() == 0) {
      emptyTipLayout.setVisibility(View.VISIBLE);
    } else {
      emptyTipLayout.setVisibility(View.GONE);
    }
  }

  private String fetchDetail() {
    String htmlTxt = "";
    // The fetcher is configured through static setters, so all four must be set before fetch runs.
    EvaluationRecordFetcher.setLoginId(UserSession.getLoginId());
    EvaluationRecordFetcher.setStudentId(userId);
    EvaluationRecordFetcher.setYear(year);
    EvaluationRecordFetcher.setTerm(term);
    try {
      // On any exception htmlTxt stays empty, which onComplete handles as no data.
      htmlTxt = EvaluationRecordFetcher.fetch();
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
    // No text means no parsing: the tip is shown and the table cleared.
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
    setContentView(R.layout.new_wdjx_jiaocai_noboader);
    titleView.setText("贫困档案");
    Intent intent = this.getIntent();
    // These extras feed fetchDetail, so they must be read before the loader starts.
    year = intent.getStringExtra("xn");
    term = intent.getStringExtra("xq_m");
    userId = intent.getStringExtra("yhxh");
    dataLoader = new LoadingDialog(this);
    dataLoader.start();
  }
}
