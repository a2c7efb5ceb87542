/*
 * Shows a weekly course grid sized to the screen. onCreate picks cell sizes from the screen width,
 * takes the period count from the schedule CourseSchedule already holds, and asks DragTableBuilder
 * to draw seven weekday columns, with WeekCourseFiller decorating the cells. The TaskCallback
 * methods act only when action equals "detail_fresh"; in that case getResult sets a fixed term and
 * week and reloads the schedule.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.DragTableBuilder;
import com.dorlalia.activity_common.listener.TableDecorator;
import com.dorlalia.service.evaluation.CourseSchedule;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorlalia.util.TaskCallback;

public class WeekCourseActivity extends Activity implements TaskCallback {

	private static String logTag = "WeekcourseActivity";

	static float widthScale = 0.0F;
	static float heightScale = 0.0F;
	
	int columnWidth = 80;
	int rowHeight = 50;
	int gridPadding = 0;
	int gridMargin = 0;
	private int maxPeriods = 0;
	
	TextView weekTextView;
	TextView dayTextView;

	JSONObject jsonData;
	
    private TableDecorator clickListener = new WeekCourseFiller(this);
	
	private String action = "";
	@Override
	public final void onComplete() {
		if (action.trim().equals("detail_fresh")) {
			
			}		
			
		}
	@Override
	public final Object getResult() {
		if (action.trim().equals("detail_fresh")) {
			// 获取学期
			CourseSchedule.setTerm("20150");

			// 获取周次
			CourseSchedule.setWeek("15");

			CourseSchedule.loadSchedule();
		}
		return "";
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wdxy_courses_of_week);
		
		DisplayMetrics dm;
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        
        // Widths under 240 or from 1120 up keep the defaults of 80 by 50; a 720-pixel screen, for
        // example, gets 100 by 75.
        if(screenWidth >= 240 && screenWidth < 320){
        	columnWidth = 40;
        	rowHeight = 30;
        }else if(screenWidth >= 320 && screenWidth < 480){
        	columnWidth = 53;
        	rowHeight = 40;
        }else if(screenWidth >= 480 && screenWidth < 640){
        	columnWidth = 80;
        	rowHeight = 60;
        }else if(screenWidth >= 640 && screenWidth < 800){
        	columnWidth = 100;
        	rowHeight = 75;
        }else if(screenWidth >= 800 && screenWidth < 960){
        	columnWidth = 120;
        	rowHeight = 80;
        }else if(screenWidth >= 960 && screenWidth < 1120){
        	columnWidth = 140;
        	rowHeight = 105;
        }
		// 从CourseSchedule获取课程数据
		jsonData = CourseSchedule.getSchedule();
		// 从jsonData中获取总的节数
		if (jsonData != null) {
			try {
				// A missing maxjc key falls back to 14 periods; with no cached schedule,
				// maxPeriods stays 0 and the grid gets no period rows.
				maxPeriods = Integer.valueOf(jsonData.getString("maxjc"));
			} catch (JSONException e) {
				e.printStackTrace();
				maxPeriods = 14;
			}
		}

		// 画出行的标签
		String[][] rowlabels = new String[maxPeriods][1];
		for (int i = 0; i < rowlabels.length; i++) {
			rowlabels[i][0] = (i + 1) + "";
		}
		// 画出列的标签
		String[][] columnlabels = new String[][] { 
				{ "周一", "周二", "周三", "周四", "周五", "周六","周日" } };

		LinearLayout layout = (LinearLayout) this
				.findViewById(R.id.yuxuanjieguo_top);
		DragTableBuilder dtb = new DragTableBuilder(this, columnWidth, rowHeight);
		dtb.createTable(layout, rowlabels, columnlabels,
				Color.argb(255, 41, 174, 214),
				Color.argb(255, 41, 174, 214), "",
				clickListener);
		
	}
	
}
