/*
 * Shows a student's weekly timetable with semester and week selectors, driven by one TaskCallback
 * and a mode string. onCreate sets mode "list" and starts a LoadingDialog; getResult then fetches
 * semesters into weekItems, and onComplete builds the hidden header views, selects the first
 * semester and calls loadCourses. loadCourses switches mode to "detail", so getResult requests the
 * schedule for the selected semester code and currentWeek, and onComplete calls buildTimetable to
 * draw the grid. Listener classes in this package change selectedWeekItem or currentWeek and call
 * loadCourses again.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.DragTableView;
import com.dorlalia.activity_common.new_view.OmnidirectionalScrollView_New;
import com.dorlalia.activity_common.listener.TableDecorator;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.evaluation.CourseSchedule;
import com.dorlalia.service.evaluation.SemesterList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekCourseActivity_New extends KingoActivity implements
		TaskCallback 
{

	static String logTag = "WeekCourseActivity_New";

	int columnWidth = 80;
	int rowHeight = 50;
	int unusedCount = 0;
	int unusedIndex = 0;
	int maxPeriods = 0;

	static String[][] courseTableColors = {
			{ "#d0ec6941", "#d0f29149", "#d0ec6100" },
			{ "#d089e2f5", "#d01fabdf", "#d02e88f0" },
			{ "#d0EC23EC", "#d0c996e1", "#d0a400ad" },
			{ "#d06acc7b", "#d097b132", "#d032b16c" },
			{ "#d0e6004f", "#d0f19ec2", "#d0e671b8" } };

	static float widthScale = 0.0f;
	static float heightScale = 0.0f;

	Map colorMap;
	/**
	 * Despite the name, this holds the chosen semester entry; its code is sent to
	 * CourseSchedule.setTerm.
	 */
	CodeItem selectedWeekItem;
	/**
	 * Filled from SemesterList.getSemesters() in list mode; the header buttons use its first and
	 * second entries.
	 */
	List weekItems = new ArrayList();
	private List weekList = new ArrayList();

	TextView weekTextView;

	TextView dayTextView;

	JSONObject jsonData;

	Context context;

	View weekHeaderView;
	View dayHeaderView;

	int weekIndex;

	/**
	 * Decides what getResult loads and what onComplete draws: "list", "detail" or "detail_fresh".
	 */
	private String mode = "";
	private String failureReason = "";
	private LoadingDialog loader;

	private TableDecorator clickListener = new CourseTableFiller(this);

	/**
	 * Maps full-width characters to ASCII: U+3000 becomes a normal space, and code points 65281 to
	 * 65374 drop by 65248, so full-width 'Ａ' (65313) becomes 'A' (65). Null or empty input gives
	 * an empty string, and other characters pass through unchanged.
	 */
	public static String toHalfWidth(String str) {
		if (str == null || "".equals(str)) {
			return "";
		} else {
			char[] c = str.toCharArray();
			for (int i = 0; i < c.length; i++) {
				if (c[i] == 12288) {// 全角空格
					c[i] = (char) 32;
				} else if (c[i] > 65280 && c[i] < 65375) {// 其他全角字符
					c[i] = (char) (c[i] - 65248);
				}
			}
			return new String(c);
		}
	}

	// 从指定颜色组中随机取一个颜色，尽量避开已用过的颜色(最多重试100次)
	static String pickRandomColor(WeekCourseActivity_New activity, int colorGroup) {
		// Each try draws an index from 0 to 2 and repeats while the color is already in colorMap.
		// Because tries only grows on a repeat, at most 101 draws happen, and the last one is
		// returned even if it is already used.
		int tries = 0;
		int colorIndex;
		String color;
		do {
			colorIndex = new Random().nextInt(3);
			color = courseTableColors[colorGroup][colorIndex];
		} while (activity.colorMap.containsValue(color) && ++tries <= 100);
		return courseTableColors[colorGroup][colorIndex];
	}

	// 上课班级形如"A-B"时只取"-"前面的部分
	static String stripClassSuffix(String skbj) {
		// "A-B" yields "A"; "A-B-C" has three parts and is returned whole, as is text with no
		// dash. A trailing dash, as in "A-", splits into one part, so the input is kept.
		String[] parts = skbj.split("-");
		String result;
		if (parts.length == 2) {
			result = parts[0];
		} else {
			result = skbj;
		}
		return result;
	}

	private void buildTimetable() {
		int rowHeaderWidth = 34;
		DisplayMetrics dm;
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		if (screenWidth >= 240 && screenWidth < 320) {
			rowHeaderWidth = 30;
		} else if (screenWidth >= 320 && screenWidth < 480) {
			rowHeaderWidth = 34;
		} else if (screenWidth >= 480 && screenWidth < 640) {
			rowHeaderWidth = 34;
		} else if (screenWidth >= 640 && screenWidth < 800) {
			rowHeaderWidth = 64;
		} else if (screenWidth >= 800 && screenWidth < 960) {
			rowHeaderWidth = 80;
		} else if (screenWidth >= 960 && screenWidth < 1120) {
			rowHeaderWidth = 96;
		} else if (screenWidth >= 1120) {
			rowHeaderWidth = 96;
		}

		// The width left after the row header and 6 pixels is split into five columns: a 720-pixel
		// screen gives (720-64-6)/5+1 = 131, and the scroll unit becomes two columns plus one,
		// 263.
		columnWidth = (screenWidth - rowHeaderWidth - 6) / 5 + 1;
		OmnidirectionalScrollView_New.setScrollUnit(columnWidth * 2 + 1);
		// 226 pixels of fixed bars are taken off the height and the rest is divided into eight
		// rows; a 1280-pixel height gives 1054/8 = 131 by integer division.
		rowHeight = (screenHeight - 48 - 48 - 34 - 80 - 16) / 8;
		
		// 从CourseSchedule获取课程数据
		jsonData = CourseSchedule.getSchedule();
		// 从jsonData中获取总的节数
		if (jsonData != null) {
			// 从课表数据，可以获取到最大节次
			try {
				maxPeriods = Integer.valueOf(jsonData.getString("maxjc"));
			} catch (JSONException e) {
				e.printStackTrace();
				maxPeriods = 14;
			}
			// 从课表数据，可以获取到当前周次，以及开学时间
			try {
				// currentWeek is reset to the zc value of each loaded schedule, so the week label
				// follows what the schedule returned; a missing key means week 1.
				serverWeek = Integer.valueOf(jsonData.getString("zc"));
				currentWeek = serverWeek;
			} catch (JSONException e) {
				e.printStackTrace();
				serverWeek = 1;
				currentWeek = 1;
			}
			
			// 获取开始时间
			try {
				// The start date is handed to DragTableView; a missing qssj key falls back to
				// "2000/1/1".
				startDate = jsonData.getString("qssj");
			} catch (JSONException e) {
				startDate ="2000/1/1";
				e.printStackTrace();
			}

		}else{
			// With no schedule, week 0 makes getResult send an empty week, and the start date
			// moves back from today by AppUtils2.getToday's day number minus one.
			serverWeek=0;
			currentWeek = 0;
			String todayweek =AppUtils2.getToday(new Date());
			startDate =AppUtils2.addDaysToDate(new Date(),-Integer.valueOf(todayweek)+1);
			maxPeriods = 14;
		}
			

		// 画出行的标签
		String[][] strings = new String[maxPeriods][1];
		for (int i = 0; i < strings.length; i++) {
			strings[i][0] = "" + (i + 1);
		}

		// 画出列的标签
		String[][] columnlabels = new String[][] { { "星期一", "星期二", "星期三","星期四", "星期五", "星期六", "星期日" } };

		LinearLayout layout = (LinearLayout) this.findViewById(R.id.yuxuanjieguo_top);

		// 设置背景颜色
		View view = this.findViewById(R.id.courses_top_background);
		view.setBackgroundColor(0xFFFFFFFF);
		LinearLayout linearlayout = (LinearLayout) this.findViewById(R.id.main_course_head);
		linearlayout.setBackgroundColor(0x00000000);

		// Both headers are read here, so the list-mode branch of onComplete must already have
		// inflated weekHeaderView and dayHeaderView before this runs.
		TextView courses_week_ccxh = (TextView) weekHeaderView.findViewById(R.id.main_course_zc);
		courses_week_ccxh.setTextColor(Color.argb(0xFF, 0x00, 0x9F, 0xE9));
		TextView courses_day_zcxh = (TextView) dayHeaderView.findViewById(R.id.main_course_xq);
		courses_day_zcxh.setTextColor(Color.argb(0xFF, 0x00, 0x9F, 0xE9));

		// Without schedule data the grid is drawn with no decorator, so no course cells are
		// filled.
		if (jsonData == null) {
			DragTableView dtb = new DragTableView(this, columnWidth,rowHeight,startDate);
			dtb.buildTable(layout, strings, columnlabels,	getResources().getColor(R.color.kb_row),getResources().getColor(R.color.kb_column), "", null);
		} else {
			DragTableView dtb = new DragTableView(this, columnWidth,	rowHeight,startDate);
			dtb.buildTable(layout, strings, columnlabels,
					getResources().getColor(R.color.kb_row),
					getResources().getColor(R.color.kb_column),"", clickListener);
		}
	}

	final void loadCourses() 
	{
		// mode is set before the dialog starts because getResult and onComplete branch on it; the
		// old cells are removed so the rebuilt grid does not stack on top of them.
		mode = "detail";
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.yuxuanjieguo_top);		
		layout.removeAllViews();
		loader=new LoadingDialog(this, this);
		loader.showLoadingDialog();
	}

	/**
	 * 构建一个列表(类似学期列表),用于得到周次列表
	 */
	private static List buildWeekList()
	{
		List list = new ArrayList();
		try {
			for (int weekIndex = 1; weekIndex <= 50; weekIndex = weekIndex + 1) {
				list.add(new CodeItem("" + weekIndex, "" + weekIndex));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return list;
	}

	@Override
	public final void onComplete() 
	{
		//课程格子数据读取结束
		if (mode.trim().equals("detail")) {
			// 绘制课室格子和内容
			buildTimetable();
		} else if (mode.trim().equals("detail_fresh")) {
			buildTimetable();
		} else if (weekItems == null) {
			// 学期列表为空
		} else {
			
			// 构造选择周次的表头
			topArea = (LinearLayout) findViewById(R.id.kxjs_topArea);
			
			topArea.removeAllViews();
			weekListAdapter = new CourseRefreshCallback(this);
			dayListAdapter = new CourseRefreshCallbackAlt(this);
			topArea.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			layoutParams.rightMargin = 10;
			layoutParams.topMargin = 5;
			layoutParams.bottomMargin = 5;
			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 2);
			layoutParams1.topMargin = 5;
			layoutParams1.bottomMargin = 5;

			
			
			// 周(具体的周次)
			weekHeaderView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.week_zc, null);
			prevWeekButton = (ImageView) weekHeaderView
					.findViewById(R.id.btn_pre);
			prevWeekButton
					.setOnClickListener(new PrevWeekListener(WeekCourseActivity_New.this));

			nextWeekButton = (ImageView) weekHeaderView
					.findViewById(R.id.btn_next);
			nextWeekButton
					.setOnClickListener(new NextWeekListener(WeekCourseActivity_New.this));

			weekTextView = (TextView) weekHeaderView
					.findViewById(R.id.main_course_zc);
			
			//点击某一周
			weekTextView.setOnClickListener(new WeekPickerClickListener(WeekCourseActivity_New.this));

			dayHeaderView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.week_xq, null);
			
			// The first semester is selected by default, and its name is shown in the day header.
			selectedWeekItem = ((CodeItem) weekItems.get(0));
			
			prevDayButton = (ImageView) dayHeaderView.findViewById(R.id.btn_pre_xq);
			prevDayButton.setOnClickListener(new PrevWeekClickListener(this));

			nextDayButton = (ImageView) dayHeaderView.findViewById(R.id.btn_next_xq);
			nextDayButton.setOnClickListener(new NextWeekClickListener(this));

			weekLabel = (TextView) weekHeaderView.findViewById(R.id.main_course_zc);
			weekLabel.setText("第" + currentWeek + "周");

			dayLabel = (TextView) dayHeaderView.findViewById(R.id.main_course_xq);
			dayLabel.setText(selectedWeekItem.getName());

			topArea.addView(dayHeaderView, layoutParams);
			topArea.addView(weekHeaderView, layoutParams1);
			
			// Both headers are attached but hidden; they exist so that buildTimetable can style
			// their labels.
			dayHeaderView.setVisibility(View.GONE);
			weekHeaderView.setVisibility(View.GONE);
			
			//读取课表
			loadCourses();
		}
	}

	@Override
	public final Object getResult() 
	{
		// The fetch runs for the current mode and always returns an empty string; the results go
		// into CourseSchedule or into these fields.
		if (mode.trim().equals("detail")) {
			
			//获取学期
			CourseSchedule.setTerm(selectedWeekItem.getCode());

			//获取周次
			if (currentWeek != 0) {
				CourseSchedule.setWeek("" + currentWeek);
			} else {
				CourseSchedule.setWeek("");
			}
			
			CourseSchedule.loadSchedule();
		} else if (mode.trim().equals("detail_fresh")) {
			
			//获取学期
			CourseSchedule.setTerm(selectedWeekItem.getCode());
			
			//获取周次
			if (currentWeek != 0) {
				CourseSchedule.setWeek("" + currentWeek);
			} else {
				CourseSchedule.setWeek("");
			}
			CourseSchedule.loadSchedule();
		} else if (mode.trim().equals("list")) {
			weekItems = SemesterList.getSemesters();
			
			weekList = WeekCourseActivity_New.buildWeekList();
		}
		return "";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdxy_courses_of_week_new);

		// Reads whatever schedule CourseSchedule already holds; any parse failure, not only a
		// missing key, gives week 1.
		jsonData = CourseSchedule.getSchedule();
		if (jsonData != null) {
			
			// 从课表数据，可以获取到当前周次
			try {
				weekIndex = Integer.valueOf(jsonData.getString("zc"));
			} catch (Exception ex) {
				weekIndex = 1;
			}

		}

		context = this;

		titleView.setText("我的课表");

		// List mode makes the first load fetch semesters; the timetable follows from onComplete.
		mode = "list";

		loader = new LoadingDialog(this, this);
		loader.showLoadingDialog();
	}

	private ImageView prevDayButton;
	private ImageView nextDayButton;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LinearLayout layout = (LinearLayout) findViewById(R.id.kxjs_topArea);
		layout.setFocusable(true);
		layout.requestFocus();
	}

	private LinearLayout topArea;
	private com.dorlalia.activity_common.bean.SelectionCallback weekListAdapter;
	private com.dorlalia.activity_common.bean.SelectionCallback dayListAdapter;
	private ImageView prevWeekButton;
	private ImageView nextWeekButton;
	private String startDate = "2000/1/1";
	private int serverWeek = 0;
	/**
	 * The week sent with the next schedule request; WeekPopupItemClickListener sets it, and
	 * buildTimetable resets it from each result.
	 */
	int currentWeek = 0;
	TextView weekLabel;
	TextView dayLabel;

}
