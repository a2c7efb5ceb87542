/*
 * Drives the course pre-selection screen. onCreate reads category codes from the data extra and
 * builds two SpinnerViews, for course range and for grade-major, both reporting to one
 * YuxuanLoadCallback. It then opens a LoadingDialog. getResult fetches the course list for the two
 * current selections, and onComplete binds that list to the list view through YuxuanAdapter. A
 * result returned with the Import action updates one course's tiaoji value and teacher code. The
 * course range selector must exist before loadMajorCourses or loadCourses runs, since both read
 * its value.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.YuxuanBean;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.ElectiveCourseList;
import com.dorlalia.service.evaluation.MajorElectives;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class YuxuanActivity extends KingoActivity
{
	private static String TAG = "YuxuanActivity";
	/**
	 * Assigned by loadCourses even when loading stops partway, then shared with selectedCourses in
	 * onComplete.
	 */
	private List loadedCourses;

	SpinnerView levelSelector;
	private SpinnerView courseSelector;
	private List courseList;
	private List levelList;
	private LoadingDialog dataLoader;
	List selectedCourses;
	List remoteCourses;
	YuxuanAdapter listAdapter;
	List jsonCourses;
	
	private ListView listView = null;
    private Button submitButton;
	
    private LinearLayout leftLayout;
	private LinearLayout rightLayout;

	/**
	 * Parses element 0 of the data extra as a JSON array of objects with dm and mc, trimmed into
	 * CodeItems. Any failure, including a missing extra, is caught and leaves only what was parsed
	 * before it.
	 */
	private List loadCourseCategories()
	{
		List list = new ArrayList();
		try
		{
			List mlist = this.getIntent().getStringArrayListExtra("data");
			String list1 = (String) mlist.get(0);
			JSONArray array_dm = new JSONArray(list1);
			for (int i = 0; i < array_dm.length(); i++)
			{
				JSONObject jo = array_dm.getJSONObject(i);

				if (jo != null)
				{
					String code = jo.get("dm").toString().trim();
					String name = jo.get("mc").toString().trim();
					list.add(new CodeItem(code, name));
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return list;
	}

	private List loadMajorCourses()
	{
		List list = new ArrayList();
		try
		{
			// Request parameters are set as static values on MajorElectives before the call: the
			// currently selected range code, elective type 0 and the session user id.
			MajorElectives.setRecordId(((CodeItem) courseSelector.getValue()).getCode());
			MajorElectives.setElectiveType("0");
			MajorElectives.setUserId(UserSession.getUserId());
			String list1 = MajorElectives.getMajorElectives();
			JSONArray array_dm = new JSONArray(list1);
			for (int i = 0; i < array_dm.length(); i++)
			{
				JSONObject jo = array_dm.getJSONObject(i);

				if (jo != null)
				{
					String code = jo.get("dm").toString().trim();
					String name = jo.get("mc").toString().trim();
					list.add(new CodeItem(code, name));
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return list;
	}

	private List loadCourses()
	{
		List list = new ArrayList();
		try
		{
			// Reads both selectors, so both SpinnerViews must already be built.
			ElectiveCourseList.setSellx(((CodeItem) courseSelector.getValue()).getCode());
			ElectiveCourseList.setNjzy(((CodeItem) levelSelector.getValue()).getCode());
			ElectiveCourseList.setUserId(UserSession.getUserId());
			String list1 = ElectiveCourseList.loadCourses();
			JSONObject json = new JSONObject(list1);
			JSONArray array = json.getJSONArray("kcxq");
			// Replaced on each call and filled in step with the returned list, so index i in both
			// is the same course.
			jsonCourses = new ArrayList();
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject jo = array.getJSONObject(i);

				if (jo != null)
				{
					YuxuanBean yuxuanBean = new YuxuanBean();
					yuxuanBean.setCourseName(jo.getString("kcmc").trim());
					yuxuanBean.setUserId(UserSession.getUserId());
					yuxuanBean.setCourseId(jo.getString("kcid").toString().trim());
					yuxuanBean.setGradeMajor(((CodeItem) levelSelector.getValue()).getName());
				

					try
					{
						// only the first teacher's code is kept
						JSONArray teacherArray = jo.getJSONArray("js");
						for (int j = 0; j < teacherArray.length(); j++)
						{
							JSONObject teacherObj = teacherArray.getJSONObject(j);
							if (jo != null)
							{
								yuxuanBean.setTeacherCode(teacherObj.getString("jsdm").trim());
								break;
							}
						}
					} catch (Exception e)
					{
						// A missing or malformed js array leaves an empty teacher code instead of
						// dropping the course; an empty array sets no code at all.
						yuxuanBean.setTeacherCode("");
					}
					

					// These reads sit outside the inner try, so a course missing any of these keys
					// ends the whole load and keeps only the courses before it.
					yuxuanBean.setCategory1(jo.getString("kclb1").trim());
					yuxuanBean.setCategory2(jo.getString("kclb2").trim());
					yuxuanBean.setAssessmentMethod(jo.getString("khfs").trim());
					yuxuanBean.setCondition(jo.getString("yxtj").trim());
					yuxuanBean.setCredit(jo.getString("xf").trim());
					yuxuanBean.setChosenFlag(jo.getString("sfyxkc").trim());
					yuxuanBean.setCourseRange(((CodeItem) courseSelector.getValue()).getName());

					list.add(yuxuanBean);
					jsonCourses.add(jo);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Stored even when loading failed partway.
		this.loadedCourses = list;
		return list;
	}
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wsxk);
		titleView.setText("预选");

		setContentView(R.layout.new_wdjx_spinner_yuxuan);

		List param = this.getIntent().getStringArrayListExtra("data");
		// With no data extra, the range list holds one CodeItem with an empty code and the name 无,
		// and the later requests use that code.
		if (param != null && param.size() > 0)
		{
			this.courseList = this.loadCourseCategories();
		} else
		{
			this.courseList = new ArrayList();
			this.courseList.add(new CodeItem("", "无"));
		}
		// 创建对象实例
		com.dorlalia.activity_common.bean.SelectionCallback listener = new YuxuanLoadCallback(this);

		LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(-1, -2);
		TextView leftTv = new TextView(this);
		leftTv.setText("课程范围");
		// 0xFF000000 is opaque black, and gravity 17 is Gravity.CENTER.
		leftTv.setTextColor(0xFF000000);
		leftTv.setGravity(17);
		TextView rightTv = new TextView(this);
		rightTv.setText("年级专业");
		rightTv.setGravity(17);
		rightTv.setTextColor(0xFF000000);
		this.courseSelector = new SpinnerView(this, courseList, 0, listener, "课程范围");
		// 获取年级专业
		this.levelList = this.loadMajorCourses();

		// Both spinners share one listener, so a change to either goes through YuxuanLoadCallback.
		this.levelSelector = new SpinnerView(this, levelList, 0, listener, "年级专业");

		leftLayout = (LinearLayout) findViewById(R.id.yuxuan_ll_left);
		rightLayout = (LinearLayout) findViewById(R.id.yuxuan_ll_right);

		leftLayout.addView(leftTv, vlp);
		leftLayout.addView(courseSelector.getRootView(), vlp);
		rightLayout.addView(rightTv, vlp);
		rightLayout.addView(levelSelector.getRootView(), vlp);
		
		// Shows the loading dialog once both selectors exist; the course list is bound later in
		// onComplete.
		openSubmitPage();
		submitButton = (Button) findViewById(R.id.yuxuan_tijiao);
		submitButton.setOnClickListener(new YuxuanSubmitListener(this));
	}
	@Override
	public Object getResult()
	{
		// The fetched list goes to remoteCourses; the returned empty string carries no data.
		remoteCourses = loadCourses();
		return "";
	}
	
	@Override
	public void onComplete()
	{
		listView = (ListView) findViewById(R.id.yuxuan_lv_table);
		// After getResult, selectedCourses, loadedCourses and remoteCourses are the same list
		// object, so the updates made in onActivityResult change the entries handed to the
		// adapter.
		selectedCourses = loadedCourses;
	    listAdapter = new YuxuanAdapter(this,this,remoteCourses);
	    listView.setAdapter(listAdapter);
	    listView.setOnItemClickListener(new YuxuanItemClickListener(this));

	}
	
	public void openSubmitPage()
	{
	 dataLoader = new LoadingDialog(this);
	 dataLoader.showLoadingDialog();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only results whose action is Import are used; position defaults to 0 and must be a valid
		// index into selectedCourses.
		if (data != null && data.getAction() != null && data.getAction().equals("Import"))
		{
			YuxuanBean yuxuanBean = data.getParcelableExtra("course");
			int position = data.getIntExtra("position", 0);
			
			// Both fields are copied only when the returned bean carries a non-null tiaoji value.
			if (yuxuanBean != null && yuxuanBean.getTiaoji() != null)
			{
				((YuxuanBean) selectedCourses.get(position)).setTiaoji(yuxuanBean.getTiaoji());
				((YuxuanBean) selectedCourses.get(position)).setTeacherCode(yuxuanBean.getTeacherCode());
			}
		}
	}

}
