package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.calendar.AcademicTermList;
import com.dorlalia.service.calendar.ClubQuery;
import com.dorlalia.service.student.ActivityQuery;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFdySthdActivity extends KingoActivity {
  private LinearLayout emptyTipLayout;
  private TableLayout tableLayout;
  private SpinnerView schoolYearPicker;
  private SpinnerView activityTypePicker;
  private String selectedTermCode;
  private List schoolYearList = new ArrayList();
  private List activityTypeList = new ArrayList();
  private String selectedActivityCode = "";
  private LoadingDialog dataLoader;
  static String logTag = "GetSthdActivity";
  private String loadOptions() {
    schoolYearList = new ArrayList();
    schoolYearList = AcademicTermList.listTerms();
    try {
      activityTypeList = new ArrayList();
      String rawServiceResponse = ClubQuery.queryClubs();
      if (rawServiceResponse != null &&
          rawServiceResponse.length() > 0) {
        JSONArray serviceResponse = new JSONArray(rawServiceResponse);
        // an empty array leaves the list without any option
        if (serviceResponse.length() > 0) {
          ArrayAdapter<SthdItem> activityListAdapter =
            new ArrayAdapter<SthdItem>(this, android.R.layout.simple_spinner_item);
          activityListAdapter.sort(new SthdItemComparator(this, (byte) 0));
          for (int index = 0; index < serviceResponse.length(); index++) {
            JSONObject activityDescriptor =
              serviceResponse.getJSONObject(index);
            SthdItem options = new SthdItem(this, (byte) 0);
            options.setValue(activityDescriptor.getString("dm"));
            options.setLabel(activityDescriptor.getString("mc"));
            activityTypeList.add(options);
          }
        }
      } else {
        SthdItem options = new SthdItem(this, (byte) 0);
        options.setValue("Invalid");
        options.setLabel("无");
        activityTypeList.add(options);
      }
    }
    catch (JSONException ex) {
      ex.printStackTrace();
    }
    catch (IOException ex) {
      ex.printStackTrace();
    }
    return "";
  }
  final void refreshActivities() {
    tableLayout.removeAllViews();
    tableLayout.setBackgroundColor(Color.TRANSPARENT);
    CodeItem selectedYearTerm =
      (CodeItem) schoolYearPicker.getValue();
    SthdItem selectedActivityType =
      (SthdItem) activityTypePicker.getValue();
    if (selectedYearTerm != null && selectedActivityType != null) {
      this.selectedTermCode = selectedYearTerm.getCode();
      this.selectedActivityCode = selectedActivityType.getValue();
      this.dataLoader = new LoadingDialog(this);
      this.dataLoader.start();
    }
  }
  private String fetchActivities() {
    String htmlTxt = "";
    try {
      ActivityQuery.setXn(selectedTermCode.substring(0, 4));
      ActivityQuery.setXqM(selectedTermCode.substring(4));
      ActivityQuery.setStdm(selectedActivityCode);
      htmlTxt = ActivityQuery.queryActivities();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return htmlTxt;
  }
  @Override public final void onComplete() {
    try {
      String dataText = dataLoader.getResult().toString();
      JSONArray data = new JSONArray(dataText);
      boolean isValid = (data.length() != 0);
      if (isValid) {
        for (int rowIndex = 0; rowIndex < data.length(); rowIndex++) {
          JSONObject obj = data.getJSONObject(rowIndex);
          List keepColumns = new ArrayList();
          new FilteredTableBuilder(this, tableLayout, new SthdDetailLoader(this, obj), null,
          keepColumns);
        }
      }
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
    if (this.tableLayout.getChildCount() == 0) {
      this.emptyTipLayout.setVisibility(View.VISIBLE);
    } else {
      this.emptyTipLayout.setVisibility(View.GONE);
    }
  }
  @Override public final Object getResult() {
    return fetchActivities();
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LoginActivity.activityStack.add(this);
    setContentView(R.layout.new_wdjx_jiaocai);
    titleView.setText("社团活动");
    String comment = getIntent().getStringExtra("data");
    if (comment == null) {
      emptyTipLayout = findViewById(R.id.jiaocai_tip);
      emptyTipLayout.setVisibility(View.VISIBLE);
    } else {
      loadOptions();
      final LinearLayout btnHost = findViewById(R.id.jiaocai_topArea);
      emptyTipLayout = findViewById(R.id.jiaocai_tip);
      tableLayout = findViewById(R.id.xTableLayout);
      SthdNotifyListener sl = new SthdNotifyListener(this);
      btnHost.setOrientation(LinearLayout.VERTICAL);
      final LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                      LinearLayout.LayoutParams.WRAP_CONTENT);
      schoolYearPicker =
        new SpinnerView(this, schoolYearList, 0, sl, "学年学期");
      activityTypePicker =
        new SpinnerView(this, activityTypeList, 0, sl, "社团");
      LinearLayout yearLayout = schoolYearPicker.getRootView();
      btnHost.addView(yearLayout, layoutParams);
      LinearLayout bjidLayout = activityTypePicker.getRootView();
      btnHost.addView(bjidLayout, layoutParams);
      refreshActivities();
    }
  }
}
