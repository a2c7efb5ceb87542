/*
 * Shows the supervision home menu and sends the user on to one of its lists. onCreate sets action
 * to the summary value and shows the loading dialog. getResult runs fetchByAction, which calls the
 * service that matches action, and onComplete reads the loader's result. For the summary action,
 * onComplete writes the pending counts into a fixed five-entry menu and binds it through
 * buildMenu. For any other action, it opens the matching list activity with the response as the
 * "data" extra and then finishes itself.
 */
package com.dorlalia.activity_common.oa.dcdb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NotifyFullAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.service.supervision.FhdbrService;
import com.dorlalia.service.supervision.JbclService;
import com.dorlalia.service.supervision.LdyjService;
import com.dorlalia.service.supervision.SsdjbService;
import com.dorlalia.service.supervision.SummaryService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDcdbHomeActivity extends KingoActivity{
	private List items = new ArrayList();
	String lastResult = "";
	/**
	 * Chooses both the service that fetchByAction calls and the branch that onComplete takes.
	 */
	String action = "";
	LoadingDialog loader;
	
	private NotifyFullAdapter menuAdapter;
	
	private DynamicListView menuListView;
	
	private ListView listView;

	private String pageIndex = "1";

	private static String TAG = "GetDcdbHomeActivity";
	private LinearLayout emptyTip;
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_drop_down_listview_noboader_seacher);
		context = GetDcdbHomeActivity.this;
		titleView.setText("督查督办");

		// Starting with the summary action means the first load fetches the counts that onComplete
		// writes into the menu.
		action = "action-list-num";
		loader = new LoadingDialog(context);
		loader.showLoadingDialog();	

	}


	/**
	 * Returns the raw response of the service chosen by action. It returns an empty string when
	 * action matches none of the five values, or when the call throws a JSON or I/O error, which
	 * is only printed.
	 */
	private String fetchByAction() {
		String result = "";
		if(action.equals("action-list-jb")){
			try {
				result = JbclService.fetchJbcl();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
						
		}else if(action.equals("action-list-fhdbr")){
			try {
				result = FhdbrService.fetchFhdbr();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
						
		}else if(action.equals("action-list-ldyj")){
			try {
				result = LdyjService.fetchLdyj();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
						
		}else if(action.equals("action-list-ssdjb")){
			try {
				result = SsdjbService.fetchSsdjb();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
						
		}else if(action.equals("action-list-num")){
			try {
				result = SummaryService.fetchSummary();

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
						
		}

		
		return result;
	}
	
	/**
	 * Turns a JSON array into the menu adapter: dm becomes the key, title fills both the sub-text
	 * and the remark, sj becomes the title and flag becomes the status. An entry that lacks one of
	 * these keys is skipped. Text that is not a JSON array gives an empty adapter, so menuAdapter
	 * is always set after this call.
	 */
	private void buildMenu(String strResponse){
		try {	
			 	JSONArray jsonList = new JSONArray(strResponse);
			 	List menuitems = new ArrayList();
	            if (jsonList.length()>0) {
		            for (int i = 0; i < jsonList.length(); i++) {
		                try {
		                	JSONObject jsonObj = jsonList.getJSONObject(i);
		                    ListItem item = new ListItem();
		                    item.setKey(jsonList.getJSONObject(i).getString("dm").trim());                    
		                    item.setSubText(jsonList.getJSONObject(i).getString("title").trim());   
		                    item.setRemark(jsonList.getJSONObject(i).getString("title").trim());                    
		                    item.setTitle(jsonList.getJSONObject(i).getString("sj").trim());  
		                    item.setStatus(jsonList.getJSONObject(i).getString("flag").trim());  
		                    menuitems.add(item);
		                } catch (JSONException ee) {
		                    ee.printStackTrace();
		                }
		            }
	
	
	            }
	           
	
	
	            menuAdapter = new NotifyFullAdapter(this, menuitems,
	                    new MenuItemListener(GetDcdbHomeActivity.this));
	           
	
	        } catch (JSONException e) {
	            e.printStackTrace();
	            List menuitems = new ArrayList();            
	            menuAdapter = new NotifyFullAdapter(this, menuitems,
	                    new MenuItemListener(GetDcdbHomeActivity.this));
	        }
	}
	@Override
	public final void onComplete() {
		if(action.equals("action-list-num")){
			String strResponse_tmp = (String) loader.getResult();
			// Fixed five-entry menu. Three entries carry $-placeholders in sj that are replaced
			// below with the pending counts; the other two keep an empty sj.
			String strResponse = "[{'title':'新增督办','dm':'01','sj':'','flag':''},"+
			"{'title':'接办处理','dm':'02','sj':'$jbcl','flag':''},"+
			"{'title':'返回督办人','dm':'03','sj':'$fhdb','flag':''},"+
			"{'title':'领导意见','dm':'04','sj':'$ldyj','flag':''},"+			
			"{'title':'督办单送收登记表','dm':'05','sj':'','flag':''}]";
			String jbcl = "";
			String fhdb = "";
			String ldyj = "";
			// Counts come only from the first object of the summary response. getString throws on
			// a missing key, so if the response is empty, is not an array, or lacks a key, every
			// count not yet read stays empty.
			try {
				JSONArray jsonList = new JSONArray(strResponse_tmp);				
				if(jsonList.length()>0){
					JSONObject jsonObj = jsonList.getJSONObject(0);
					jbcl = jsonObj.getString("jbcl");
					fhdb = jsonObj.getString("fhdb");
					ldyj = jsonObj.getString("ldyj");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A count is shown only when it is non-empty and not "0". For example, "3" becomes
			// "3条信息", while "0" or an empty value clears the placeholder, so that entry shows no
			// count.
			if(jbcl!=null && !jbcl.equals("") && !jbcl.trim().equals("0")){
				jbcl = jbcl+"条信息";
			}else{
				jbcl = "";
			}
			if(fhdb!=null && !fhdb.equals("") && !fhdb.trim().equals("0")){
				fhdb = fhdb+"条信息";
			}else{
				fhdb = "";
			}
			if(ldyj!=null && !ldyj.equals("") && !ldyj.trim().equals("0")){
				ldyj = ldyj+"条信息";
			}else{
				ldyj = "";
			}
			
			// String.replace swaps literal text, so the $ needs no escaping.
			strResponse = strResponse.replace("$jbcl", jbcl);
			strResponse = strResponse.replace("$fhdb", fhdb);
			strResponse = strResponse.replace("$ldyj", ldyj);
			// The views are looked up here rather than in onCreate, so listView, menuListView and
			// emptyTip are set only after a summary load has completed.
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView); 
			menuListView = (DynamicListView) findViewById(R.id.xListViewDropdownlistListView2);
			menuListView.init();
			emptyTip = (LinearLayout) findViewById(R.id.jiaocai_tip);      
			
        	buildMenu(strResponse);
        	
			listView.setAdapter(menuAdapter);
            // The empty tip is shown and the list made transparent only when buildMenu produced no
            // entries.
            if (listView.getAdapter().isEmpty()) {
            	emptyTip.setVisibility(View.VISIBLE);
                listView.setBackgroundColor(Color.TRANSPARENT);
            } else { 
            	emptyTip.setVisibility(View.GONE);
            }
			
		}else{
			String strResponse_tmp = (String) loader.getResult();
			// A null, empty or "0" response returns here without opening a list or finishing, so
			// the user stays on the current screen.
			if(strResponse_tmp==null||strResponse_tmp.equals("") || strResponse_tmp.trim().equals("0")){
				return;
			}
			
			// Each list action opens its own list activity and passes the raw response as the
			// "data" string extra. The activity is finished afterwards even if action matched none
			// of these branches.
			if(action.equals("action-list-jb")){
				Intent _intent = new Intent(context, GetDcdbJbListActivity.class); 
				_intent.putExtra("data",strResponse_tmp);
				AppUtils2.openActivityOrAlert((Activity) context, _intent);					
			}else if(action.equals("action-list-fhdbr")){
				Intent _intent = new Intent(context, GetDcdbFhdbrListActivity.class); 
				_intent.putExtra("data",strResponse_tmp);
				AppUtils2.openActivityOrAlert((Activity) context, _intent);					
			}else if(action.equals("action-list-ldyj")){
				Intent _intent = new Intent(context, GetDcdbLdyjListActivity.class); 
				_intent.putExtra("data",strResponse_tmp);
				AppUtils2.openActivityOrAlert((Activity) context, _intent);		
			}else if(action.equals("action-list-ssdjb")){
				Intent _intent = new Intent(context, GetDcdbSsDjbListActivity.class); 
				_intent.putExtra("data",strResponse_tmp);
				AppUtils2.openActivityOrAlert((Activity) context, _intent);			
			} 
		
			((Activity) context).finish();
		}

	}

	@Override
	public final Object getResult() {
		return fetchByAction();
	}
	
}
