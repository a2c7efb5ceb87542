/*
 * Lets the user pick a term, a class, and an event date and time, then fetches the class's data
 * and opens WjtfjlStudentActivity with it. onCreate parses the class list from the "data" extra,
 * seeds the date and time strings from the current clock, builds the picker rows and the bottom
 * button, and adds two SpinnerViews. startQuery checks the selections and starts a LoadingDialog
 * with this activity as TaskCallback. getResult then runs fetchData, and onComplete forwards the
 * selections and the reply.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.student2.ClassDetailService;
import com.dorlalia.service.calendar.AcademicTermList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WjtfjlActivity extends Activity implements TaskCallback {
	static String logTag="WjtfjlActivity";
	LoadingDialog loader;
	SpinnerView yearPicker;
	SpinnerView classPicker;
	private List classList=new ArrayList();
	private List termList=new ArrayList();
	private TableLayout settingsTable;
	private LinearLayout tipLayout;
	private LinearLayout bottomArea;
	String year="";
	String term="";
	String classCode="";
	private Calendar calendar=Calendar.getInstance();
	View pickerView;
	String pickerKey;
	/**
	 * Holds the chosen date under szsjrq and the chosen time under szsjsj. onComplete joins the
	 * two into the time extra.
	 */
	Map timeValues=new HashMap();
	
	@Override
	protected void onCreate(Bundle bundle)
	{  
		super.onCreate(bundle);
		LoginActivity.activityStack.add(WjtfjlActivity.this);
		setContentView(R.layout.new_wdjx_jiaocai);
		// Without the extra only the tip is shown, and the table, pickers and button are never
		// created.
		if(getIntent().getStringExtra("data")==null){
			tipLayout=(LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		}else{
			parseClassList();
	        LinearLayout topArea=(LinearLayout) findViewById(R.id.jiaocai_topArea);
	        tipLayout=(LinearLayout) findViewById(R.id.jiaocai_tip);
	        settingsTable=(TableLayout) this.findViewById(R.id.xTableLayout);
	        bottomArea=(LinearLayout) findViewById(R.id.jiaocai_BottomArea);
	        /*初始化日期和时间*/
	        int month=calendar.get(Calendar.MONTH)+1;
	        // Month is zero-padded but day is not, so month 3 and day 5 end in "-03-5".
	        // addSettingRows shows the same format in its rows.
	        String rq=calendar.get(Calendar.YEAR)+"-"+(month<10?"0"+month:month)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
	        timeValues.put("szsjrq", rq);
	        int hour=calendar.get(Calendar.HOUR_OF_DAY);
	        int minute=calendar.get(Calendar.MINUTE);
	        // Hour 9 and minute 7 give "09:07".
	        String time=(hour<10?"0"+hour:hour)+":"+(minute<10?"0"+minute:minute);
	        timeValues.put("szsjsj", time);
	        addSettingRows();
	        WjtfjlNotifyListener l=new WjtfjlNotifyListener(this);
	        topArea.setOrientation(LinearLayout.VERTICAL);
	        LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	     
	        /* 初始化学年学期和班级列表*/
	        yearPicker=new SpinnerView(this, termList,0, l, "学年学期");
	        // Both spinners start at index 0 and share one WjtfjlNotifyListener. termList and
	        // classList must already be filled by parseClassList.
	        topArea.addView(yearPicker.getRootView(),param);
	        classPicker=new SpinnerView(this, classList,0, l, "班级");
	        topArea.addView(classPicker.getRootView(),param);
		}
	}
	
	/**
	 * The term code's first four characters become year and the rest become term, so a
	 * five-character code splits 4 + 1. The "Invalid" placeholder from parseClassList is rejected
	 * just like an empty class code. A loader starts only when both checks pass.
	 */
	final void startQuery(){
		CodeItem ci=(CodeItem)yearPicker.getValue();
		String xq=ci.getCode();
		ci=(CodeItem)classPicker.getValue();
		this.classCode=ci.getCode();
		year=xq.substring(0,4);
		term=xq.substring(4);
		if("".equals(xq)){
			AlertDialog.Builder builder = new AlertDialog.Builder(WjtfjlActivity.this);
			builder.setTitle("需选定学年学期！");
			builder.show();
		}else{
			if("".equals(classCode)||"Invalid".equals(classCode)){
				AlertDialog.Builder builder = new AlertDialog.Builder(WjtfjlActivity.this);
				builder.setTitle("需选定班级！");
				builder.show();
			}else{
				loader=new LoadingDialog(this,this);
				loader.showLoadingDialog();
			}
		}
	}
	
	/**
	 * Each element must supply bjdm and bjmc. If parsing or reading any element fails, one
	 * "Invalid"/"无" item is appended after the items already added. An empty array adds nothing.
	 * termList comes from AcademicTermList whatever the JSON holds.
	 */
	private String parseClassList(){
		String result="";
		this.termList=new ArrayList();
		this.termList=AcademicTermList.listTerms();
		result=getIntent().getStringExtra("data");
		this.classList=new ArrayList();
		List userList=new ArrayList();
		try {
			JSONArray userArray=new JSONArray(result);
			for (int i = 0; i < userArray.length(); i++) {
				JSONObject obj = userArray.getJSONObject(i);
				String bjdm=obj.get("bjdm").toString().trim();
				String bjmc=obj.get("bjmc").toString().trim();
				CodeItem item=new CodeItem(bjdm,bjmc);
				classList.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			CodeItem item=new CodeItem("Invalid","无");
			classList.add(item);
		}
		return result;
	}
	
	private void addSettingRows(){
		String[] lables={"设置事件日期","设置事件时间"};
		String[] tags={"szsjrq","szsjsj"};
		
		TableLayout.LayoutParams param_parent=new TableLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		param_parent.leftMargin=5;
		param_parent.rightMargin=5;
		param_parent.topMargin=5;
		param_parent.bottomMargin=5;
		settingsTable.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
		for(int i=0;i<lables.length;i++){
			// Each row is inflated from new_edit_select. Its button gets a WjtfjlDateClickListener
			// with the row index (0 for date, 1 for time) and the row view, and the row is tagged
			// control0 or control1.
			View control=this.getLayoutInflater().inflate(R.layout.new_edit_select, null);
			TextView notify_title=(TextView) control.findViewById(R.id.notify_title);
			Button notify_btn=(Button) control.findViewById(R.id.notify_downbtn);//展开按钮
			notify_btn.setOnClickListener(new WjtfjlDateClickListener(this,i,control));
			String val="";
			int month=calendar.get(Calendar.MONTH)+1;
			int hour=calendar.get(Calendar.HOUR_OF_DAY);
	        int minute=calendar.get(Calendar.MINUTE);
			if(i==0)
				val=calendar.get(Calendar.YEAR)+"-"+(month<10?"0"+month:month)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
			else if(i==1)
				 val=""+(hour<10?"0"+hour:hour)+":"+(minute<10?"0"+minute:minute);
			
			EditText notify_grade=(EditText) control.findViewById(R.id.notify_grade);
			notify_grade.setText(val);
			notify_title.setText(lables[i]);
			control.setTag("control"+i);
			settingsTable.addView(control,param_parent);
		}

		/*加载按钮*/
        LinearLayout.LayoutParams lp_w=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,1);
        lp_w.setMargins(5, 5, 5, 5);
        Button menu_btn=new MyButton(this);
        menu_btn.setText("设置学生");
        menu_btn.setOnClickListener(new WjtfjlRefreshClickListener(WjtfjlActivity.this));
        bottomArea.addView(menu_btn, lp_w);
	}
	
	/**
	 * ClassDetailService takes its parameters through static setters, so the year, term and
	 * classCode set in startQuery must be in place before query(). A failure yields "".
	 */
	private String fetchData(){
		String result="";
		ClassDetailService.setYear(year);
		ClassDetailService.setTerm(term);
		ClassDetailService.setClassCode(classCode);
		try {
			result=ClassDetailService.query();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected Dialog onCreateDialog(int id){
		Dialog dia=null;
		switch(id){
			case 1:
				dia=new DatePickerDialog(this, new DatePickerListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				break;
			case 2:
				dia=new TimePickerDialog(this, new WjtfjlTimeSetListener(this), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
				break;
			default:
				dia=super.onCreateDialog(id);
				break;
		}
		return dia;
	}


	/**
	 * Stores the target row view and key for the dialog listeners before showDialog runs with id 1
	 * or 2.
	 */
	public final void showPicker(int showSelector, String key,View pickerView) {
		this.pickerView=pickerView;
		pickerKey=key;
		showDialog(showSelector);
	}

	@Override
	public final void onComplete() {
		Intent intent=new Intent(WjtfjlActivity.this,WjtfjlStudentActivity.class);
		intent.putExtra("xn", year);
		intent.putExtra("xq_m", term);
		intent.putExtra("bjdm", classCode);
		// The time extra joins date and time with one space, e.g. "...-03-5 09:07". The data extra
		// carries the loader's result text.
		intent.putExtra("time", (String)timeValues.get("szsjrq")+" "+(String)timeValues.get("szsjsj"));
		intent.putExtra("data", this.loader.getResult().toString());
		AppUtils2.openActivityOrAlert(WjtfjlActivity.this, intent);
	}

	@Override
	public final Object getResult() {
		return fetchData();
	}

}
