/*
 * Shows the details of one course: the class objects in the "bj" array of the intent's JSON are
 * grouped by class number "skbh", a spinner offers the group keys, and a table lists teacher,
 * class name and one time/place row per entry of the selected group. onCreate reads the intent
 * extras, calls groupCourses to fill groupedCourses, then builds the spinner, the table and
 * courseBean's ids from the same selected group. The OK button gets a listener built on this
 * activity.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.DragTableBuilder;
import com.dorlalia.activity_common.bean.ZhengxuanBean;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhengxuanDetailActivity extends KingoActivity {
    private static String TAG = "ZhengxuanDetailActivity";

    private SpinnerView groupSelector;
    private Button okButton;
    LinearLayout container;
    ZhengxuanBean courseBean;
    JSONObject detailJson;
    private ZhengxuanBean course;
    private List courseGroups;
    int position;
    Context context;

    /**
     * Maps each class number to the list of JSON class objects sharing it; filled only by
     * groupCourses and read back with the spinner value's getName() as key.
     */
    HashMap groupedCourses = new HashMap();

    /**
     * Works in two passes over "bj": first an empty list per distinct skbh, then each object is
     * appended to the list under its key, so objects with equal skbh share one group. Returns one
     * CodeItem per key of groupedCourses, in HashMap order rather than JSON order. If detailJson
     * is null or "bj" is missing, the exception is caught and an empty list comes back.
     */
    private List groupCourses() {
        Map groups = new HashMap();
        try {
            if (detailJson != null) {
                JSONArray jsonarray = detailJson.getJSONArray("bj");

                if (jsonarray != null && jsonarray.length() > 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject obj = jsonarray.getJSONObject(i);

                        List val = new ArrayList();
                        groups.put(obj.getString("skbh"), val);
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }

        try {
            if (detailJson != null) {
                JSONArray jsonarray = detailJson.getJSONArray("bj");

                if (jsonarray != null && jsonarray.length() > 0) {
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject obj = jsonarray.getJSONObject(i);

                        if (obj == null) {
                            continue;
                        }
                        // 按上课班号把班级放入对应的分组
                        Iterator entries = groups.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();

                            if (((String) entry.getKey()).equals(obj.getString("skbh"))) {
                                List value = (List) entry.getValue();

                                value.add(obj);

                                // Only keys that received at least one object reach
                                // groupedCourses, and the stored value is the same list that keeps
                                // growing on later matches.
                                groupedCourses.put(obj.getString("skbh"), value);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }

        List courses = new ArrayList();

        Iterator entries = groupedCourses.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // The group key goes in as the second argument; onCreate later looks the group up
            // again through getName() of the spinner's value.
            courses.add(new CodeItem("", (String) entry.getKey()));
        }

        return courses;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.zhengxuan_detail);
        context = this;
        // Both fields are read from the same "course" extra; course supplies only the title, while
        // courseBean receives the selected group's ids below.
        course = this.getIntent().getParcelableExtra("course");
        courseBean = this.getIntent().getParcelableExtra("course");
        position = this.getIntent().getIntExtra("position", 0);
        try {
            // If parsing fails, detailJson stays null and groupCourses yields no groups.
            detailJson = new JSONObject(getIntent().getStringExtra("jsonstr"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        titleView.setText(course.getCourseName());

        ZhengxuanDetailCallback cb = new ZhengxuanDetailCallback(this);
        courseGroups = groupCourses();

        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView label = new TextView(this);
        label.setText("上课班级");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);

        groupSelector = new SpinnerView(this, courseGroups, 0, cb, "任课老师");

        container = (LinearLayout) findViewById(R.id.yuxuan_detail_ll);
        container.addView(label, llparams);
        container.addView(groupSelector.getRootView(), llparams);

        String[][] rLabelArray = {{"任课老师"}, {"班级名称"}};
        // 上课时间/地点标题的序号
        String[][] lArray = {{"一"}, {"二"}, {"三"}, {"四"}, {"五"}, {"六"}, {"七"}, {"八"}};

        // One row per fixed label plus one per entry of the selected group: a group with three
        // entries gives five rows, the last three labelled 上课时间/地点(一) to (三).
        String[][] contentTArray = new String[rLabelArray.length + ((List) groupedCourses.get(((CodeItem) groupSelector.getValue()).getName())).size()][1];

        for (int i = 0; i < rLabelArray.length; i++) {
            contentTArray[i][0] = rLabelArray[i][0];
        }

        for (int i = 0; i < ((List) groupedCourses.get(((CodeItem) groupSelector.getValue()).getName())).size(); i++) {
            contentTArray[rLabelArray.length + i][0] = "上课时间/地点(" + lArray[i][0] + ")";
        }

        String[][] cArray = {{"内容"}};

        // Column width is half of (screen width - 32), e.g. (1080 - 32) / 2 = 524, with rows 50
        // high.
        DragTableBuilder builder = new DragTableBuilder(this, (AppUtils.getScreenWidth(context) - 32) / 2, 50);

        // The row filler gets the selected group's entries, in the same order used for the
        // time/place labels.
        builder.createTable(container, contentTArray, cArray, Color.argb(255, 0x29, 0xAE, 0xD6), Color.argb(255, 0x29, 0xAE, 0xD6), "", new ZhengxuanRowFiller(this,
                (List) groupedCourses.get(((CodeItem) groupSelector.getValue()).getName())));

        try {
            // The ids are taken from the group's first entry only; a missing key throws
            // JSONException, which is printed, and the remaining setters are skipped.
            courseBean.setSkfsid(((JSONObject) ((List) groupedCourses.get(((CodeItem) groupSelector.getValue()).getName())).get(0)).getString("skfsid"));
            courseBean.setClassCode(((JSONObject) ((List) groupedCourses.get(((CodeItem) groupSelector.getValue()).getName())).get(0)).getString("skbj"));
            courseBean.setSkbzdm(((JSONObject) ((List) groupedCourses.get(((CodeItem) groupSelector.getValue()).getName())).get(0)).getString("skbzdm"));
            courseBean.setTeacherCode(((JSONObject) ((List) groupedCourses.get(((CodeItem) groupSelector.getValue()).getName())).get(0)).getString("jsdm"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okButton = (Button) findViewById(R.id.yuxuan_detail_ok);
        okButton.setOnClickListener(new ZhengxuanImportListener(this));
    }
}
