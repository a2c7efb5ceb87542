/*
 * Builds the weekly timetable grid from the activity's jsonData. It first sets the week and day
 * header labels, then walks seven day columns, reading the matching "week1" to "week7" arrays.
 * Each entry becomes a CourseBean and a tappable course cell, positioned by its period range, and
 * the periods before, between and after courses get clickable empty cells. The code rewrites the
 * activity's colorMap and unusedIndex, and reads its sizes, currentWeek, selectedWeekItem and
 * maxPeriods. Entries in a day must come in period order, because a running next-free-period
 * marker decides where gap cells go.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.CourseBean;
import com.dorlalia.activity_common.listener.TableDecorator;
import com.dorlalia.activity_common.new_view.JustifyTextView;
import com.dorlalia.util.AppUtils2;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填充周课程表布局：解析周课程JSON，创建课程格子和空白格子视图。
 */
final class CourseTableFiller implements TableDecorator {

    final WeekCourseActivity_New activity;

    CourseTableFiller(WeekCourseActivity_New activity) {
        this.activity = activity;
    }

    /**
     * Every cell is added straight into zhouCourseLinear with absolute margins. Horizontally it
     * sits at (day - 1) times the activity's columnWidth; vertically at unusedCount plus rowHeight
     * times (period - 1). The sizes come from the activity's fields, not from the method
     * parameters.
     */
    @Override
    public final void decorate(RelativeLayout zhouCourseLinear, int weekHeight, int dayHeight, int columnWidth2, int rowHeight) {
        //更新当前教学周标题
        try {
            String string = activity.jsonData.getString("zc");
            String jcxxqshsj = activity.jsonData.getString("qssj");
            String jcxxjcxxzhsj = activity.jsonData.getString("jssj");
            String weekTitle = "第" + string + "周";
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The shown title follows currentWeek, which the week navigation listeners change before
        // reloading.
        String weekTitle = "第" + activity.currentWeek + "周";
        activity.weekLabel.setText(weekTitle);
        activity.dayLabel.setText(activity.selectedWeekItem.getName());
        activity.dayHeaderView.setVisibility(View.VISIBLE);
        activity.weekHeaderView.setVisibility(View.VISIBLE);
        //设置周课程表
        String arrayname = "week";
        String TAG = WeekCourseActivity_New.logTag;

        // The map is recreated on each rebuild, so course colors are reassigned from scratch every
        // time the grid is filled.
        activity.colorMap = new HashMap<String, String>();
        int col = 0;//课程颜色控制

        // Day i runs from 1 to 7 and selects both the JSON key "week" + i and the grid column i -
        // 1. The marker currentjc holds the first period not yet covered in that day.
        for (int i = 1; i < 8; i++) {
            int currentjc = 0;
            try {
                JSONArray jsonArray = activity.jsonData.getJSONArray(arrayname + i);
                // An empty array skips the day without adding any cells, not even empty ones. A
                // missing key makes getJSONArray throw, and the catch below then fills the whole
                // column instead.
                if (jsonArray == null || jsonArray.length() <= 0) {
                    continue;
                }
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(j);
                    final CourseBean coursebean = new CourseBean();
                    // These keys are required: if one is absent, getString throws JSONException,
                    // and the rest of this day's array is abandoned in favour of the catch that
                    // adds empty cells.
                    coursebean.setPeriodCode(jsonObj.getString("jcdm"));
                    coursebean.setPeriodInfo(jsonObj.getString("jcxx"));
                    coursebean.setCourseName(jsonObj.getString("kcmc"));
                    coursebean.setTeacher(jsonObj.getString("rkjs"));
                    coursebean.setClassroom(jsonObj.getString("skdd"));
                    coursebean.setWeeks(jsonObj.getString("skzs"));
                    try {
                        // The week type is optional and falls back to an empty string.
                        coursebean.setWeekType(jsonObj.getString("dsz"));
                    } catch (Exception e) {
                        coursebean.setWeekType("");
                    }
                    //校区及上课班级
                    coursebean.setCampus(jsonObj.getString("xq"));
                    // Teacher accounts use skbjmc for the class name, or skbh when skbjmc is
                    // absent, and must have skbj. For other accounts, skbj is optional.
                    if (UserSession.current.getUserType().equals("TEA")) {
                        if (jsonObj.has("skbjmc")) {
                            coursebean.setClassName(jsonObj.getString("skbjmc"));
                        } else {
                            coursebean.setClassName(jsonObj.getString("skbh"));
                        }
                        coursebean.setClassCode(jsonObj.getString("skbj"));
                    } else {
                        try {
                            coursebean.setClassCode(jsonObj.getString("skbj"));
                        } catch (Exception e) {
                        }
                    }

                    //人数
                    String studentNum = "0";
                    try {
                        studentNum = jsonObj.getString("rs");
                    } catch (Exception e) {
                    }
                    //获取某节课的学生名单
                    try {
                        String classmatesList = jsonObj.getString("classmatesList");
                    } catch (Exception e) {
                    }

                    try {
                        coursebean.setTeacherCode(jsonObj.getString("jsdm"));
                    } catch (Exception e) {
                        coursebean.setTeacherCode("");
                    }
                    String jcxx = jsonObj.getString("jcxx");
                    // The period text gives the start and end periods. "3-4" yields kssj 3 and
                    // jssj 4, while a single value such as "5" yields 5 for both. With more than
                    // two parts, only the first part is used.
                    String[] jcxxs = jcxx.split("-");
                    int kssj = -1;
                    int jssj = -1;
                    if (jcxxs != null) {
                        if (jcxxs.length == 2) {
                            String strFirst = jcxxs[0];
                            String strSecond = jcxxs[1];
                            kssj = Integer.parseInt(strFirst);
                            jssj = Integer.parseInt(strSecond);
                        } else {
                            String strFirst = jcxxs[0];
                            String strSecond = jcxxs[0];
                            kssj = Integer.parseInt(strFirst);
                            jssj = Integer.parseInt(strSecond);
                        }
                        // The span difference raises unusedIndex to that difference plus one only
                        // when it exceeds the current value. From 0, "3-4" sets it to 2; "1-3"
                        // then leaves it at 2, because 2 is not greater than 2; "1-4" then sets it
                        // to 4.
                        if ((jssj - kssj) > activity.unusedIndex) {
                            activity.unusedIndex = jssj - kssj + 1;
                        }
                        JustifyTextView build = new JustifyTextView(activity, null);
                        StringBuilder sb = new StringBuilder();
                        if (jsonObj.getString("xq").trim().equals("") && jsonObj.getString("skdd").trim().equals("")) {
                            sb.append(jsonObj.getString("kcmc"));
                            build.setText(AppUtils2.wrapText(sb.toString()));
                        } else if (jsonObj.getString("xq").trim().equals("") && !jsonObj.getString("skdd").trim().equals("")) {
                            sb.append(jsonObj.getString("kcmc")).append("\n").append(jsonObj.getString("skdd"));
                            build.setText(AppUtils2.wrapText(sb.toString()));
                        } else {
                            sb.append(jsonObj.getString("kcmc")).append("\n").append(jsonObj.getString("xq")).append(jsonObj.getString("skdd"));
                            build.setText(AppUtils2.wrapText(sb.toString()));
                        }
                        //课程名称 + 校区 + 上课地点
                        String teanameStr;
                        if (jsonObj.getString("kcmc").length() % 4 == 0) {
                            teanameStr = jsonObj.getString("kcmc") + "\n";
                        } else {
                            teanameStr = jsonObj.getString("kcmc") + "\n";
                        }
                        // The course name, a newline, then campus and location with no separator,
                        // converted to half width. This is the text the cell ends up showing,
                        // since it replaces the text set above.
                        String showInfoStr = teanameStr + jsonObj.getString("xq") + jsonObj.getString("skdd");
                        build.setText(WeekCourseActivity_New.toHalfWidth(showInfoStr));
                        build.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                        build.setTextSize(12);
                        build.setPadding(5, 5, 5, 5);
                        // A tap opens the course with its bean and student count, and a long press
                        // is routed through this filler.
                        build.setOnClickListener(new CourseClickListener(activity, coursebean, studentNum));
                        build.setOnLongClickListener(new CourseLongClickListener(this));

                        // The drawable index mixes day and position. For the third course on day
                        // 3, (3 % 3 + 2) % 5 = 2 selects color2.
                        switch ((i % 3 + j) % 5) {
                            case 0:
                                build.setBackgroundResource(R.drawable.shape_bg_noboader_red);
                                break;
                            case 1:
                                build.setBackgroundResource(R.drawable.shape_bg_noboader_color1);
                                break;
                            case 2:
                                build.setBackgroundResource(R.drawable.shape_bg_noboader_color2);
                                break;
                            case 3:
                                build.setBackgroundResource(R.drawable.shape_bg_noboader_color3);
                                break;
                            case 4:
                                build.setBackgroundResource(R.drawable.shape_bg_noboader_color4);
                                break;
                            default:
                                break;
                        }
                        // Courses with the same class code after stripClassSuffix share one color.
                        // The first such course increments col and stores a color from
                        // pickRandomColor, using col % 5, so the first new class gets slot 1 and
                        // the fifth gets slot 0. Later courses with that code reuse the stored
                        // color. In both branches setBackgroundColor replaces the drawable chosen
                        // by the switch.
                        if (activity.colorMap.containsKey(WeekCourseActivity_New.stripClassSuffix(jsonObj.optString("skbj").trim()))) {
                            build.setBackgroundColor(Integer.valueOf(Color.parseColor((String) activity.colorMap.get(WeekCourseActivity_New.stripClassSuffix(jsonObj.optString("skbj").trim())))));
                        } else {
                            col = col + 1;
                            String bgColor = WeekCourseActivity_New.pickRandomColor(activity, col % 5);
                            //课程名称#班号
                            activity.colorMap.put(WeekCourseActivity_New.stripClassSuffix(jsonObj.optString("skbj").trim()), bgColor);
                            build.setBackgroundColor(Integer.valueOf(Color.parseColor((String) activity.colorMap.get(WeekCourseActivity_New.stripClassSuffix(jsonObj.optString("skbj").trim())))));
                        }
                        //用于多余空位
                        for (int emptyi = currentjc; emptyi < kssj; emptyi++) {
                            //空格子
                            RelativeLayout.LayoutParams emptylP = new RelativeLayout.LayoutParams(
                                    activity.columnWidth, activity.rowHeight * 1);
                            emptylP.setMargins(activity.columnWidth * (i - 1),
                                    activity.unusedCount + activity.rowHeight * (emptyi - 1), 0, 0);
                            TextView emptyText = new TextView(activity);
                            emptyText.setText("");
                            emptyText.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                            emptyText.setTextSize(12);
                            emptyText.setGravity(Gravity.CENTER);
                            String zhouDay = activity.selectedWeekItem.getName();
                            String zhou = (activity.currentWeek) + "";
                            String weekday = (i) + "";
                            String jc = (emptyi) + "";
                            // The empty-slot handler receives the week item name, the week number,
                            // the day and the period, all as strings.
                            emptyText.setOnClickListener(new EmptySlotClickListener(activity, zhouDay, zhou, weekday, jc));
                            zhouCourseLinear.addView(emptyText, emptylP);
                        }
                        //课程格子
                        RelativeLayout.LayoutParams lP = new RelativeLayout.LayoutParams(
                                activity.columnWidth - 10, (jssj - kssj + 1) * activity.rowHeight - 10);
                        lP.setMargins(activity.columnWidth * (i - 1) + 5,
                                activity.unusedCount + activity.rowHeight * (kssj - 1) + 5, 0, 0);
                        zhouCourseLinear.addView(build, lP);
                        // The next gap starts right after this course. A later entry that starts
                        // at or before this point gets no gap cells, because the loop condition
                        // fails at once.
                        currentjc = jssj + 1;
                    } else {
                        String emsg = "JCXX==NULL" + i + "--" + j;
                    }
                    //用于多余空位
                    if (j == (jsonArray.length() - 1)) {
                        for (int emptyi = currentjc; emptyi <= activity.maxPeriods; emptyi++) {
                            //空格子
                            RelativeLayout.LayoutParams emptylP = new RelativeLayout.LayoutParams(
                                    activity.columnWidth, activity.rowHeight * 1);
                            emptylP.setMargins(activity.columnWidth * (i - 1),
                                    activity.unusedCount + activity.rowHeight * (emptyi - 1), 0, 0);
                            TextView emptyText = new TextView(activity);
                            emptyText.setText("");
                            emptyText.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                            emptyText.setTextSize(12);
                            emptyText.setGravity(Gravity.CENTER);
                            String zhouDay = activity.selectedWeekItem.getName();
                            String zhou = (activity.currentWeek) + "";
                            String weekday = (i) + "";
                            String jc = (emptyi) + "";
                            emptyText.setOnClickListener(new EmptySlotClickListener(activity, zhouDay, zhou, weekday, jc));
                            zhouCourseLinear.addView(emptyText, emptylP);
                        }
                    }
                }
            } catch (JSONException e) {
                //解析失败时整列填充空格子
                for (int emptyi = 1; emptyi <= activity.maxPeriods; emptyi++) {
                    //空格子
                    RelativeLayout.LayoutParams emptylP = new RelativeLayout.LayoutParams(
                            activity.columnWidth, activity.rowHeight * 1);
                    emptylP.setMargins(activity.columnWidth * (i - 1),
                            activity.unusedCount + activity.rowHeight * (emptyi - 1), 0, 0);
                    TextView emptyText = new TextView(activity);
                    emptyText.setText("");
                    emptyText.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                    emptyText.setTextSize(12);
                    emptyText.setGravity(Gravity.CENTER);
                    String zhouDay = activity.selectedWeekItem.getName();
                    String zhou = (activity.currentWeek) + "";
                    String weekday = (i) + "";
                    String jc = (emptyi) + "";
                    emptyText.setOnClickListener(new EmptySlotClickListener(activity, zhouDay, zhou, weekday, jc));
                    zhouCourseLinear.addView(emptyText, emptylP);
                }
                e.printStackTrace();
            }
        }
    }

}
