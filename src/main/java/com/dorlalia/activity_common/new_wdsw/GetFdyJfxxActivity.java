/*
 * Lets a teacher pick a term and a class, then lists that class's students for the fee-information
 * screens. onCreate builds the term and class spinners and then calls queryStudents. The term list
 * comes from AcademicTermList and the classes from the JSON in the intent's "data" extra.
 * queryStudents checks the choices, clears the list and opens a loading dialog. getResult runs
 * fetchStudents, and onComplete turns the returned JSON array into list rows. The year, term and
 * classCode fields carry the selection from queryStudents to fetchStudents.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.student2.ClassDetailService;
import com.dorlalia.service.calendar.AcademicTermList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFdyJfxxActivity extends KingoActivity{
    static  String TAG  ="GetFdyZsbxActivity";

	ListView listView;
	private NoticeArrowListAdapter adapter;

	private LoadingDialog loader;
	private String result = "";



	private SpinnerView yearSpinner;

	private SpinnerView classSpinner;

	private LinearLayout tipView;

	String year = "";

	String term = "";

	private String classCode = "";

	String selection = "";

	private List years = new ArrayList();

	private List classes = new ArrayList();
	private String termCode;
	private JSONArray studentsJson;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_drop_down_listview);
		titleView.setText("交费信息的学生列表");
		//取得传过来的班级列表
		String jsonString = this.getIntent().getStringExtra("data");

		// Without a class list the spinners are never built and only the empty tip is shown.
		// queryStudents must not run in this branch, because it reads both spinners.
		if(jsonString==null){
			tipView = (LinearLayout)findViewById(R.id.jiaocai_tip);
			tipView.setVisibility(View.VISIBLE);
			listView = (ListView)findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);

		}else{
			// loadClasses must run before the spinners are created, because it replaces the years
			// and classes lists they are built from.
			this.loadClasses();
			LinearLayout xTableLayout = (LinearLayout)findViewById(R.id.jiaocai_topArea);
			tipView = (LinearLayout)findViewById(R.id.jiaocai_tip);
			listView = (ListView)findViewById(R.id.xListViewDropdownlistListView);

			FdyJfxxRefreshCallback callback = new FdyJfxxRefreshCallback(this);

			xTableLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			yearSpinner = new SpinnerView(this, (List)years, 0,callback,"学年学期");
			xTableLayout.addView(yearSpinner.getRootView(), lp);

			classSpinner= new SpinnerView(this, (List)classes, 0,callback,"班级");
			xTableLayout.addView(classSpinner.getRootView(), lp);

			queryStudents();
		}

	}




	/**
	 * Always returns an empty string; its real work is filling years and classes. Class codes come
	 * from bjdm and names from bjmc, both trimmed. An empty array or any parse error leaves one
	 * Invalid/无 entry. For user types other than TEA, classes stays the empty list set when the
	 * field was created.
	 */
	private String loadClasses(){
		ArrayList classItems = new ArrayList();
		years=AcademicTermList.listTerms();;
		//如果是老师登录
		if ("TEA".equals(UserSession.getUserType())) {
			//取得传过来的班级列表
			String jsonString = this.getIntent().getStringExtra("data");
			classes = new ArrayList();
			classItems = new ArrayList();
			try {
				JSONArray classesJson = new JSONArray(jsonString);
				CodeItem classCode;
				if(classesJson.length()>0 ){
					for(int i=0;i<classesJson.length();i++){
						JSONObject aclass = classesJson.getJSONObject(i);
						String code =aclass.get("bjdm").toString().trim();
						String className = aclass.get("bjmc").toString().trim();
						classCode =new CodeItem(code,className);
						classes.add(classCode);
					}
				}else{//如果没有班级则 无班级
					classCode =new CodeItem("Invalid","无");
					classes.add(classCode);
				}
			}catch (Exception e) {
				e.printStackTrace();
				CodeItem classCode3 =new CodeItem("Invalid","无");
				classes.add(classCode3);
			}

		}
		return "";
	}



	/**
	 * termCode changes only when a term is selected; otherwise it keeps its earlier value. An
	 * empty or Invalid term code shows the term alert. A valid term with an empty or Invalid class
	 * code shows the class alert. In both cases no query starts.
	 */
	final void queryStudents() {
		final CodeItem selectedYearSemester = (CodeItem)this.yearSpinner.getValue();
		final CodeItem selectedClass = (CodeItem)this.classSpinner.getValue();

		this.classCode = selectedClass.getCode();
		if(selectedYearSemester!=null){
			this.termCode = selectedYearSemester.getCode();
		}

		if(!("".equals(this.termCode) || "Invalid".equals(this.termCode))){
			if("".equals( this.classCode) || "Invalid".equals(this.classCode)){
				AlertDialog.Builder b =new AlertDialog.Builder( this);
				b.setTitle("需选定班级！");
				b.show();
				return;
			}

			// The first four characters become year and the rest become term, so a code of 20231
			// gives year 2023 and term 1.
			this.year = this.termCode.substring(0, 4);
			this.term = termCode.substring(4);
			// An empty adapter clears the previous rows while the new query loads.
			List data = new ArrayList();
			this.adapter = new NoticeArrowListAdapter( this, (List)data, new FdyJfxxClickListener( this));

			this.listView.setBackgroundColor(Color.TRANSPARENT);
			this.listView.setAdapter(this.adapter);

			this.loader = new LoadingDialog( this);
			loader.showLoadingDialog();
		}else {
			AlertDialog.Builder b =new AlertDialog.Builder( this);
			b.setTitle("需选定学年学期！");
			b.show();
		}
	}


	/**
	 * Rereads the class from the spinner, then writes year, term and class into
	 * ClassDetailService's static setters before the query reads them. A failure becomes an empty
	 * string, which fails the JSON parse in onComplete and so leaves an empty list.
	 */
	private String fetchStudents() {
		this.classCode = ((CodeItem)this.classSpinner.getValue()).getCode();
		ClassDetailService.setYear(this.year);
		ClassDetailService.setTerm(this.term);
		ClassDetailService.setClassCode(this.classCode);
		try {
			this.result = ClassDetailService.query();
		} catch (Exception e) {
			e.printStackTrace();
			this.result = "";
		}
		return this.result;
	}

	@Override
	public Object getResult() {
		return fetchStudents();
	}

	@Override
	public void onComplete() {
		try
		{
			String temp =  this.loader.getResult().toString();

			// Each element supplies yhxh as the row key, xm as the subtext and bjmc as the title,
			// all trimmed. A parse error or a missing field in any element drops every row.
			this.studentsJson = new JSONArray(temp);
			int size = this.studentsJson.length();
			List data = new ArrayList();
			for (int i = 0; i < size; i++) {
				ListItem item = new ListItem();
				String yhxh = this.studentsJson.getJSONObject(i).getString("yhxh").trim();
				item.setKey(yhxh);
				item.setSubText(this.studentsJson.getJSONObject(i).getString("xm").trim());
				item.setTitle(this.studentsJson.getJSONObject(i).getString("bjmc").trim());

				data.add(item);
			}

			this.adapter = new NoticeArrowListAdapter( this, (List)data, new FdyJfxxClickListener( this));
			
		}catch (Exception e)
		{
			e.printStackTrace();
			List emptyData = new ArrayList();
			this.adapter = new NoticeArrowListAdapter( this,(List) emptyData, new FdyJfxxClickListener( this));
		}

		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new FdyJfxxItemClickListener( this));
		// The tip and the list background switch on whether any rows were built.
		if (this.listView.getAdapter().isEmpty()) {
			this.tipView.setVisibility(View.VISIBLE);
			this.listView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			this.tipView.setVisibility(View.GONE);
			this.listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		}

	}





}
