/*
 * Shows one day's timetable per page in a seven-page ViewPager, with a row of weekday labels and a
 * cursor image above it. onCreate wires the labels and sizes the cursor, then reads the period
 * count maxjc from the shared CourseSchedule JSON into maxPeriod. After that it calls
 * loadWeekInfo, which fills the term and week header and builds the pages. For each day,
 * loadDayCourses turns the "weekN" array into maxPeriod list rows and leaves the result in the
 * dayAdapter field, which loadWeekInfo reads right after each call. If the schedule is missing or
 * malformed, the headers keep placeholder text and the rows stay empty.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.CourseBean;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.service.evaluation.CourseSchedule;
import com.dorlalia.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayCourseActivity extends Activity {
    private static String TAG = "DayCourseActivity";
    ImageView cursorImage;
    ViewPager pager;
    private ListView dayListView;
    private DayCourseAdapter dayAdapter;
    private TextView xnxqText;
    private TextView weekText;
    int todayIndex;
    List dayTextViews;
    private JSONObject settings;
    /**
     * Number of rows built per day. It stays 0 when no schedule is loaded, which gives every page
     * an empty list.
     */
    private int maxPeriod = 0;

    /**
     * Fills the term and week headers, then builds one ListView per weekday and opens the pager on
     * today's page.
     */
    private void loadWeekInfo() {
        String xnxq = "未加载到学年学期周次";
        String zc = "未加载到时间区段";
        try {
            // A missing schedule is raised as a JSONException so that the same catch keeps both
            // placeholder strings.
            if (CourseSchedule.getSchedule() == null) {
                throw new JSONException("schedule not loaded");
            }
            String zc_course = CourseSchedule.getSchedule().getString("zc");
            String xn = CourseSchedule.getSchedule().getString("xn");
            // An xq of "0" gives term 一. Any other value gives term 二.
            String xq = CourseSchedule.getSchedule().getString("xq").equals("0") ? "一" : "二";
            String qssj = CourseSchedule.getSchedule().getString("qssj");
            String jssj = CourseSchedule.getSchedule().getString("jssj");
            // The academic year is written as xn to xn + 1. xn must be integer text, because a
            // NumberFormatException is not caught by the JSONException handler.
            xnxq = xn + "-" + (Integer.parseInt(xn) + 1) + "学年   " + "第" + xq + "学期";
            zc = "第" + zc_course + "周: " + qssj + " 至 " + jssj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The views are set after the try block, so the headers show either the loaded text or the
        // placeholders.
        xnxqText = (TextView) findViewById(R.id.main_course_xnxq);
        xnxqText.setText(xnxq);
        weekText = (TextView) findViewById(R.id.main_course_zc);
        weekText.setText(zc);

        // one page per weekday
        List listViews = new ArrayList();
        // Page i reads the "week" + i array, so page index 0 holds week1.
        for (int i = 1; i <= 7; i++) {
            dayListView = new ListView(this);
            dayListView.setCacheColorHint(0);
            Drawable divider = getResources().getDrawable(R.drawable.divider_horizontal_line);
            dayListView.setDivider(divider);
            dayListView.setVerticalScrollBarEnabled(false);
            // loadDayCourses replaces the dayAdapter field, and the next line hands it to this
            // page's list. The two calls must stay in this order.
            loadDayCourses(i);
            dayListView.setAdapter(dayAdapter);
            listViews.add(dayListView);
        }
        pager = (ViewPager) findViewById(R.id.main_course_vpgr_table_view);
        pager.setAdapter(new DayCoursePagerAdapter(this, listViews));
        pager.setOnPageChangeListener(new PageChangeListener(this, pager));
        // The page index is AppUtils.getDayOfWeek() minus one, so a return of 1 opens the week1
        // page.
        pager.setCurrentItem(AppUtils.getDayOfWeek() - 1);
    }

    // Builds one list item per period of the given day; periods without a course get an empty item.
    private void loadDayCourses(int day) {
        try {
            if (CourseSchedule.getSchedule() == null) {
                throw new JSONException("schedule not loaded");
            }
            // getJSONArray throws if "weekN" is absent. The outer catch then builds maxPeriod
            // empty rows.
            JSONArray coursesData = CourseSchedule.getSchedule().getJSONArray("week" + day);
            String str = TAG;
            coursesData.toString();
            List items = new ArrayList();
            // Each pass adds exactly one item, so row i-1 always shows period i.
            for (int i = 1; i <= maxPeriod; i++) {
                ListItem item = new ListItem();
                if (coursesData == null || coursesData.length() <= 0) {
                    item.setKey("kecheng" + i);
                    item.setSubText("" + i);
                    item.setTitle("");
                    item.setRemark("");
                    item.setData(null);
                    items.add(item);
                } else {
                    // Scans the day's courses and takes the first one whose jcdm contains this
                    // period's code. Later matches for the same period are ignored.
                    int j = 0;
                    while (true) {
                        if (j >= coursesData.length()) {
                            break;
                        }
                        try {
                            JSONObject course = coursesData.getJSONObject(j);
                            String str2 = TAG;
                            course.toString();
                            // The period code is padded to two digits, so i=3 gives "03" and i=12
                            // gives "12". A jcdm of "0304" therefore fills both period 3 and
                            // period 4.
                            String key = i < 10 ? "0" + i : new StringBuilder(String.valueOf(i)).toString();
                            if (course.getString("jcdm").indexOf(key) < 0) {
                                j++;
                            } else {
                                CourseBean oneItem = new CourseBean();
                                oneItem.setPeriodCode(course.getString("jcdm"));
                                oneItem.setPeriodInfo(course.getString("jcxx"));
                                oneItem.setCourseName(course.getString("kcmc"));
                                oneItem.setTeacher(course.getString("rkjs"));
                                oneItem.setClassroom(course.getString("skdd"));
                                oneItem.setWeeks(course.getString("skzs"));
                                // dsz is optional. When it is missing the week type becomes an
                                // empty string instead of dropping the course.
                                try {
                                    oneItem.setWeekType(course.getString("dsz"));
                                } catch (Exception e) {
                                    oneItem.setWeekType("");
                                }
                                oneItem.setCampus(course.getString("xq"));
                                // Only teacher users get class fields. The class name comes from
                                // skbjmc when present and from skbh otherwise.
                                if (UserSession.current.getUserType().equals("TEA")) {
                                    if (course.has("skbjmc")) {
                                        oneItem.setClassName(course.getString("skbjmc"));
                                    } else {
                                        oneItem.setClassName(course.getString("skbh"));
                                    }
                                    oneItem.setClassCode(course.getString("skbj"));
                                }
                                item.setKey("kecheng" + i);
                                item.setSubText("" + i);
                                item.setTitle(oneItem.getCourseName());
                                item.setRemark(oneItem.getClassroom());
                                item.setStatus(oneItem.getWeeks());
                                item.setData(oneItem);
                                items.add(item);
                                break;
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            item.setKey("kecheng" + i);
                            item.setSubText("" + i);
                            item.setTitle("");
                            item.setRemark("");
                            item.setData(null);
                            j++;
                        }
                    }
                }
                // A size below i means no course matched period i, so an empty row is added to
                // keep rows aligned with periods.
                if (items.size() < i) {
                    item.setKey("kecheng" + i);
                    item.setSubText("" + i);
                    item.setTitle("");
                    item.setRemark("");
                    item.setData(null);
                    items.add(item);
                }
            }
            this.dayAdapter = new DayCourseAdapter(this, this, items);
        } catch (JSONException e3) {
            e3.printStackTrace();
            List items2 = new ArrayList();
            for (int i2 = 1; i2 <= maxPeriod; i2++) {
                ListItem item2 = new ListItem();
                item2.setKey("kecheng" + i2);
                item2.setSubText("" + i2);
                item2.setTitle("");
                item2.setRemark("");
                item2.setData(null);
                items2.add(item2);
            }
            this.dayAdapter = new DayCourseAdapter(this, this, items2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wdkb_weekcourese);
        // The labels are stored Monday to Sunday, and each position is the index given to its
        // DayTabClickListener.
        this.dayTextViews = new ArrayList();
        this.dayTextViews.add((TextView) findViewById(R.id.main_course_txv_monday));
        this.dayTextViews.add((TextView) findViewById(R.id.main_course_txv_tuesday));
        this.dayTextViews.add((TextView) findViewById(R.id.main_course_txv_wednesday));
        this.dayTextViews.add((TextView) findViewById(R.id.main_course_txv_thursday));
        this.dayTextViews.add((TextView) findViewById(R.id.main_course_txv_friday));
        this.dayTextViews.add((TextView) findViewById(R.id.main_course_txv_saturday));
        this.dayTextViews.add((TextView) findViewById(R.id.main_course_txv_sunday));
        for (int i = 0; i < this.dayTextViews.size(); i++) {
            ((TextView) this.dayTextViews.get(i)).setOnClickListener(new DayTabClickListener(this, i));
        }
        this.cursorImage = (ImageView) findViewById(R.id.main_course_imgv_table_cursor);
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = display.widthPixels;
        ViewGroup.LayoutParams layoutParams = this.cursorImage.getLayoutParams();
        // The cursor spans one seventh of the screen width, using integer division. For example,
        // 1080 px gives 154 px.
        layoutParams.width = width / 7;
        this.cursorImage.setLayoutParams(layoutParams);
        int color = getResources().getColor(R.color.white);
        ((TextView) this.dayTextViews.get(this.todayIndex)).setTextColor(color);
        this.settings = CourseSchedule.getSchedule();
        // A null schedule leaves maxPeriod at 0. Only a missing or unreadable maxjc falls back to
        // 14.
        if (this.settings != null) {
            try {
                this.maxPeriod = Integer.valueOf(this.settings.getString("maxjc")).intValue();
            } catch (JSONException e) {
                e.printStackTrace();
                this.maxPeriod = 14;
            }
        }
        // This runs last because page building depends on maxPeriod.
        loadWeekInfo();
    }
}
