/*
 * Shows the course withdrawal screen. onCreate parses a JSON array literal of courses into
 * YuxuanBean objects, and keeps each raw JSON object alongside them. It then builds two tables
 * with DragTableBuilder. The top table has fixed row labels and one header row of four columns.
 * The middle table has one checkbox row per parsed course, labelled with the course name and
 * holding its yxtj value. The two lists are filled in the same order, so index i refers to the
 * same course in both.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.DragTableBuilder;
import com.dorlalia.activity_common.bean.YuxuanBean;
import com.dorlalia.activity_common.listener.TableDecorator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuixuanActivity extends KingoActivity
{
	private static String TAG = "TuixuanActivity";
	Context context;
	private List selectedCourses;
	/**
	 * Package-visible and filled in step with selectedCourses, holding the raw JSONObject for each
	 * course.
	 */
	List courseJsonList = new ArrayList();
	private TableDecorator topListener;
	private TableDecorator middleListener;

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yuxuanjieguo);
		this.context = this;
		titleView.setText("退选");

		// The decorator stored as topListener is passed to the middle table, and middleListener is
		// passed to the top table; see the two create calls below.
		selectedCourses = new ArrayList();
		topListener = new TuixuanCourseFiller(this);
		middleListener = new TuixuanFieldFiller(this);
		try
		{
			// If parsing throws, the lists keep whatever was added before the failure, and both
			// tables are still built from that.
			JSONArray jsonArray = new JSONArray("[{'kcmc':'科幻电影与电影纪实','xf':'5.0','kclb':'','js':'','yxtj':'','xianx':'39','yix':'39','kex':'0','rkjs':'张三','skbh':'001','bjmc':'电影1班','sksjanddd':'[3-20周]星期五[9-10节]/英东楼0206'},{'kcmc':'大学体育','xf':'4.0','kclb':'','js':'','yxtj':'','xianx':'78','yix':'77','kex':'1','rkjs':'张三','skbh':'001','bjmc':'电影1班','sksjanddd':'[3-20周]星期五[9-10节]/英东楼0206'},{'kcmc':'军事理论','xf':'3.0','kclb':'','js':'','yxtj':'','xianx':'30','yix':'30','kex':'0','rkjs':'张三','skbh':'001','bjmc':'电影1班','sksjanddd':'[3-20周]星期五[9-10节]/英东楼0206'},{'kcmc':'心理学','xf':'3.0','kclb':'','js':'','yxtj':'','xianx':'45','yix':'40','kex':'5','rkjs':'张三','skbh':'001','bjmc':'电影1班','sksjanddd':'[3-20周]星期五[9-10节]/英东楼0206'},{'kcmc':'国际视野','xf':'3.0','kclb':'','js':'','yxtj':'','xianx':'40','yix':'40','kex':'0','rkjs':'张三','skbh':'001','bjmc':'电影1班','sksjanddd':'[3-20周]星期五[9-10节]/英东楼0206'},{'kcmc':'教育学','xf':'4.0','kclb':'','js':'','yxtj':'','xianx':'40','yix':'40','kex':'0','rkjs':'张三','skbh':'001','bjmc':'电影1班','sksjanddd':'[3-20周]星期五[9-10节]/英东楼0206'}]");
			if(jsonArray.length() > 0)
			{
				for(int i = 0;i < jsonArray.length();i ++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					YuxuanBean yuxuanBean = new YuxuanBean();
					yuxuanBean.setCourseName(jsonObject.getString("kcmc"));
					yuxuanBean.setCategory1(jsonObject.getString("kclb"));
					yuxuanBean.setCondition(jsonObject.getString("yxtj"));
					selectedCourses.add(yuxuanBean);
					courseJsonList.add(jsonObject);
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Three single-cell rows for the top table, with one header row of four columns.
		String[][] topValues =  {{"考试"},{"考查"},{"公共课任选"}};
		String[][] topFields =  {{"学分","限选","已选","可选"}};
		LinearLayout table = (LinearLayout)findViewById(R.id.yuxuanjieguo_top);
		DragTableBuilder builder = new DragTableBuilder(this, 100,30);
		builder.createTable(table, topValues, topFields,Color.argb(255, 41, 174, 214),Color.argb(255, 41, 174, 214), "",middleListener);

		String[][] middleFields = {{"任课教师", "上课班号", "班级名称","上课时间/上课地点"}};
		String[][] values = new String[selectedCourses.size()][1];
		for(int i=0;i<selectedCourses.size();i++) {
	        	values[i][0] = ((YuxuanBean)selectedCourses.get(i)).getCondition();	
		}
		// Checkbox labels line up with values by index, so row i shows course i's name beside its
		// condition.
		String[] checkBoxList = new String[selectedCourses.size()];
		for(int i=0;i<selectedCourses.size();i++) {
	        	checkBoxList[i] = ((YuxuanBean)selectedCourses.get(i)).getCourseName();	
		}
		// create middle table
        table = (LinearLayout) findViewById(R.id.yuxuanjieguo_middle);
        builder = new DragTableBuilder(this, 100,60);
        // Both color arguments are the same opaque orange, ARGB 255, 255, 117, 41.
        builder.createCheckTable(table, checkBoxList,  values,  middleFields, Color.argb(255, 255, 117, 41),Color.argb(255, 255, 117, 41), "",topListener);
	}
}
