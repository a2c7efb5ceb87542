/*
 * Draws a week timetable into a RelativeLayout from the activity's jsonData. It first builds the
 * year, term and week-range header texts, keeping fixed placeholder texts when the data is missing
 * or a field read fails. It looks up the two header views, stores them on the activity and writes
 * the texts into them. Then, for each of the arrays week1 to week7, it turns every entry into a
 * CourseBean and a coloured, clickable TextView placed by day column and section rows. The four
 * int parameters are not read; the layout comes from the activity's columnWidth, rowHeight and
 * gridPadding.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.CourseBean;
import com.dorlalia.activity_common.listener.TableDecorator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 周课表表格填充器
 */
final class WeekCourseFiller implements TableDecorator {

    final WeekCourseActivity activity;

    WeekCourseFiller(WeekCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void decorate(RelativeLayout courseTable, int startNum, int sixNum, int sevenNum, int eightNum) {
        String titleStr = "未加载到学年学期周次";
        String timeStr = "未加载到时间区段";


        try {
            // Throwing here sends a missing schedule through the same catch as a bad field, so the
            // placeholder header texts are kept.
            if (this.activity.jsonData == null) {
                throw new JSONException("schedule not loaded");
            }
            String zc = this.activity.jsonData.getString("zc");
            String xn = this.activity.jsonData.getString("xn");
            String xq = this.activity.jsonData.getString("xq");
            if (xq.equals("0")) {
                xq = "一";
            } else {
                xq = "二";
            }
            String qssj = this.activity.jsonData.getString("qssj");
            String jssj = this.activity.jsonData.getString("jssj");
            // xn is parsed as an integer so it can be printed alongside the following year.
            titleStr = xn + "-" + (Integer.parseInt(xn) + 1) + "学年   第" + xq + "学期";
            timeStr = "第" + zc + "周: " + qssj + " 至 " + jssj;
        } catch (JSONException e) {
            e.printStackTrace();
        }


        this.activity.weekTextView = (TextView) this.activity.findViewById(R.id.main_course_xnxq);
        this.activity.weekTextView.setText(titleStr);
        this.activity.dayTextView = (TextView) this.activity.findViewById(R.id.main_course_zc);
        this.activity.dayTextView.setText(timeStr);


        // The header texts are written even without data; only the grid filling is skipped.
        if (this.activity.jsonData == null) {
            return;
        }
        int cwidth = this.activity.columnWidth;
        // Days run from 1 to 7, and each day reads its own array under "week" plus the day number.
        // A JSONException, such as a missing key, is caught per day: it drops the rest of that
        // day's entries while the other days still draw.
        for (int i = 1; i < 8; i++) {
            try {
                JSONArray jsonArray = this.activity.jsonData.getJSONArray("week" + i);
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray
                                .getJSONObject(j);
                        CourseBean course = new CourseBean();
                        course.setPeriodCode(jsonObject.getString("jcdm"));
                        course.setPeriodInfo(jsonObject.getString("jcxx"));
                        course.setCourseName(jsonObject.getString("kcmc"));
                        course.setTeacher(jsonObject.getString("rkjs"));
                        course.setClassroom(jsonObject.getString("skdd"));

                        course.setWeeks(jsonObject.getString("skzs"));
                        // dsz is optional. A missing or unreadable value becomes an empty week
                        // type instead of aborting the day.
                        try {
                            course.setWeekType(jsonObject.getString("dsz"));
                        } catch (Exception e) {
                            course.setWeekType("");
                        }
                        course.setCampus(jsonObject.getString("xq"));
                        // Class name and code are read only for teacher sessions, and skbjmc is
                        // preferred over skbh when present.
                        if (UserSession.current.getUserType().equals("TEA")) {
                            if (jsonObject.has("skbjmc")) {
                                course.setClassName(jsonObject.getString("skbjmc"));
                            } else {
                                course.setClassName(jsonObject.getString("skbh"));
                            }
                            course.setClassCode(jsonObject.getString("skbj"));
                        }
                        // jcxx holds either a section range such as "3-4", which gives start 3 and
                        // end 4, or a single section such as "5", which is used as both start and
                        // end.
                        String[] split = jsonObject.getString("jcxx")
                                .split("-");
                        if (split != null) {
                            String startText;
                            String endText;
                            if (split.length == 2) {
                                startText = split[0];
                                endText = split[1];
                            } else {
                                startText = split[0];
                                endText = split[0];
                            }
                            int startSection = Integer.parseInt(startText);
                            int endSection = Integer.parseInt(endText);
                            // gridMargin becomes the span plus one whenever a course's end minus
                            // start exceeds its current value. For example, with gridMargin 0 a
                            // "3-4" course sets it to 2.
                            if (endSection - startSection > this.activity.gridMargin) {
                                this.activity.gridMargin = (endSection - startSection) + 1;
                            }
                            TextView textView = new TextView(this.activity);
                            textView.setText(jsonObject.getString("kcmc"));
                            textView.setTextColor(Color.argb(
                                    255, 255, 255, 255));
                            textView.setTextSize(12.0f);
                            textView.setGravity(17);
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            // Each view gets its own listener holding that entry's CourseBean, so
                            // a tap passes the bean of the course that view shows.
                            textView.setOnClickListener(new WeekCourseItemClickListener(this.activity, course));
                            // The colour is one of five backgrounds chosen from the day and the
                            // entry index. For example, day 4, entry 2 gives (1 + 2) % 5 = 3, the
                            // color3 shape.
                            switch ((i % 3 + j) % 5) {
                                case 0:
                                    textView.setBackgroundResource(R.drawable.shape_bg_noboader_red);
                                    break;
                                case 1:
                                    textView
                                            .setBackgroundResource(R.drawable.shape_bg_noboader_color1);
                                    break;
                                case 2:
                                    textView
                                            .setBackgroundResource(R.drawable.shape_bg_noboader_color2);
                                    break;
                                case 3:
                                    textView
                                            .setBackgroundResource(R.drawable.shape_bg_noboader_color3);
                                    break;
                                case 4:
                                    textView
                                            .setBackgroundResource(R.drawable.shape_bg_noboader_color4);
                                    break;
                            }
                            // The view is one column wide and tall enough to cover every section
                            // it spans: "3-4" with rowHeight 50 gives a height of 100.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    cwidth, (endSection - startSection + 1)
                                    * this.activity.rowHeight);
                            int leftMargin = this.activity.columnWidth * (i - 1);
                            int topPadding = this.activity.gridPadding;
                            int rowHeight = this.activity.rowHeight;
                            // The left margin puts the view in column i - 1. The top margin skips
                            // the sections before startSection and adds gridPadding: "3-4" with
                            // rowHeight 50 and gridPadding 10 starts at 110.
                            layoutParams.setMargins(leftMargin, ((startSection - 1) * rowHeight) + topPadding,
                                    0, 0);
                            // decorate only adds views and removes none, so calling it twice on
                            // the same table stacks duplicate course views.
                            courseTable.addView(textView, layoutParams);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
