/*
 * Screen that shows the schedule-adjustment list it receives as a JSON string in the data intent
 * extra. onCreate reads the flag field from that string, gives the search box a FilterWatcher
 * holding a TiaoKeReloader, and calls loadCourses. loadCourses builds the table through
 * ScheduleTableBuilder with a TiaoKeDataLoader, which parses dataJson. TiaoKeReloader's onRefresh
 * calls loadCourses again. returnToList shows a LoadingDialog, getResult fetches a fresh list
 * through ScheduleAdjustList.query, and onComplete restarts this activity with that list and
 * finishes the current one.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.ScheduleTableBuilder;
import com.dorlalia.service.evaluation.ScheduleAdjustList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调课列表
 *
 */
public class TiaoKeActivity extends KingoActivity {
    private static String TAG = "TiaoKeActivity";

    private LoadingDialog dataHelper;
    /**
     * Raw JSON from the data extra. TiaoKeDataLoader parses it again on every load, so it must be
     * set before loadCourses runs.
     */
    String dataJson;
    
    
    private TableLayout tableLayout;
    private EditText searchEdit;
    private LinearLayout tipLayout;
    /**
     * Starts as "1" and stays "1" if the data cannot be parsed.
     */
    private String flag="1";
    private String mode="detail";
    
    
    /**
     * Any exception from the query is printed and swallowed, and the initial empty string is
     * returned.
     */
    private static String loadData(){
 		String result="";
 		try {
 			
 			result=ScheduleAdjustList.query();   		
 			
 		} catch (Exception e) {
 			e.printStackTrace();
 		}
 		return result;
 	}
	@Override
	public final void onComplete() {
		Intent intent = new Intent(this, TiaoKeActivity.class);
        intent.putExtra("data", dataHelper.getResult().toString());
        AppUtils2.openActivityOrAlert(this, intent);
        this.finish();
	}
	
	@Override
	public final Object getResult() {
		return loadData();
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("\u8c03\u8bfe\u7533\u8bf7");
        
        setContentView(R.layout.new_wdjx_tiaokeshengqing);
        // Without a data extra only the tip layout is shown. tableLayout and searchEdit stay null,
        // and loadCourses is never called from here.
        if(getIntent().getStringExtra("data")==null){
        	tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
        }else{
        	dataJson = getIntent().getStringExtra("data");
            try {
                JSONObject object = new JSONObject(dataJson);
                // A malformed string or a missing flag is only printed. flag keeps its default of
                // "1", so the table is still built.
                flag = object.getString("flag");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            findViewById(R.id.jiaocai_topArea);
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
            searchEdit = (EditText) findViewById(R.id.txl_ck_seacher);
            searchEdit.setVisibility(View.VISIBLE);
            searchEdit.setHint("\u8bf7\u8f93\u5165\u8bfe\u7a0b\u5173\u952e\u8bcd");
            // The reloader lets the watcher call back into loadCourses, which reads the search
            // text again.
            searchEdit.addTextChangedListener(new FilterWatcher(this,tableLayout,new TiaoKeReloader(this)));
            loadCourses();
        }

    }
    
    /**
     * 获取课表信息
     */
    public final void loadCourses() {
        
        // Any other flag value skips the builder entirely, and the check below then decides on the
        // tip alone.
        if (flag.trim().equals("1")) {
            final Map<String, String> keywords = new HashMap<>();
            keywords.put("\u8c03\u8bfe\u4fe1\u606f\u5217\u8868:", "");
            String keyWord="";  
            // An empty search box leaves the keyword empty, and it is passed to the builder as is.
            if (searchEdit != null && !searchEdit.getText().toString().equals("")){  
                keyWord = searchEdit.getText().toString();  
            }
            new ScheduleTableBuilder(this, tableLayout, new TiaoKeDataLoader(this),
                    keywords,keyWord);
        }
        // Checked straight after the builder's constructor returns, so it reflects whatever rows
        // the table holds at that moment.
        if (tableLayout.getChildCount() == 0) {
            tipLayout.setVisibility(View.VISIBLE);
            tableLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * The LoadingDialog kept in dataHelper is the one onComplete later reads the fetched list
     * from.
     */
    public final void returnToList() {
    	mode="fh";
    	dataHelper = new LoadingDialog(TiaoKeActivity.this);
    	dataHelper.showLoadingDialog();
    }
}
