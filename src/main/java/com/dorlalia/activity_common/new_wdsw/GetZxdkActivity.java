/*
 * Shows student-loan records passed as a JSON array string in the "data" Intent extra. Without the
 * extra, only the tip layout is shown. With it, each array element gets its own LoanInfoLoader and
 * FilteredTableBuilder, all aimed at the same TableLayout. The tip is then shown or hidden
 * depending on whether the table ended up with any child views.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZxdkActivity extends KingoActivity {

	private static String TAG = "GetZxdkActivity";
	private LinearLayout tipLayout;
	
	List dataRows; 
	List<String> columnKeys;
	List<String> columnTitles;
	private String dataJson = "";
    
	private TableLayout tableLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai_noboader);
		titleView.setText("助学贷款");
		if(this.getIntent().getStringExtra("data")==null){
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		}else{
			dataJson = this.getIntent().getStringExtra("data");
			findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
			// Clearing first means the child count checked below reflects only what this pass
			// added.
			tableLayout.removeAllViews();
			tableLayout.setBackgroundColor(Color.TRANSPARENT);
			try {
				JSONArray bookjson = new JSONArray(dataJson);
				if((bookjson.length()!=0) & true){
			    	 for (int i = 0; i < bookjson.length(); i++) {
			    		 JSONObject item = null;
			    		 item= bookjson.getJSONObject(i);
			    		 final ArrayList columns=new ArrayList();
			    		 LoanInfoLoader listener=new LoanInfoLoader(this,item);
						  FilteredTableBuilder ftb=new FilteredTableBuilder(
								  this,
								  tableLayout,
								  listener,
								  null,
								  columns);
			    	 }
					 
		        }
			} catch (JSONException e1) {
				// A malformed string is only logged. The child-count check below still runs, so a
				// table left empty shows the tip.
				e1.printStackTrace();
			}
			if (tableLayout.getChildCount() == 0) {
				tipLayout.setVisibility(View.VISIBLE);
			} else {
				tipLayout.setVisibility(View.GONE);
			}
		}
	}
}
