/*
 * Lets the current user pick a term, course and teaching class from three stacked spinners and
 * lists the students' scores for that choice. The stage field drives a small state machine shared
 * by buildSelectors, fetchData and onComplete: "first" builds every spinner, "transition" and
 * "transition2" refetch and rebuild the spinners below the changed one, and "last" fetches scores.
 * getResult runs fetchData for the loading dialog, and onComplete uses dataLoader's result to
 * rebuild spinners or fill the list. startQuery ends each round by checking the selections and,
 * when they are valid, switching to "last" and starting another load.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.view.View;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.bean.SelectionCallback;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.calendar.MyCourseQuery;
import com.dorlalia.service.evaluation.StudentScoreList;
import com.dorlalia.service.evaluation.TeachingClassList;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeaGetStuScoreActivity extends KingoActivity {
    private SpinnerView termSelector, classSelector, courseSelector;
    LoadingDialog dataLoader;
    static String logTag = "TeaGetStuScoreActivity";
    private LinearLayout tipLayout;
    ListView listView;
    private NoticeHtmlListAdapter adapter;
    private JSONArray scoreArray;
    /**
     * Spinner contents: termItems comes from the launch intent, and courseItems and classItems
     * come from the server in the transition stages; both start empty.
     */
    private List termItems = new ArrayList(), courseItems = new ArrayList(), classItems = new ArrayList();
    private SelectionCallback termOptions, classOptions, courseOptions;
    /**
     * year and term are the two halves of the chosen term code; together with courseCode and
     * classCode they are the parameters for the course, class and score queries.
     */
    String year = "", term = "", courseCode = "", emptyText = "";
    private String classCode = "";
    /**
     * Read by buildSelectors, fetchData and onComplete; startQuery sets it to "last" when a score
     * load starts.
     */
    String stage = "first";

    /**
     * Fills termItems from the "data" extra, a JSON object whose "xnxq" array holds objects with
     * code "dm" and name "mc". Any parse error is swallowed, keeping the items added so far; the
     * raw string is returned unchanged.
     */
    private String parseTermList() {
        String termData = getIntent().getStringExtra("data");
        CodeItem term;
        termItems = new ArrayList<CodeItem>();
        try {

            JSONObject jsonObj = new JSONObject(termData);
            JSONArray jsonArray = jsonObj.getJSONArray("xnxq");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonTerm = jsonArray.getJSONObject(i);
                if (jsonTerm != null) {
                    term = new CodeItem(
                            (String) jsonTerm.get("dm").toString().trim(),
                            (String) jsonTerm.get("mc").toString().trim());
                    termItems.add(term);
                }
            }
        } catch (Exception e) {
        }
        return termData;
    }

    /**
     * Relies on topArea's children being ordered term, course, class: "transition" keeps child 0
     * and "transition2" keeps children 0 and 1, rebuilding only what lies below. Each new
     * SpinnerView starts at index 0, so a rebuilt spinner resets to its first entry. Any other
     * stage leaves the area untouched.
     */
    private void buildSelectors() {
        LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
        topArea.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        if (stage.equals("first")) {
            topArea.removeAllViews();
            termSelector = new SpinnerView(this, termItems, 0, termOptions,
                    "学年学期");
            topArea.addView(termSelector.getRootView(), lp);

            courseSelector = new SpinnerView(this, courseItems, 0, courseOptions,
                    "课程");
            topArea.addView(courseSelector.getRootView(), lp);

            classSelector = new SpinnerView(this, classItems, 0, classOptions,
                    "班级");
            topArea.addView(classSelector.getRootView(), lp);

        } else if (stage.equals("transition")) {
            topArea.removeViews(1, topArea.getChildCount() - 1);
            courseSelector = new SpinnerView(this, courseItems, 0, courseOptions,
                    "课程");
            topArea.addView(courseSelector.getRootView(), lp);
            classSelector = new SpinnerView(this, classItems, 0, classOptions,
                    "班级");
            topArea.addView(classSelector.getRootView(), lp);
        } else if (stage.equals("transition2")) {
            topArea.removeViews(2, topArea.getChildCount() - 2);
            classSelector = new SpinnerView(this, classItems, 0, classOptions,
                    "班级");
            topArea.addView(classSelector.getRootView(), lp);
        }

    }

    /**
     * Clears the list with an empty adapter, then reads each spinner's selection, where any
     * failure to read yields an empty code. A load starts only when the term and course codes are
     * non-empty and the course is not the "Invalid" placeholder from fetchData; otherwise the tip
     * is shown.
     */
    final void startQuery() {
        List scoreList = new ArrayList();
        adapter = new NoticeHtmlListAdapter(this, scoreList,
                new TeaGetStuScoreButtonListener(this));
        listView.setBackgroundColor(0);
        listView.setAdapter(adapter);

        String termCode = "";
        try {
            CodeItem yearAndTerm = (CodeItem) termSelector.getValue();
            termCode = yearAndTerm.getCode();
        } catch (Exception e) {
            termCode = "";
        }
        try {
            CodeItem selectedCourse = (CodeItem) courseSelector.getValue();
            courseCode = selectedCourse.getCode();
        } catch (Exception e) {
            courseCode = "";
        }
        try {
            CodeItem selectedClass = (CodeItem) classSelector.getValue();
            classCode = selectedClass.getCode();
        } catch (Exception e) {
            courseCode = "";
        }

        if (!"".equals(termCode) && !"".equals(courseCode)
                && !"Invalid".equals(courseCode)) {
            // The year is the first four characters and the term part is the rest, e.g. "12342"
            // gives year "1234" and term "2".
            year = termCode.substring(0, 4);
            term = termCode.substring(4);

            // Switching to "last" before the load makes fetchData take the score branch and
            // onComplete fill the list.
            stage = "last";
            dataLoader = new LoadingDialog(this);
            dataLoader.showLoadingDialog();
        } else {
            tipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(0);
        }
    }

    /**
     * "transition" reloads the courses for year and term and, if any exist, the classes of the
     * first course, matching the spinners' default index 0; "transition2" reloads the classes of
     * the selected course. Only the score branch returns text; the other branches return "" and
     * leave their output in courseItems and classItems. The query classes take their parameters
     * through static setters, so the setters must run before each fetch call.
     */
    private String fetchData() {
        if (stage.equals("transition")) {
            try {
                courseItems = new ArrayList();
                courseItems = MyCourseQuery.queryMyCourses(year, term);
                if (courseItems.size() > 0) {
                    classItems = new ArrayList();
                    TeachingClassList.setYear(year);
                    TeachingClassList.setTermPart(term);
                    TeachingClassList.setLoginId(UserSession.getUserId());
                    TeachingClassList.setCourseCode(((CodeItem) courseItems.get(0)).getCode());
                    classItems = TeachingClassList.getTeachingClasses();

                }
            } catch (Exception e) {
                // On failure the course list becomes a single "Invalid"/"无" entry, which
                // startQuery rejects, so the tip appears instead of a score query.
                e.printStackTrace();
                courseItems = new ArrayList();
                CodeItem invalidItem = new CodeItem("Invalid", "无");
                courseItems.add(invalidItem);
            }
        } else if (stage.equals("transition2")) {
            try {
                courseCode = ((CodeItem) courseSelector.getValue()).getCode();
                classItems = new ArrayList();
                TeachingClassList.setYear(year);
                TeachingClassList.setTermPart(term);
                TeachingClassList.setLoginId(UserSession.getUserId());
                TeachingClassList.setCourseCode(courseCode);
                classItems = TeachingClassList.getTeachingClasses();
            } catch (Exception e) {
                // Same placeholder; classItems stays the empty list created above if the class
                // query threw.
                e.printStackTrace();
                courseItems = new ArrayList();
                CodeItem invalidItem = new CodeItem("Invalid", "无");
                courseItems.add(invalidItem);
            }
        } else {
            StudentScoreList.setYear(year);
            StudentScoreList.setTermPart(term);
            StudentScoreList.setLoginId(UserSession.getUserId());
            StudentScoreList.setCourseCode(courseCode);
            StudentScoreList.setTeachingClassCode(classCode);
            try {
                return StudentScoreList.getStudentScores();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * In the transition stages the spinners are rebuilt from the fetched lists and startQuery runs
     * again, which can chain into the score load; an empty course list leaves the screen as it is.
     * The last branch reads a JSON array whose objects supply key "yhxh", subtext "xm" and title
     * "cj".
     */
    @Override
    public final void onComplete() {
        if (stage.equals("transition")) {
            if (courseItems.size() != 0) {
                buildSelectors();
                startQuery();
            }
        } else if (stage.equals("transition2")) {
            if (courseItems.size() != 0) {
                buildSelectors();
                startQuery();
            }
        } else {
            try {
                String list = dataLoader.getResult().toString().trim();
                scoreArray = new JSONArray(list);
                int size = scoreArray.length();
                List scoreList = new ArrayList();
                for (int i = 0; i < size; i++) {
                    ListItem scoreItem = new ListItem();
                    scoreItem.setKey(
                            scoreArray.getJSONObject(i).getString("yhxh").trim());
                    scoreItem.setSubText(
                            scoreArray.getJSONObject(i).getString("xm").trim());
                    scoreItem.setTitle(
                            scoreArray.getJSONObject(i).getString("cj").trim());
                    scoreList.add(scoreItem);
                }

                adapter = new NoticeHtmlListAdapter(this, scoreList,
                        new TeaGetStuScoreButtonListener(this));
            } catch (Exception e) {
                // A parse error, including a missing field in any element, drops every row and
                // shows an empty list.
                e.printStackTrace();
                List scoreList = new ArrayList();
                adapter = new NoticeHtmlListAdapter(this, scoreList,
                        new TeaGetStuScoreButtonListener(this));
            }

            listView.setAdapter(adapter);

            // 列表项点击事件
            listView.setOnItemClickListener(new TeaGetStuScoreItemClickListener(
                    this));

            // The tip and the list background follow whether any row was parsed.
            if (listView.getAdapter().isEmpty()) {
                tipLayout.setVisibility(View.VISIBLE);
                listView.setBackgroundColor(0);
            } else {
                tipLayout.setVisibility(View.GONE);
                listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
            }
        }
    }

    @Override
    public final Object getResult() {
        return fetchData();
    }

    /**
     * Without a "data" extra only the tip is shown, and no spinners or listeners are created.
     * Otherwise the terms are parsed first so the term spinner has entries, and the listeners are
     * wired before buildSelectors runs in stage "first".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);

        setContentView(R.layout.new_drop_down_listview);
        titleView.setText("查看成绩");

        if (getIntent().getStringExtra("data") == null) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(0);

        } else {
            String termList = parseTermList();

            // // Setup view
            LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            termOptions = new TeaGetStuScoreTransitionListener(this);
            classOptions = new TeaGetStuScoreRefreshListener(this);// 班级
            courseOptions = new TeaGetStuScoreTransition2Listener(this);// 课程
            buildSelectors();
            startQuery();
        }
    }
}
