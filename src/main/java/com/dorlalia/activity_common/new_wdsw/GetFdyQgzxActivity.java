/*
 * Shows a list of students for one class and academic term for the work-study screen, chosen from
 * a term picker and a class picker. onCreate builds the option lists from AcademicTermList and the
 * intent's "data" JSON, adds the pickers and calls loadStudents. loadStudents validates the picks,
 * derives year and term and starts a LoadingDialog. getResult runs fetchStudents, which configures
 * ClassDetailService through static setters and returns its response, and onComplete turns that
 * JSON array into rows whose clicks go to QgzxItemClickListener. year and term are fields shared
 * between these steps, so loadStudents must set them before the query.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.student2.ClassDetailService;
import com.dorlalia.service.calendar.AcademicTermList;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFdyQgzxActivity extends KingoActivity {
  static String logTag = "GetFdyZsbxActivity";
  /**
   * Replaced by each successfully parsed response in onComplete.
   */
  private JSONArray studentArray;
  private String result = "";
  /**
   * Recreated on each accepted selection; onComplete reads the result of the latest one.
   */
  private LoadingDialog dataLoader;
  /**
   * Assigned only in loadStudents and read by fetchStudents when the query runs.
   */
  String year = "";
  String term = "";
  private String classCode = "";
  String selection = "";
  ListView listView;
  private NoticeArrowListAdapter adapter;
  private SpinnerView schoolYearPicker;
  private SpinnerView classPicker;
  private LinearLayout tipView;
  /**
   * Left unchanged when the term picker yields null, since loadStudents assigns it only for a
   * non-null item.
   */
  private String selectedTermCode;
  private List yearTermList = new ArrayList();
  private List classList = new ArrayList();
  /**
   * Loads the term options. Only when the user type is "TEA" does it rebuild classList from the
   * "data" extra as CodeItems of trimmed "bjdm" code and "bjmc" label. Other user types leave
   * classList as it was. The empty return value is not used by onCreate.
   */
  private String loadOptions() {
    yearTermList = new ArrayList();
    yearTermList = AcademicTermList.listTerms();
    CodeItem item;
    //获取当前用户类型
    String yhlx = UserSession.getUserType();
    if ("TEA".equals(yhlx)) {
      String data = getIntent().getStringExtra("data");
      classList = new ArrayList();

      String banjidm = "";
      String banjimc = "";
      List bjids = new ArrayList();
      try {
        JSONArray jsonArray2 = new JSONArray(data);
        // For an empty array the list gets a single "Invalid" entry, which loadStudents rejects as
        // no class chosen.
        if (jsonArray2.length() > 0) {
          for (int i = 0; i < jsonArray2.length(); i++) {
            JSONObject jsonObject = jsonArray2.getJSONObject(i);
            banjidm = jsonObject.get("bjdm").toString().trim();
            banjimc = jsonObject.get("bjmc").toString().trim();
            item = new CodeItem(banjidm, banjimc);
            classList.add(item);
          }

        } else {
          item = new CodeItem("Invalid", "无");
          classList.add(item);
        }
      } catch (Exception e) {
        e.printStackTrace();
        item = new CodeItem("Invalid", "无");
        classList.add(item);
      }
    }
    return "";
  }
  /**
   * Validates the term and class codes in that order, alerting on an empty or "Invalid" value.
   * Only when both pass does it split the term code, clear the list and start a new loader.
   */
  final void loadStudents() {
    CodeItem selectedYearTerm =
      (CodeItem) schoolYearPicker.getValue();
    classCode =
      ((CodeItem) classPicker.getValue()).getCode();
    if (selectedYearTerm != null) {
      selectedTermCode = selectedYearTerm.getCode();
    }
    if ("".equals(selectedTermCode) || "Invalid".equals(selectedTermCode)) {
      AlertDialog alertDialog = new AlertDialog.Builder(this).create();
      alertDialog.setTitle("需选定学年学期！");
      alertDialog.show();
    } else {
      if ("".equals(classCode) || "Invalid".equals(classCode)) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("需选定班级！");
        alertDialog.show();
      } else {
        // With term code "20231", year becomes "2023" and term becomes "1"; anything shorter than
        // four characters cannot be split.
        this.year = selectedTermCode.substring(0, 4);
        this.term = selectedTermCode.substring(4);
        List elements = new ArrayList();
        // This empty adapter hides the old rows until onComplete supplies the new ones.
        adapter =
            new NoticeArrowListAdapter(this, elements, new QgzxOnClickListener(this));
        listView.setBackgroundColor(Color.TRANSPARENT);
        listView.setAdapter(adapter);
        dataLoader = new LoadingDialog(this);
        dataLoader.start();
      }
    }
  }
  /**
   * Sets the service's static year, term and class code from the fields and the picker, then
   * queries. A thrown exception yields "", which onComplete cannot parse as an array, so no rows
   * are shown.
   */
  private String fetchStudents() {
    classCode =
      ((CodeItem) classPicker.getValue()).getCode();
    ClassDetailService.setYear(year);
    ClassDetailService.setTerm(term);
    ClassDetailService.setClassCode(classCode);
    try {
      // query depends on the three setters above having run first.
      result = ClassDetailService.query();
    } catch (Exception e) {
      e.printStackTrace();
      result = "";
    }
    return result;
  }
  /**
   * Builds one ListItem per element from "yhxh" (key), "xm" (sub text) and "bjmc" (title). Any
   * JSON error, including one bad element, replaces the whole list with an empty adapter.
   */
  @Override public final void onComplete() {
    try {
      String data = dataLoader.getResult().toString();

      this.studentArray = new JSONArray(data);
      int jsonArrayNum = studentArray.length();
      List listItems = new ArrayList();
      for (int i = 0; i < jsonArrayNum; i++) {
        ListItem item = new ListItem();
        item.setKey(studentArray.getJSONObject(i).getString("yhxh").trim());
        item.setSubText(studentArray.getJSONObject(i).getString("xm").trim());
        item.setTitle(studentArray.getJSONObject(i).getString("bjmc").trim());

        listItems.add(item);
      }
      adapter =
          new NoticeArrowListAdapter(this, listItems, new QgzxOnClickListener(this));
    }
    catch (Exception e) {
      e.printStackTrace();
      List listItems = new ArrayList();
      adapter =
          new NoticeArrowListAdapter(this, listItems, new QgzxOnClickListener(this));
    }
    listView.setAdapter(adapter);
    // Each new adapter gets the item click listener attached alongside it.
    listView.setOnItemClickListener(new QgzxItemClickListener(this));
    // Whether the adapter is empty picks between showing the tip on a transparent list and hiding
    // it behind the list drawable.
    if (listView.getAdapter().isEmpty()) {
      tipView.setVisibility(View.VISIBLE);
      listView.setBackgroundColor(Color.TRANSPARENT);
    }
    else {
      tipView.setVisibility(View.GONE);
      listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
    }
  }
  @Override public final Object getResult() {
    return fetchStudents();
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LoginActivity.activityStack.add(this);
    setContentView(R.layout.new_drop_down_listview);
    titleView.setText("勤工助学的学生列表");
    // Without the "data" extra the screen shows only the tip: no pickers and no query.
    if (getIntent().getStringExtra("data") == null) {
      tipView = findViewById(R.id.jiaocai_tip);
      tipView.setVisibility(View.VISIBLE);
      listView = findViewById(R.id.xListViewDropdownlistListView);
      listView.setBackgroundColor(Color.TRANSPARENT);
    } else {
      // The option lists must exist before the SpinnerViews that are given them are created.
      loadOptions();
      final LinearLayout contentHost = findViewById(R.id.jiaocai_topArea);
      tipView = findViewById(R.id.jiaocai_tip);
      listView = findViewById(R.id.xListViewDropdownlistListView);
      QgzxNotifyListener sl = new QgzxNotifyListener(this);
      contentHost.setOrientation(LinearLayout.VERTICAL);
      final LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
      // Both pickers use index 0 and one shared QgzxNotifyListener; adding the term picker first
      // places it above the class picker.
      schoolYearPicker =
        new SpinnerView(this, yearTermList, 0, sl,
                        "学年学期");
      View yearLayout = schoolYearPicker.getRootView();
      contentHost.addView(yearLayout, layoutParams);
      classPicker =
        new SpinnerView(this, classList, 0, sl, "班级");
      View areaTypeLayout = classPicker.getRootView();
      contentHost.addView(areaTypeLayout, layoutParams);
      // Starts the first load for the default picks.
      loadStudents();
    }
  }
}
