/*
 * Lists a user's teaching tasks for a chosen term. onCreate parses the term list from the "data"
 * extra into CodeItems and puts a SpinnerView above the list. loadCourseList clears the list,
 * records the selected term code in selectedXnxq and shows a LoadingDialog. getResult fetches the
 * courses for that term and the current login id, and onComplete turns the JSON array into rows or
 * shows the empty tip. The shared fields selectedXnxq, loader, listView and tipLayout link these
 * steps.
 */
package com.dorlalia.activity_common.new_wdjx.new_jxrw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.evaluation.MyCourseTasks;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JxrwActivity extends KingoActivity {

    ListView listView;
    private JSONArray dataArray;

    static String logTag = "JxrwActivity";
    private List courses = new ArrayList();
    private SpinnerView termSelector;
    private LoadingDialog loader;
    private LinearLayout tipLayout;
    private NoticeArrowListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_drop_down_listview);
        titleView.setText("教学任务");
        // 当传递过来空值或字符串为"[]"时，均显示为空图片
        if (getIntent().getStringExtra("data") != null
                && !(getIntent().getStringExtra("data").trim().equals("[]"))) {
            // Must run before the SpinnerView is built, because the spinner receives the courses
            // list that this call fills.
            parseTerms();
            // 取已经存在的视图控件（注意返回值类型所以在setContentView之后调用)
            LinearLayout v = (LinearLayout) findViewById(R.id.jiaocai_topArea);
            // 提示布局
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            JxrwRefreshListener refresher = new JxrwRefreshListener(this);
            v.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Index 0 makes the first parsed term the initial choice, which loadCourseList reads
            // right away.
            termSelector = new SpinnerView(this, courses, 0, refresher, "学年学期");
            v.addView(termSelector.getRootView(), params);

            loadCourseList();
        } else {
        	// 显示提示布局
 	        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
 	        tipLayout.setVisibility(View.VISIBLE);
 	        listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
 	        listView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

	final void loadCourseList() {
		// An empty adapter clears rows from any earlier term while the new load runs.
		List data = new ArrayList();
		adapter = new NoticeArrowListAdapter(
		        this,
		        data,
		        new JxrwSelectListener(this));
		listView.setBackgroundColor(Color.TRANSPARENT);
		listView.setAdapter(adapter);

		CodeItem selectedItem = (CodeItem) termSelector.getValue();
		// selectedXnxq is set and a loader is created and shown only when a term is selected;
		// otherwise selectedXnxq keeps its previous value.
		if(selectedItem!=null){
			selectedXnxq = selectedItem.getCode();
			loader = new LoadingDialog(this);
			loader.showLoadingDialog();
		}
	}

    private String parseTerms() {
        String result = getIntent().getStringExtra("data");
        String TAG = logTag;
        courses = new ArrayList();
        try {
            JSONObject jsonObj = new JSONObject(result);
            // With count "2", the items are read from dm0/mc0 and dm1/mc1 in order.
            int times = Integer.parseInt(jsonObj.get("count").toString().trim());
            for (int i = 0; i < times; i++) {
                CodeItem codeItem = new CodeItem(jsonObj.get("dm" + i).toString().trim(), jsonObj.get("mc" + i)
                        .toString().trim());
                courses.add(codeItem);
            }
        } catch (Exception e) {
        }
        return result;
    }

    String selectedDm = "";
    String selectedXnxq = "";
    String selectedHj ="";
	@Override
	public final void onComplete() {
		// Only a blank result skips parsing. "[]" is parsed to an empty array and reaches the
		// isEmpty check below instead.
		if(loader.getResult().toString().trim().equals("")){
			 tipLayout.setVisibility(View.VISIBLE);
			 listView.setBackgroundColor(Color.TRANSPARENT);
		}else{
			 String TAG = logTag;
			 loader.getResult().toString();
			 try {
				 String result = loader.getResult().toString();
				 dataArray = new JSONArray(result);
				 int len = dataArray.length();
				 List data = new ArrayList();
				for (int i = 0; i < len; i++) {
				 ListItem item = new ListItem();
				 // As with the terms, one entry missing dm, mc or lb sends control to the catch,
				 // which replaces all rows with an empty list.
				 item.setKey(dataArray.getJSONObject(i).getString("dm").trim());
				 item.setSubText(dataArray.getJSONObject(i).getString("mc").trim());
				 item.setTitle(dataArray.getJSONObject(i).getString("lb").trim());
				 data.add(item);
				 }
				 adapter = new NoticeArrowListAdapter(
				 	        this, // context here
				 	        data,
				 	       new JxrwSelectListener(this));
			 } catch (Exception e) {
				 e.printStackTrace();
				 List data = new ArrayList();
				 adapter = new NoticeArrowListAdapter(
				 	        this, // context here
				 	        data,
				 	       new JxrwSelectListener(this));
			 }
			 listView.setAdapter(adapter);
			 // The click listener is set again on each completion, next to the row listener passed
			 // to the adapter.
			 listView.setOnItemClickListener(new JxrwItemClickListener(this));
			 if (listView.getAdapter().isEmpty()) {
				 tipLayout.setVisibility(View.VISIBLE);
				 listView.setBackgroundColor(Color.TRANSPARENT);
				 } else {
					 tipLayout.setVisibility(View.GONE);
				 // The list background is restored only when rows exist; an empty result keeps it
				 // transparent.
				 listView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
				 }
		}
	}

	@Override
	public final Object getResult() {
		// Returns "" when the fetch throws, which onComplete treats as no data.
		String json = fetchCourses();
        return json;
	}
	
	private String fetchCourses(){
		// The term and login id are set on MyCourseTasks before getMyCourses, which is called with
		// no arguments.
		MyCourseTasks.setTerm(selectedXnxq);
		MyCourseTasks.setLoginId(UserSession
				.current.getLoginId());
		String json = "";
	        try {
	            json = MyCourseTasks.getMyCourses();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        return json;
	}
	
}
