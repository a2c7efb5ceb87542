/*
 * Lists the teaching classes passed in as comma-separated names and, once one is chosen, looks up
 * its administrative classes and opens SkbjDetailActivity with the reply. onCreate turns the skbj
 * names into rows keyed by their position. selectedSkbjdm holds such a position as a string, and
 * both loadSkbhData and onComplete use it to pick the matching entry from the parallel skbjdm code
 * list. getResult and onComplete are the TaskCallback pair: getResult produces the lookup text and
 * onComplete forwards dataLoader's result.
 */
package com.dorlalia.activity_common.new_wdjx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.service.evaluation.ClassesByTeachingClass;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public class GetSkbhActivity extends KingoActivity implements TaskCallback {
	private static String logTag = GetSkbhActivity.class.getSimpleName();
	private LinearLayout tipLayout;
	private ListView listView;
	private BaseAdapter adapter;
	LoadingDialog dataLoader;
	private String skbjNames="";
	private String skbjdmCodes="";
	private String xnxqTerm="";
	private String courseCode="";
	private String year = "";
	private String term = "";
	String selectedSkbjdm;
	private String loadSkbhData() {
		String ret="";
		try{
			// Codes are matched to names by position, so skbjdm must list them in the same order
			// as skbj; e.g. codes "A01,A02" with selectedSkbjdm "1" pick "A02".
			String skbjdm[]=skbjdmCodes.split(",");//array of teaching class codes
	        // the selected list position picks the matching class code
	        int index=Integer.valueOf(selectedSkbjdm);
	        String skbj =  skbjdm[index];
	        // The setters are static, so these values live on ClassesByTeachingClass itself and
	        // are set right before getAdminClasses; any exception, including a bad index, leaves
	        // ret as the empty string.
	        ClassesByTeachingClass.setYear(this.year);
	        ClassesByTeachingClass.setTerm(this.term);
			ClassesByTeachingClass.setTeachingClassCode(skbj);
			ret=ClassesByTeachingClass.getAdminClasses();
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	@Override
	public final void onComplete() {
		Intent toRun = new Intent(this,
				SkbjDetailActivity.class);
		toRun.putExtra("data", dataLoader.getResult().toString());
		toRun.putExtra("xnxq", xnxqTerm);
		toRun.putExtra("kcdm", courseCode);
		// Passes only the single chosen code, so the detail screen's loop over skbjdm runs once.
		toRun.putExtra("skbjdm", skbjdmCodes.split(",")[Integer.valueOf(selectedSkbjdm)]);
		AppUtils2.openActivityOrAlert(this, toRun);
	}
	
	@Override
	public final Object getResult()
	{
		return loadSkbhData();
	}
	
	/**
	 * func:create view
	 * param None
	 * return void
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(this);
		titleView.setText("上课班号");

	    setContentView(R.layout.new_drop_down_listview_noboader);
		skbjNames=getIntent().getStringExtra("skbj");
		skbjdmCodes=getIntent().getStringExtra("skbjdm");
		xnxqTerm=getIntent().getStringExtra("xnxq");
		courseCode=getIntent().getStringExtra("kcdm");
		// xnxq starts with a four-character year followed by the term, e.g. "20231" gives year
		// "2023" and term "1".
		year = xnxqTerm.substring(0, 4);
	    term = xnxqTerm.substring(4);
	    View topArea=findViewById(R.id.jiaocai_topArea);
	    tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		listView=(ListView)findViewById(R.id.xListViewDropdownlistListView);
		// An empty skbj string still splits into one empty name, giving one blank row rather than
		// an empty list.
		String[] skbjs =skbjNames.split(",");
		int updateCount=skbjs.length;
		
		List<ListItem> dataItems=new ArrayList<ListItem>();
        for(int i=0; i<updateCount; i++){
        	ListItem item=new ListItem();
        	// The key is the row's position, the same index later parsed from selectedSkbjdm.
        	item.setKey(i+"");
	        item.setSubText("");
	        item.setTitle(skbjs[i]);
	        dataItems.add(item);
        }
        adapter=new NoticeOneLineAdapter(this,dataItems, new  SkbhSelectListener(this));
        listView.setAdapter(adapter);

        if (listView.getAdapter().isEmpty()) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}
	}
}
