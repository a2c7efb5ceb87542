/*
 * Shows a teacher's course adjustment list, parsed from the single "data" string extra, as a
 * searchable stack of cards. onCreate sets up the views and a FilterWatcher that holds a
 * TeaTiaokeReloader, then calls renderTable. renderTable rebuilds the table from dataJson and the
 * current search text. For each matching "tkxx" entry it adds one InfoHeaderTableBuilder whose
 * header has three lines, the third being the "skbh" value, along with a TeaTiaokeDataLoader for
 * that entry.
 */
package com.dorlalia.activity_common.new_wdjx.new_tiaoke;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调课信息列表（含上课班号）
 *
 */
public class TeaTiaokeInfoActivity extends KingoActivity {
    private static String TAG = "TeaTiaokeInfoActivity";

    /**
     * These are left package-private for the loader classes in this package.
     */
    List rows;
    List keys;
    List headers;
    int rowCount = 0;
    
    private LinearLayout tipLayout;
    private TableLayout tableLayout;
    private EditText searchEdit;
    private String dataJson="";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_wdjx_jiaocai_noboader);
        titleView.setText("\u8bfe\u7a0b\u8c03\u6574\u4fe1\u606f");
        
        // Unlike the student screen, this reads a plain string extra rather than a list. A null
        // extra shows only the tip and leaves tableLayout and searchEdit unset, so renderTable is
        // never reached on that path.
        if(getIntent().getStringExtra("data")==null){
        	tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
        	tipLayout.setVisibility(View.VISIBLE);
        }else{
        	if (getIntent().getStringExtra("data") != null)
        		dataJson = getIntent().getStringExtra("data");
	        findViewById(R.id.jiaocai_topArea);
	        tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);  
	        tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
	        searchEdit = (EditText) findViewById(R.id.txl_ck_seacher);
	        searchEdit.setVisibility(View.VISIBLE);
	        searchEdit.setHint("\u8bf7\u8f93\u5165\u8bfe\u7a0b\u5173\u952e\u8bcd");
	        // The watcher gets the same tableLayout that renderTable clears and refills.
	        searchEdit.addTextChangedListener(new FilterWatcher(this,tableLayout,new TeaTiaokeReloader(this)));
	        
	        renderTable();
        }

    }
    
    /**
     * 按搜索关键词渲染调课信息列表
     * 
     */
    void renderTable() {
        tableLayout.removeAllViews();
        tableLayout.setBackgroundColor(Color.TRANSPARENT);
        
        Map<String,Object> keywords = new HashMap<>();
        // An empty or whitespace-only extra still passes onCreate's null check, so it is caught
        // here and the tip is shown.
        if(dataJson==null||dataJson.trim().equals("")){
        	tipLayout.setVisibility(View.VISIBLE);
        }else{
	        tipLayout.setVisibility(View.GONE);
	        try {
	        	String keyWord="";  
	            // An empty search box leaves keyWord as "", which matches every entry.
	            if (searchEdit != null && !searchEdit.getText().toString().equals("")){  
	                keyWord = searchEdit.getText().toString();  
	            }
	            
        		JSONObject jsonobj = new JSONObject(dataJson);
	            JSONArray jsonArray = jsonobj.getJSONArray("tkxx");
	        		           
	            if ((jsonArray != null) & (jsonArray.length() != 0)) {
	            	JSONObject rowList = null;
	                for (int i = 0; i < jsonArray.length(); i++) {
	                	rowList = jsonArray.getJSONObject(i);
	                	// The match is a case-sensitive substring test on "kc". For example,
	                	// "Math" matches "Applied Math" but not "applied math".
	                	if(keyWord.equals("")||rowList.getString("kc").contains(keyWord)){
	                		ArrayList rows = new ArrayList<>();
		                	Map<String,String> row1 = new HashMap<>();
		                	row1.put("\u8bfe\u7a0b\u540d\u79f0:",rowList.getString("kc")+"");
		    				Map<String,String> row2 = new HashMap<>();
		    				row2.put("\u8c03\u8bfe\u65e5\u671f:",rowList.getString("tkrq")+"  "+rowList.getString("tklx"));    			
		    				Map<String,String> row3 = new HashMap<>();
		    				// A missing "skbh" throws here and stops rendering, even if "kc",
		    				// "tkrq" and "tklx" are present.
		    				row3.put("\u4e0a\u8bfe\u73ed\u53f7:",rowList.getString("skbh")+"");
		    				rows.add(row1);
		                	rows.add(row2);
		    				rows.add(row3);
		    				// Each matching entry gets its own builder and its own loader built
		    				// from that entry's JSON object.
		    				new InfoHeaderTableBuilder(this, tableLayout, new TeaTiaokeDataLoader(this,rowList) ,rows);
	                	}               	
	                }
	            }
	        } catch (JSONException e) {
	            // Cards built before the failing entry stay in the table. The loop does not go on
	            // to later entries.
	            e.printStackTrace();
	        }
        }
    }
}
