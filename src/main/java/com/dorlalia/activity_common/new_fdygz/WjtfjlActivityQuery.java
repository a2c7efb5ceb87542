/*
 * Shows a term picker and a class picker, fetches a list of records for the chosen pair and lists
 * them with a search box. When no "data" extra arrives, only a tip panel is shown. startQuery
 * reads both pickers, splits the term code into year and term, and opens a LoadingDialog with this
 * activity as its callback. Through that callback, getResult runs fetchData to get a raw JSON
 * string and onComplete turns it into the list. The mode field is shared between the two and picks
 * either the list query or the detail query, whose result is passed on to GetWjtfjlActivity.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.student2.QueryDetailService;
import com.dorlalia.service.student2.QueryListService;
import com.dorlalia.service.calendar.AcademicTermList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WjtfjlActivityQuery extends Activity implements TaskCallback {
	static String logTag="WjtfjlActivityQuery";
	LoadingDialog loader;
	private SpinnerView termPicker;
	private SpinnerView classPicker;
	/**
	 * Hold CodeItem entries for the pickers; both are replaced in parseClassList before the
	 * pickers are built.
	 */
	private List classList=new ArrayList();
	private List termList=new ArrayList();
	private EditText searchBox;
	private ListView listView;
	private JSONArray resultArray;
	private LinearLayout tipLayout;
	private String year="";
	private String term="";
	private String classCode="";
	private Calendar calendar=Calendar.getInstance();
	/**
	 * Code that fetchData hands to QueryDetailService when mode is "queryDetail".
	 */
	String detailKey="";
	private BaseAdapter adapter;
	/**
	 * Either "queryList" or "queryDetail"; fetchData and onComplete both branch on it, so it must
	 * be set before the loader runs.
	 */
	String mode="queryList";
	
	@Override
	protected void onCreate(Bundle bundle)
	{  
		super.onCreate(bundle);
		LoginActivity.activityStack.add(WjtfjlActivityQuery.this);
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		// Without the class JSON the pickers, list and search box are never set up, so startQuery
		// must not run on this path.
		if(getIntent().getStringExtra("data")==null){
			tipLayout=(LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		}else{
			// Must run before the pickers are built, since it replaces termList and classList,
			// which the SpinnerView constructors receive.
			parseClassList();
	        LinearLayout topArea=(LinearLayout) findViewById(R.id.jiaocai_topArea);
	        listView=(ListView) this.findViewById(R.id.xListViewDropdownlistListView);
	        tipLayout=(LinearLayout) findViewById(R.id.jiaocai_tip);
	        searchBox=(EditText) findViewById(R.id.txl_ck_seacher);
	        
	        QueryPickerCallback l=new QueryPickerCallback(this);
	        topArea.setOrientation(LinearLayout.VERTICAL);
	        LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        
	        // Both pickers start at index 0, so the first query uses the first term and first
	        // class.
	        termPicker=new SpinnerView(this, termList,0, l, "学年学期");
	        topArea.addView(termPicker.getRootView(),param);
	        classPicker=new SpinnerView(this, classList,0, l, "班级");
	        topArea.addView(classPicker.getRootView(),param);
	        this.startQuery();
		}	
	}
	
	private String parseClassList(){
		String result="";
		this.termList=new ArrayList();
		this.termList=AcademicTermList.listTerms();
		result=getIntent().getStringExtra("data");
		this.classList=new ArrayList();
		List userList=new ArrayList();
		try {
			// Expects an array of objects with "bjdm" (code) and "bjmc" (name); each becomes one
			// picker entry.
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
			// On any parse error a placeholder with code "Invalid" is appended after any entries
			// already added, and startQuery refuses to query with that code.
			CodeItem item=new CodeItem("Invalid","无");
			classList.add(item);
		}
		return result;
	}
	
	final void startQuery(){
		CodeItem ci=(CodeItem)termPicker.getValue();
		String xq=ci.getCode();
		ci=(CodeItem)classPicker.getValue();
		this.classCode=ci.getCode();
		// The first four characters become year and the rest term, so a code "ABCDE" gives year
		// "ABCD" and term "E".
		year=xq.substring(0,4);
		term=xq.substring(4);
		if("".equals(xq)){
			AlertDialog.Builder builder = new AlertDialog.Builder(WjtfjlActivityQuery.this);
			builder.setTitle("需选定学年学期！");
			builder.show();
		}else{
			if("".equals(classCode)||"Invalid".equals(classCode)){
				AlertDialog.Builder builder = new AlertDialog.Builder(WjtfjlActivityQuery.this);
				builder.setTitle("需选定班级！");
				builder.show();
			}else{
				// Installing an empty adapter first clears the previous rows while the new query
				// loads.
				mode="queryList";
				List list=new ArrayList();
				adapter=new NoticeOneLineAdapter(WjtfjlActivityQuery.this, list,new QueryItemListener(this));
	        	listView.setAdapter(adapter);
	        	listView.setBackgroundColor(Color.TRANSPARENT);
	        	searchBox.setVisibility(View.GONE);
	        	loader=new LoadingDialog(this,this);
	        	// The loader then calls getResult and afterwards onComplete on this activity.
	        	loader.showLoadingDialog();
			}
		}
	}
	
	private String fetchData(){
		String result="";
		if(mode.equals("queryList")){
			// The service is configured through static setters, so all three values must be set
			// before query() is called.
			QueryListService.setYear(year);
			QueryListService.setTerm(term);
			QueryListService.setClassCode(classCode);
			try {
				// On an exception result stays "", which onComplete cannot parse and so shows as
				// an empty list.
				result=QueryListService.query();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (mode.equals("queryDetail")){
			try {
				QueryDetailService.setCode(detailKey);
				result=QueryDetailService.query();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Logs the raw response, empty or not, for either mode.
		Log.i(logTag, result	);
		return result;
	}

	@Override
	public final void onComplete() {
		if(mode.equals("queryList")){
			try {
				String dd = loader.getResult().toString().trim();
		        // Each element supplies "dm" as the row key and "time" as both title and remark.
		        resultArray = new JSONArray(dd);
		        int len=resultArray.length();
		        List list=new ArrayList();
		        for(int i=0;i<len;i++){
		        	ListItem it=new ListItem();
		        	it.setKey(resultArray.getJSONObject(i).getString("dm").trim());
		        	it.setTitle(resultArray.getJSONObject(i).getString("time").trim());
		        	it.setRemark(resultArray.getJSONObject(i).getString("time").trim());
		        	list.add(it);
		        }
		        adapter=new NoticeOneLineAdapter(WjtfjlActivityQuery.this, list,new QueryItemListener(this)); 
			} catch (Exception e) {
				e.printStackTrace();
				List list=new ArrayList();
				adapter=new NoticeOneLineAdapter(WjtfjlActivityQuery.this, list,new QueryItemListener(this));
			}
        	// The watcher receives the new adapter so searching filters the rows just loaded.
        	searchBox.addTextChangedListener(new ListSearchTextWatcher(this, "PaginationAdapterNoDetail",listView,adapter,null));
        	listView.setAdapter(adapter);
			// An empty result hides the search box and shows the tip; otherwise the list gets its
			// framed background.
			if(listView.getAdapter().isEmpty()){
				tipLayout.setVisibility(View.VISIBLE);
				listView.setBackgroundColor(Color.TRANSPARENT);
				searchBox.setVisibility(View.GONE);
			}else{
				tipLayout.setVisibility(View.GONE);
				searchBox.setVisibility(View.VISIBLE);
				listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
			}
		}else if(mode.equals("queryDetail")){
			Intent  intent=new Intent(WjtfjlActivityQuery.this,GetWjtfjlActivity.class);
			Log.i(logTag, loader.getResult().toString().trim());
			// The detail response is passed on untouched as the "data" extra of the next screen.
			intent.putExtra("data", loader.getResult().toString().trim());
			AppUtils2.openActivityOrAlert(WjtfjlActivityQuery.this, intent);
		}
	}

	@Override
	public final Object getResult() {
		// Returns fetchData's string, which onComplete reads back through loader.getResult().
		return fetchData();
	}

}
