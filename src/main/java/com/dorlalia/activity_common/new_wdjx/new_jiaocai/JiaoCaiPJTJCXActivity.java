/*
 * Shows textbook evaluation statistics for an evaluation round picked from a spinner. onCreate
 * reads the round list from the intent as an array-list extra for users of type STU, or as a
 * string extra otherwise, and parses it into PjtjItems. It then builds the spinner and calls
 * loadRound. loadRound copies the selected item into recordCode, yearTerm and termName and opens a
 * LoadingDialog. getResult fetches course data through the static EvaluationCourses parameters.
 * onComplete shows either a server notice or one or two TeacherEvalTables.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.activity_common.new_view.TeacherEvalTable;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.EvaluationCourses;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiaoCaiPJTJCXActivity extends KingoActivity {
    static String TAG = "JiaoCaiPJTJCXActivity";
    private SpinnerView roundSelector;
    private LoadingDialog dataLoader;
    TableLayout tableLayout;
    private LinearLayout emptyTip;
    private EditText searchBox;
    private String termCode = "";
    private String recordCode = "";
    private String evalType = "";
    private String termName = "";
    private String yearTerm = "";
    private SelectionCallback callback;
    /**
     * PjtjItems that back the round spinner, each carrying the dm, mc, xn and xq values.
     */
    private List evalTermList = new ArrayList();
    private String response;
    /**
     * Raw response kept when a table is built.
     */
    String lastData;

    final void loadRound() {
        // The previous round's table is cleared and the tip hidden before the new fetch starts.
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(0);
        emptyTip.setVisibility(View.GONE);
        if (roundSelector.getValue() != null) {
            PjtjItem selected = (PjtjItem) roundSelector.getValue();
            recordCode = selected.getCode();
            // The item's note holds its xq value and its count holds its xn value. For an entry
            // with xn "A" and xq "B", yearTerm becomes "B" and termName becomes "A".
            yearTerm = selected.getNote();
            termName = selected.getCount();
            dataLoader = new LoadingDialog(this);
            dataLoader.showLoadingDialog();
        } else {
            // With no selected round, nothing is fetched and the tip is shown.
            emptyTip.setVisibility(View.VISIBLE);
        }
    }

    private String loadEvalData() {
        // termName (the xn value) goes to setSchoolYear and yearTerm (the xq value) to
        // setSemester; the static parameters must be set before fetchCourses.
        EvaluationCourses.setSchoolYear(termName);
        EvaluationCourses.setEvaluationRound(recordCode);
        EvaluationCourses.setSemester(yearTerm);
        EvaluationCourses.setUserId(UserSession.current.getUserId());
        String result = "";
        try {
            result = EvaluationCourses.fetchCourses();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onComplete() {
        Map extraParams = new HashMap();
        extraParams.put("xnxq", termCode);
        extraParams.put("pjlc", recordCode);
        extraParams.put("pjlx", evalType);
        // dataLoader is null if no round was ever loaded, and that case is treated as an empty
        // response.
        if (dataLoader == null) {
            extraParams.put("data", "");
        } else {
            extraParams.put("data", dataLoader.getResult().toString());
        }
        response = (String) extraParams.get("data");
        // A whitespace-only response is treated as empty.
        if (response.trim().equals("")) {
            emptyTip.setVisibility(View.VISIBLE);
        } else {
            emptyTip.setVisibility(View.GONE);
            String filterText = "";
            if (searchBox != null && !searchBox.getText().toString().equals("")) {
                filterText = searchBox.getText().toString();
            }
            // A "tsxx" field means the server sent a notice instead of table data
            try {
                JSONObject jsonObj = new JSONObject(response);
                String tsxx = jsonObj.getString("tsxx");
                new AlertDialog.Builder(this)
                        .setTitle("提示信息")
                        .setMessage(tsxx)
                        .setCancelable(false)
                        .setPositiveButton("确定",
                                new PjtjDialogClickListener(this))
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
                lastData = (String) extraParams.get("data");
                // The user-type check ignores case. Type STU gets one table; any other type gets
                // two, appended in order into the same tableLayout.
                if (UserSession.current.getUserType().equalsIgnoreCase("STU")) {
                    new TeacherEvalTable(this, tableLayout,
                            new JcxxDataLoader(this), extraParams,
                            filterText, "学生评");
                } else {
                    new TeacherEvalTable(this, tableLayout,
                            new JcxxDataLoader(this), extraParams,
                            filterText, "任课教师评");
                    new TeacherEvalTable(this, tableLayout,
                            new ZjpDataLoader(this), extraParams,
                            filterText, "专家评");
                }
            }
        }
    }

    @Override
    public final Object getResult() {
        return loadEvalData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("教材评价");
        setContentView(R.layout.new_wdjx_jiaocai);
        if (UserSession.current.getUserType().equalsIgnoreCase("STU")) {
            // A missing or empty list returns early. The spinner, table and search box are then
            // never set up.
            if (getIntent().getStringArrayListExtra("data") == null
                    || getIntent().getStringArrayListExtra("data").size() == 0) {
                emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
                emptyTip.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (getIntent().getStringExtra("data") == null) {
                emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
                emptyTip.setVisibility(View.VISIBLE);
                return;
            }
        }
        String data;
        if (UserSession.current.getUserType().equalsIgnoreCase("STU")) {
            List listParam = getIntent().getStringArrayListExtra("data");
            data = "";
            try {
                // Only the first element is used; a failure leaves data as "", which yields no
                // rounds.
                data = (String) listParam.get(0);
            } catch (Exception e) { }
        } else {
            data = getIntent().getStringExtra("data");
        }
        evalTermList.clear();
        if (data != null) {
            try {
                if (data.length() > 0) {
                    JSONArray arr = new JSONArray(data);
                    if (arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            PjtjItem item = new PjtjItem(this);
                            item.setCode(obj.getString("dm"));
                            item.setTitle(obj.getString("mc"));
                            item.setCount(obj.getString("xn"));
                            item.setNote(obj.getString("xq"));
                            evalTermList.add(item);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);
        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
        searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
        searchBox.setVisibility(View.VISIBLE);
        searchBox.setHint("请输入课程关键词");
        searchBox.addTextChangedListener(
                new FilterWatcher(this, tableLayout, new BackgroundResetListener(this)));
        callback = new PjtjNotifyListener(this);
        topArea.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(-1, -2);
        roundSelector = new SpinnerView(this, evalTermList, 0, callback, "评价轮次");
        topArea.addView(roundSelector.getRootView(), fullParams);
        // The first load runs immediately for the spinner's initial value.
        loadRound();
    }
}
