/*
 * Lists the current user's teaching-evaluation results as a table, filtered by three drop-downs
 * for term, round and evaluation subject. onCreate turns the "data" intent extra into term objects
 * with their rounds and a list of subject codes, builds the three SpinnerViews and calls
 * resetTable. Each resetTable clears the table and shows a LoadingDialog. The dialog drives
 * getResult, which queries the service with the current picks, and onComplete, which turns the
 * reply into one DetailTable per course.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.model.AcademicTerm;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.DetailTable;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.evaluation.MyTeachingEvalList;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkPJCZActivity extends KingoActivity {
    private static String TAG = "NetworkPJCZActivity";
    SpinnerView yearTermSelector;
    SpinnerView roundSelector;
    SpinnerView subjectSelector;
    private String selectedYearTerm = "";
    private String selectedRound = "";
    private String selectedSubject = "";
    private List yearTerms = new ArrayList();
    /**
     * Passed empty to the round spinner; this file never adds to it.
     */
    List rounds = new ArrayList();
    private List subjects = new ArrayList();
    private LoadingDialog loader;
    private TableLayout tableLayout;
    private LinearLayout tipView;

    /**
     * Clears earlier rows before a new query so results do not pile up. It uses tableLayout, which
     * is only looked up in onCreate's data branch.
     */
    final void resetTable(){
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        loader = new LoadingDialog(this);
        loader.showLoadingDialog();
    }

    /**
     * Returns the service reply, not parameters. Each spinner value is read on its own, so a
     * missing pick, a null value or a wrong type falls back to "" for that filter only. The static
     * setters must precede load, and any load failure yields "".
     */
    private String buildQueryParams(){
        try {
            selectedYearTerm = ((AcademicTerm)yearTermSelector.getValue()).getCode();
        } catch (Exception ex) {
            selectedYearTerm = "";
        }
        try {
            selectedRound = ((CodeItem)roundSelector.getValue()).getCode();
        } catch (Exception ex) {
            selectedRound = "";
        }
        try {
            selectedSubject = ((CodeItem)subjectSelector.getValue()).getCode();
        } catch (Exception ex) {
            selectedSubject = "";
        }
        String param;
        try {
            MyTeachingEvalList.setSemester(selectedYearTerm);
            MyTeachingEvalList.setEvalRound(selectedRound);
            MyTeachingEvalList.setEvalStatus(selectedSubject);
            MyTeachingEvalList.setUserId(UserSession.current.getUserId());
            MyTeachingEvalList.setPassword(UserSession.current.getPassword());
            param = MyTeachingEvalList.load();
        } catch (Exception ex) {
            ex.printStackTrace();
            param = "";
        }
        return param;
    }

    @Override
    public final Object getResult(){
        return buildQueryParams();
    }

    @Override
    public final void onComplete(){
        try {
            // A null reply leaves the table unchanged and also skips the tip update, because the
            // return is inside the try.
            if(loader.getResult() == null){
                return;
            }
            String json = loader.getResult().toString();
            // An empty or malformed reply throws JSONException, which is printed; the tip below
            // then shows because no rows were added.
            JSONArray pjczInfo = new JSONObject(json).getJSONArray("jxpj");
            if ((pjczInfo != null) & (pjczInfo.length() != 0)) {
                for (int i = 0; i < pjczInfo.length(); i++) {
                    JSONObject obj = (JSONObject) pjczInfo.getJSONObject(i);
                    // Each course row shows two label-value pairs: the course name kcmc and the
                    // average score avgdf from the nested pjjg object. The whole course object
                    // goes to the loader class for its detail view.
                    ArrayList<Map<String, String>> coloumList = new ArrayList();
                    Map<String, String> item0 = new HashMap();
                    item0.put("课程名称:", obj.getString("kcmc"));
                    Map<String, String> item1 = new HashMap();
                    item1.put( "综合得分:", obj.getJSONObject("pjjg").getString("avgdf"));
                    coloumList.add(item0);
                    coloumList.add(item1);
                    new DetailTable(this, tableLayout, new PjczDataLoader(this, obj), coloumList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The tip is shown exactly when no course produced a row.
        if(tableLayout.getChildCount()==0){
            tipView.setVisibility(View.VISIBLE);
        }else{
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in the shared activity stack held by LoginActivity.
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_wdjx_jiaocai);
        titleView.setText("查看评价结果");
        // Without the data extra only the tip is shown, and the table, spinners and query are
        // never set up.
        if(getIntent().getStringExtra("data")==null){
            tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipView.setVisibility(View.VISIBLE);
        }else{
            getIntent().getStringExtra("data");
            String txt= getIntent().getStringExtra("data");
            if(txt!=null){
                try {
                    if (txt.length() > 0) {
                        JSONObject jsonObj = new JSONObject(txt);
                        // Each term entry carries its code dm, its name mc and its rounds pjlc as
                        // lcdm/lcmc pairs. For example, a term with two rounds gives one
                        // AcademicTerm holding two CodeItems.
                        JSONArray xnxq = jsonObj.getJSONArray("xnxq");
                        if ((xnxq != null) && (xnxq.length() > 0)) {
                            for (int i = 0; i < xnxq.length(); i++) {
                                JSONObject thisObj = (JSONObject) xnxq.getJSONObject(i);
                                JSONArray pjlc = thisObj.getJSONArray("pjlc");
                                AcademicTerm term = new AcademicTerm();
                                term.setCode(thisObj.getString("dm"));
                                term.setName(thisObj.getString("mc"));
                                List<CodeItem> roundList = new ArrayList();
                                if (pjlc != null && pjlc.length() > 0) {
                                    for (int item = 0; item < pjlc.length(); item++) {
                                        JSONObject pjlcObj = pjlc.getJSONObject(item);
                                        CodeItem roundItem = new CodeItem();
                                        roundItem.setCode(pjlcObj.getString("lcdm"));
                                        roundItem.setName(pjlcObj.getString("lcmc"));
                                        roundList.add(roundItem);
                                    }
                                }
                                term.setRounds(roundList);
                                yearTerms.add(term);
                            }
                        }
                        // Subject codes come from pjzt as ztdm/ztmc pairs. A parse error anywhere
                        // keeps whatever terms and subjects were added before it.
                        JSONArray zt = jsonObj.getJSONArray("pjzt");
                        if ((zt != null) && (zt.length() > 0)) {
                            for (int i = 0; i < zt.length(); i++) {
                                JSONObject thisObj = (JSONObject) zt.getJSONObject(i);
                                CodeItem item = new CodeItem(thisObj.getString("ztdm"), thisObj.getString("ztmc"));
                                subjects.add(item);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            LinearLayout ll = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            tipView = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
            // The completion callback is shared: it is passed directly to the round and subject
            // spinners and wrapped by the term spinner's listener.
            PjczCompleteCallback complete = new PjczCompleteCallback( this);
            PjczListCallback listener = new PjczListCallback(this, ll, complete);
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            yearTermSelector = new SpinnerView(this, yearTerms, 0, listener, "学年学期");
            ll.addView(yearTermSelector.getRootView(), listLayoutParams);
            roundSelector = new SpinnerView(this, rounds, 0, complete, "评价轮次");
            ll.addView(roundSelector.getRootView(), listLayoutParams);
            subjectSelector = new SpinnerView(this, subjects, 0, complete,"评价主体");
            ll.addView(subjectSelector.getRootView(), listLayoutParams);
            // Starts the first query with each spinner at index 0.
            resetTable();
        }
    }
}
