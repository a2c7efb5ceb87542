/*
 * Builds a free-classroom search screen: six SpinnerView filters (term, week, weekday, section,
 * campus, building) sit above a list of matching rooms. onCreate fills the option lists from the
 * strings in the "data" extra, picks default positions for the current week and weekday, lays out
 * the spinners and calls reloadRooms. reloadRooms empties the list and starts a LoadingDialog.
 * getResult reads every spinner into the static FreeClassroom fields and stores the parsed reply
 * in roomArray. onComplete then draws roomArray through showRoomList.
 */
package com.dorlalia.activity_common.new_wdjx.kxjs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.calendar.WeekdayList;
import com.dorlalia.service.classroom.FreeClassroom;
import com.dorlalia.service.evaluation.SemesterList;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpinnerActivity extends KingoActivity{
	static String logTag = SpinnerActivity.class.getSimpleName();
	SpinnerView yearTermSpinner;
	SpinnerView weekdaySpinner;
	SpinnerView weekSpinner;
	SpinnerView sectionSpinner;
	SpinnerView campusSpinner;
	SpinnerView buildingSpinner;
	LinearLayout bottomRow;
	private LoadingDialog dataLoader;
	private List yearTermItems=new ArrayList();
	private List weekdayItems = new ArrayList();
	List weekItems = new ArrayList();
	private List sectionItems = new ArrayList();
	private List campusItems=new ArrayList();
	List buildingItems=new ArrayList();
	
	/**
	 * Position of the week flagged "1" in the last parsed week list; it starts at 0 and becomes
	 * the initial selection of weekSpinner.
	 */
	int currentWeek =0;
	
	private ListView listView;
	private SpinnerItemAdapter adapter;
	private LinearLayout tipLayout;
	/**
	 * Last free-room reply, written by saveAndFetchRooms and read by showRoomList; after a fetch
	 * it is never null.
	 */
	private JSONArray roomArray;
	
	/**
	 * Turns a JSON array of {dm, mc} objects into CodeItems in array order; bad JSON or a missing
	 * key stops parsing and returns the items read so far. onCreate uses it for the weekday list.
	 */
	private static List parseYearTermList(String jsonString) {
		List yearTermItems = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(jsonString);

			for (int j = 0; j < jsonArray.length(); j++) {
				JSONObject vJson = jsonArray.getJSONObject(j);
				String dm = vJson.get("dm").toString().trim();
				String mc = vJson.get("mc").toString().trim();
				yearTermItems.add(new CodeItem(dm, mc));
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return yearTermItems;
	}

	/**
	 * Builds sections 1..maxjc named like 第3小节, taking maxjc from the object and falling back to
	 * 14; e.g. "{}" gives 14 items. A maxjc that is not an integer, or invalid JSON, yields an
	 * empty list.
	 */
	private static List parseSectionList(String jsonString) {
		List allSection = new ArrayList();
		try {
			JSONObject jsObject = new JSONObject(jsonString);
			String maxjc ="14";
			if (jsObject.has("maxjc")) {
				maxjc = jsObject.getString("maxjc");
			}
			int maxjc_int=Integer.valueOf(maxjc).intValue();
			
			for (int i = 1; i <= maxjc_int; i++) {
				String dm = i + "";
				String mc = "第" + i + "小节";
				allSection.add(new CodeItem(dm, mc));

			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return allSection;
	}
	private static List parseCampusList(String jsonString) {
		List campusItems = new ArrayList();
		// An empty-code all-campuses entry always comes first, so the list is never empty even
		// when parsing fails.
		campusItems.add(new CodeItem("", "所有校区"));
		try {
			JSONArray jsonArray = new JSONArray(jsonString);

			for (int j = 0; j < jsonArray.length(); j++) {
				JSONObject vJson = jsonArray.getJSONObject(j);
				String dm = vJson.get("dm").toString().trim();
				String mc = vJson.get("mc").toString().trim();
				campusItems.add(new CodeItem(dm, mc));
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return campusItems;
	}
	private String saveAndFetchRooms()
	{
		// Sends the code of each spinner's current CodeItem; the leading "all" or placeholder
		// entries send an empty code.
		String semester = ((CodeItem) yearTermSpinner.getValue()).getCode();
		String week = ((CodeItem) weekSpinner.getValue()).getCode();
		String weekday = ((CodeItem) weekdaySpinner.getValue()).getCode();
		String section = ((CodeItem) sectionSpinner.getValue()).getCode();
		String campus=((CodeItem)campusSpinner.getValue()).getCode();
		String building = ((CodeItem) buildingSpinner.getValue()).getCode();
		FreeClassroom.setSemester(semester);
		FreeClassroom.setWeek(week);
		FreeClassroom.setWeekDay(weekday);
		FreeClassroom.setPeriod(section);
		FreeClassroom.setSchoolArea(campus);
		FreeClassroom.setBuilding(building);
	      
		try {
			// Resets to an empty array first, so a failed request or an unparseable reply leaves
			// no rooms rather than the previous search's rooms.
			roomArray = new JSONArray("[]");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			roomArray = new JSONArray(FreeClassroom.getFreeClassrooms());
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return roomArray.toString();
	}
	private static List parseBuildingList(String jsonString) {
		List buildingItems = new ArrayList();
		// Same shape as parseCampusList, with an empty-code all-buildings entry first.
		buildingItems.add(new CodeItem("", "所有教学楼"));
		try {
			JSONArray jsonArray = new JSONArray(jsonString);

			for (int j = 0; j < jsonArray.length(); j++) {
				JSONObject vJson = jsonArray.getJSONObject(j);
				String dm = vJson.get("dm").toString().trim();
				String mc = vJson.get("mc").toString().trim();
				buildingItems.add(new CodeItem(dm, mc));
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return buildingItems;
	}
	
	/**
	 * Reads the roomArray field rather than the loader's result string.
	 */
	private void showRoomList(){   
		List dataItems=new ArrayList();
		if (roomArray != null && roomArray.length() > 0) {
			tipLayout.setVisibility(View.GONE);
	        for(int i=0;i<roomArray.length();i++){
	           	try{
	                // Each room needs xq, jxl, js and rl, and a missing key skips only that room;
	                // e.g. xq "东区", jxl "A", js "101", rl "60" shows "东区→A(101)" with remark
	                // "(容量：60)".
	                String xqstring=roomArray.getJSONObject(i).getString("xq").trim();
	                String jxlstring=roomArray.getJSONObject(i).getString("jxl").trim();
	                String jsstring=roomArray.getJSONObject(i).getString("js").trim();
	                String rlstring=roomArray.getJSONObject(i).getString("rl").trim();
					ListItem item=new ListItem();
					item.setTitle(xqstring+"→"+jxlstring+"("+jsstring+")");
					item.setRemark("(容量："+rlstring+")");
		        	dataItems.add(item);
				}catch (Exception e) {
					e.toString();
				}
	        }
			adapter=new SpinnerItemAdapter(this, this, dataItems);
		    listView.setAdapter(adapter);   
		}else{
			// With no rooms, no new adapter is set and only the tip is shown.
			tipLayout.setVisibility(View.VISIBLE);
		}
	}
	
	    /**
	     * An instance method, unlike the other parsers, because it records currentWeek, so it must
	     * run before weekSpinner is built. It expects an object with a "zc" array of {dm, mc,
	     * flag}. If several flags are "1" the last one wins, and if none is, currentWeek keeps its
	     * old value.
	     */
	    public final List parseWeekList(String jsonString) {
	    	List yearTermItems = new ArrayList();
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				JSONArray jsonArray = jsonObject.getJSONArray("zc");

				for (int j = 0; j < jsonArray.length(); j++) {
					JSONObject vJson = jsonArray.getJSONObject(j);
					if (vJson != null) {
						String dm = vJson.get("dm").toString().trim();
						String mc = vJson.get("mc").toString().trim();
						String flag = vJson.get("flag").toString().trim().trim();
						// remember the position of the week flagged as current
						if (flag.equals("1")) {
							currentWeek = j;
						}
						yearTermItems.add(new CodeItem(dm, mc));
					}
				}
				return yearTermItems;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return yearTermItems;
	    }
	
	    @Override
	    public final void onComplete()
	    {
	    	HashMap result=new HashMap();
	    	result.put("data", dataLoader.getResult().toString());
	    	showRoomList();
	    }
	    
	    @Override
	    public final Object getResult()
	    {
	    	return saveAndFetchRooms();
	    }
	
	public final void reloadRooms()
	{
		// Clears the list and hides the tip before the new load, so earlier rooms do not stay
		// visible while the dialog runs.
		tipLayout.setVisibility(View.GONE);
		List dataItems=new ArrayList();
		
		adapter=new SpinnerItemAdapter(this, this, dataItems);
        listView.setAdapter(adapter);   
        
        dataLoader = new LoadingDialog(this);
		dataLoader.showLoadingDialog();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("空闲教室");
		setContentView(R.layout.new_wdjx_kxjs);
		// With no data only the tip is shown; no spinners are created and reloadRooms is not
		// called.
		if (this.getIntent().getStringArrayListExtra("data") == null
				|| this.getIntent().getStringArrayListExtra("data").size() == 0) {
			tipLayout = (LinearLayout) findViewById(R.id.ksap_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			ArrayList yearTermList=this.getIntent().getStringArrayListExtra("data");
			// The full path needs at least five strings: 0 weekdays, 1 weeks and the section
			// count, 3 campuses, 4 buildings; the term list comes from SemesterList instead.
			if(yearTermList!=null &&yearTermList.size()>4){
				yearTermItems = SemesterList.getSemesters();
				weekdayItems = parseYearTermList((String)yearTermList.get(0));
				weekItems = parseWeekList((String) yearTermList.get(1));
				sectionItems = parseSectionList((String) yearTermList.get(1));
				campusItems=parseCampusList((String) yearTermList.get(3));
				buildingItems=parseBuildingList((String) yearTermList.get(4));
			}else {
				yearTermItems=new ArrayList();
				campusItems=new ArrayList();
				buildingItems=new ArrayList();
				weekdayItems = WeekdayList.getWeekdays();
				weekItems = new ArrayList();
				// Fallback for one to four strings: placeholder term, campus and building entries,
				// stock weekdays, no weeks, and sections from string 1 when present, otherwise the
				// 14-section default.
				sectionItems = parseSectionList(yearTermList.size() > 1 ? (String) yearTermList.get(1) : "{}");
				yearTermItems.add(new CodeItem("", "学年学期"));
				campusItems.add(new CodeItem("", "所有校区"));
				buildingItems.add(new CodeItem("", "所有教学楼"));
			}

			Calendar cal = Calendar.getInstance();
			//星期几获取
		    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

			int weekdayDefaultIndex=0;
		    // Calendar counts Sunday as 1 and Saturday as 7, while the weekday list starts at
		    // Monday: Monday 2 gives index 0, Saturday 7 gives 5, and Sunday 1 gives -1, which is
		    // mapped to the last index 6.
		    if (dayOfWeek-2>=0) {
		    	weekdayDefaultIndex=dayOfWeek-2;
			}else {
				weekdayDefaultIndex=6;
			}
		    
		    //获取当年第几周
		    int weekOfYear=cal.get(Calendar.WEEK_OF_YEAR);
			
			LinearLayout topArea = (LinearLayout) findViewById(R.id.kxjs_topArea);
			listView = (ListView) findViewById(R.id.kxjs_lv_table);
			tipLayout = (LinearLayout) findViewById(R.id.ksap_tip);
			
			SpinnerReloadListener reloadListener=new SpinnerReloadListener(this);
			SpinnerRefreshCallback callback=new SpinnerRefreshCallback(this,reloadListener, topArea);
			
			WeekReloadListener weekListener=new WeekReloadListener(this, reloadListener, topArea);
	        //学年学期
			yearTermSpinner = new SpinnerView(this,yearTermItems, 0,weekListener, "学年学期");
			// currentWeek was set while weekItems was parsed above; in the fallback it stays at
			// its initial 0.
			weekSpinner = new SpinnerView(this,weekItems,currentWeek, reloadListener, "周次");
	        //默认执行当前星期
			weekdaySpinner = new SpinnerView(this, weekdayItems,weekdayDefaultIndex, reloadListener, "星期");
			topArea.setOrientation(LinearLayout.VERTICAL);
			LayoutParams fillWrap = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
			
			bottomRow=new LinearLayout(this);
			bottomRow.setOrientation(LinearLayout.HORIZONTAL);
			// The first three spinners each take a full-width row, while the last three share
			// bottomRow with equal weight 1.0.
			LayoutParams weightFill=new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,1.0f);
			
			sectionSpinner=new SpinnerView(this, sectionItems,reloadListener);
			// Only the campus spinner gets the SpinnerRefreshCallback built on reloadListener and
			// topArea, and only the term spinner gets WeekReloadListener.
			campusSpinner=new SpinnerView(this, campusItems,callback);
			buildingSpinner=new SpinnerView(this, buildingItems,reloadListener);
			
			topArea.addView(yearTermSpinner.getRootView(), fillWrap);
			topArea.addView(weekSpinner.getRootView(), fillWrap);
			topArea.addView(weekdaySpinner.getRootView(), fillWrap);	
			
			bottomRow.addView(sectionSpinner.getRootView(), weightFill);
			bottomRow.addView(campusSpinner.getRootView(), weightFill);
			bottomRow.addView(buildingSpinner.getRootView(), weightFill);
			
			topArea.addView(bottomRow, fillWrap);	
			// Starts the first search with the default selections.
			reloadRooms();
		}
	}
}
