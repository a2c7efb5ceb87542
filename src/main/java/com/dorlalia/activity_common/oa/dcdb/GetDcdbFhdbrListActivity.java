/*
 * Shows a searchable list of supervision records passed in as a JSON string under the "data"
 * extra, and navigates away once a loading step completes. onCreate parses the extra through
 * buildAdapter into one adapter that the list view and the search watcher share. getResult and
 * onComplete branch on the action field: "fh", set by the back key, returns to the home screen,
 * and any other value fetches the detail for itemCode and opens the detail screen.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.service.supervision.FhdbrDetailService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetDcdbFhdbrListActivity extends KingoActivity {
	private ListView listView;
	static String TAG = "GetDcdbJbListActivity";
	LoadingDialog loader;
	String action;
	private int defaultFlag = 8;
	
	String itemCode;
	
    private LinearLayout tipLayout;
    private EditText searchBox;

	private String rawData;
	
	/**
	 * Built once by buildAdapter and handed to both the list view and the search watcher, so both
	 * work on the same rows.
	 */
	private BaseAdapter adapter;
	private JSONArray dataArray;
	
	/**
	 * Reads the "data" extra again instead of the rawData field, so it uses whatever intent is
	 * current. For example, [{"dm":" 7 ","title":"T","dbr":"D"}] gives one row with key "7", title
	 * "D", and "T" as both sub text and remark.
	 */
	private void buildAdapter() {
		
        try {
        	String rawData = getIntent().getStringExtra("data");
            dataArray = new JSONArray(rawData);
            int dataCount = dataArray.length();
            List list = new ArrayList(); 
            for(int i=0;i<dataCount;i++) {
                ListItem item = new ListItem();
                // Each element must be an object with string keys "dm", "title" and "dbr". A
                // missing key throws and sends control to the catch block.
                item.setKey(dataArray.getJSONObject(i).getString("dm").trim());
                item.setSubText(dataArray.getJSONObject(i).getString("title").trim()); 
                item.setRemark(dataArray.getJSONObject(i).getString("title").trim());                 
                item.setTitle(dataArray.getJSONObject(i).getString("dbr").trim());  
                list.add(item);
            }  
                           
            adapter = new NoticeHtmlListAdapter(
                    this, list,
                    new FhdbrItemListener(this)
                );
            
        } catch (Exception e) {
            // Any failure, including a null extra or a bad entry halfway through, throws away
            // every row parsed so far and leaves an adapter with no rows.
            e.printStackTrace();
            List list = new ArrayList();            
            adapter = new NoticeHtmlListAdapter(
                    this, list,
                    new FhdbrItemListener(this)
                );
        }
        
	}
	
    @Override
	public final Object getResult() {
		// Stays empty when action is "fh" or when the fetch throws, so onComplete then passes an
		// empty string on.
		String result = "";
		if(!action.equals("fh")){
			// The service takes its inputs through static setters, so both must be set before
			// fetchFhdbrDetail is called.
			FhdbrDetailService.setLoginId(UserSession.getLoginId());
			FhdbrDetailService.setDm(itemCode);
			try {
				result = FhdbrDetailService.fetchFhdbrDetail();
			} catch (Exception e) {			
				e.printStackTrace();
			}
		}
		return result;
	}
    
    
    @Override
	public final void onComplete() {
    	// The back path closes this screen first and then opens the home screen with the loader's
    	// result as its "data".
    	if(action.equals("fh")){
    		finish();
			Intent _intent = new Intent(GetDcdbFhdbrListActivity.this, GetDcdbHomeActivity.class);
			_intent.putExtra("data", loader.getResult().toString());  
			startActivity(_intent);
    		
    	}else{
			// The detail screen gets the selected code as "dm" and the fetched text as "data".
			// This screen then finishes.
			Intent _intent = new Intent(this, GetDcdbFhdbrDetailActivity.class); 
			_intent.putExtra("dm",itemCode);
			_intent.putExtra("data", loader.getResult().toString());
			AppUtils2.openActivityOrAlert(this, _intent);
			finish();
    	}

	}
    
	/**
	 * Marks the pending load as a return and shows a fresh loading dialog. onComplete later reads
	 * the result from this loader.
	 */
	final void setReturnAction(){
		action = "fh";
		loader = new LoadingDialog(GetDcdbFhdbrListActivity.this);
		loader.showLoadingDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginActivity.activityStack.add(GetDcdbFhdbrListActivity.this);
		titleView.setText("返回督办人列表");
		backButton.setOnClickListener(new FhdbrBackListener(GetDcdbFhdbrListActivity.this));
		titleLayout.setOnClickListener(new FhdbrSearchListener(GetDcdbFhdbrListActivity.this));

		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
        // With no "data" extra, only the tip is shown. No adapter is set, and the search box is
        // never looked up.
        if (getIntent().getStringExtra("data") == null) {
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            tipLayout.setVisibility(View.VISIBLE);
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
            listView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            String postResult = getIntent().getStringExtra("data");             
            rawData = postResult;             
            listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);            
            tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
            searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
            
            buildAdapter();
            // The watcher receives the same adapter and its own item listener, so filtered rows
            // react to taps the same way as the full list.
            searchBox.addTextChangedListener(new ListSearchTextWatcher(
            		GetDcdbFhdbrListActivity.this, "PaginationAdapter2", listView, adapter,new FhdbrItemListener(GetDcdbFhdbrListActivity.this)
            ));
            listView.setAdapter(adapter); 
            // An empty list, including the fallback from a parse failure, shows the tip and hides
            // the search box.
            if (listView.getAdapter().isEmpty()) {
                tipLayout.setVisibility(View.VISIBLE);
                listView.setBackgroundColor(Color.TRANSPARENT);
                searchBox.setVisibility(View.GONE);
            } else {
                tipLayout.setVisibility(View.GONE);
                searchBox.setVisibility(View.VISIBLE);
            }
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down half of a back press starts the return. The event is still passed to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			setReturnAction();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new extras.
		setIntent(intent);
	}

}
