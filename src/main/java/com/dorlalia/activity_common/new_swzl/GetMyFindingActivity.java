/*
 * Shows the signed-in user's own lost-item posts (type "0") or found-item posts (any other type),
 * as a searchable list with a category dropdown. onCreate builds the list from the JSON in the
 * "data" extra, and onNewIntent rebuilds it from a new "data" extra. The activity is its own
 * TaskCallback: getResult does the network fetch, and onComplete reads dataLoader's result. The
 * shared mode field decides whether a round fetches the whole list or one item's detail.
 * buildAdapter must run before attachSearchWatcher, because the watcher is built around the
 * current adapter.
 */
package com.dorlalia.activity_common.new_swzl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeImgTipAdapter;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.lostitem.LostItemCategories;
import com.dorlalia.service.lostitem.LostItemDetail;
import com.dorlalia.service.lostitem.LostItemList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMyFindingActivity extends Activity implements TaskCallback{
	 
	 static String TAG="GetMyFindingActivity";
	    private LinearLayout topArea;
	    private LinearLayout tipLayout;
	   private SpinnerView dropDown;
	   private EditText searchEdit;LoadingDialog dataLoader;Context context;
	   private ListSearchTextWatcher searchWatcher;
	   private String jsonData;ListView listView;
	   NoticeImgTipAdapter adapter;
	   private int defaultVisibility = View.GONE;
	   /**
	    * Category CodeItems filled by loadKinds and handed to the SpinnerView, so loadKinds must
	    * run before the spinner is built.
	    */
	   private List items = new ArrayList();
	   /**
	    * Key of a chosen row; only the part before the first "@" is sent when the detail is
	    * fetched.
	    */
	   String dmAndFlag;
	   private String kinds;
	   private String type;
	   /**
	    * "list" makes loadData fetch the list and onComplete rebind it; any other value fetches
	    * one item and opens the detail screen.
	    */
	   String mode = "list"; 
	   private JSONArray dataArray;

	   // Switches back to list mode with an empty adapter and reloads the list
	   static void reloadList(GetMyFindingActivity activity) {
		   activity.mode = "list";
		   ArrayList list = new ArrayList();
		   // An empty adapter clears the old rows while the new list is loading.
		   activity.adapter = new NoticeImgTipAdapter(activity, list, new GetMyFindingDetailClickListener(activity));
		   activity.listView.setAdapter(activity.adapter);
		   // A fresh LoadingDialog is made on each reload, with this activity passed as its
		   // callback.
		   activity.dataLoader = new LoadingDialog(activity.context, activity);
		   activity.dataLoader.showLoadingDialog();
	   }

	   /**
	    * Removes the previous watcher first so only one filter listens on searchEdit; a new
	    * watcher is needed because it holds the adapter current at call time.
	    */
	   private void attachSearchWatcher(){
		   if(searchWatcher!=null){
			   searchEdit.removeTextChangedListener(searchWatcher);
		   }
		   searchWatcher = new ListSearchTextWatcher(this, "PaginationImgTipAdapter", listView, adapter,new GetMyFindingDetailClickListener(this));
		   searchEdit.addTextChangedListener(searchWatcher);
	   }

	   /**
	    * Rebuilds items from the category JSON as CodeItem(dm, mc), both trimmed; a parse error is
	    * swallowed, leaving items empty or holding the entries parsed so far.
	    */
	   private String loadKinds(){
		   String ret = LostItemCategories.getCategories();
		   
		   CodeItem item;
		   items = new ArrayList();
			JSONArray rootArr;
			try {
				rootArr = new JSONArray(ret);
				if(rootArr.length()>0){
					for (int i = 0; i < rootArr.length(); i++) {
						JSONObject obj = rootArr.getJSONObject(i);
			            item = new CodeItem(obj.get("dm").toString().trim(),obj.get("mc").toString().trim());
						items.add(item);
					}
				}
			} catch (Exception e) {
			}
			
		   return ret;
	    }
	    
	    /**
	     * Maps each JSON object to a row: key dmAndFlag, title sqsj, status imageCount, remark the
	     * raw nr and subText a decoded nr; any failure, such as null jsonData or a missing key,
	     * falls back to an empty adapter so the tip layout shows.
	     */
	    private void buildAdapter(){
	    	 try {
	    		 	dataArray = new JSONArray(jsonData);
 	                int num = dataArray.length();
 	                List list = new ArrayList();
 	                for(int i=0;i<num;i++){
 	                	com.dorlalia.activity_common.bean.ListItem pItem = new com.dorlalia.activity_common.bean.ListItem();
 	                	pItem.setKey(dataArray.getJSONObject(i).getString("dmAndFlag").trim());
 	                	// Here %br% is dropped rather than turned into a line break, e.g.
 	                	// "a%br%b%lt%c%gt%" becomes "ab<c>".
 	                	pItem.setSubText(dataArray.getJSONObject(i).getString("nr").trim().replace("%br%", "").replace("%lt%", "<").replace("%gt%", ">").replace("%p%", " ").replace("%acute%", "'").replace("%sem%", "\""));
 	                	pItem.setTitle(dataArray.getJSONObject(i).getString("sqsj").trim());
 	                	pItem.setRemark(dataArray.getJSONObject(i).getString("nr").trim());
 	                	pItem.setStatus(dataArray.getJSONObject(i).getString("imageCount").trim());
 	                	list.add(pItem);
 	                } 
 	                
 	                adapter = new NoticeImgTipAdapter(this, list,new GetMyFindingDetailClickListener(this));
			} catch (Exception e) {
				e.printStackTrace();
				List list=new ArrayList();
				adapter = new NoticeImgTipAdapter(this, list,new GetMyFindingDetailClickListener(this));
			}
	    	
	    }
	    
	    
	    /** TaskCallback Start*/
		private String loadData() {
			String ret = "";
			if(mode.equals("list")){
				CodeItem kind_item = (CodeItem)dropDown.getValue();
				// Remembered so the detail screen can receive the category and pass it back.
				kinds=kind_item.getCode();
				LostItemList.setKinds(kind_item.getCode());
			     if("0".equals(type)){
			    	 try {
				    	 LostItemList.setType("0");
						LostItemList.setLoginId(UserSession.getLoginId());
						ret = LostItemList.getItemList();
			    	} catch (Exception e) {
						e.printStackTrace();ret="";
					}
			     }else{
			    	 try {
				    	 LostItemList.setType("1");
						LostItemList.setLoginId(UserSession.getLoginId());
						ret = LostItemList.getItemList();
			    	} catch (Exception e) {
						e.printStackTrace();
					}
			     }
			}else{
				 try {
					 LostItemDetail.setItemCode(dmAndFlag.split("@")[0]);
					 ret = LostItemDetail.getItemDetail();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return ret;
		}

		@Override
		public final Object getResult() {
			return loadData();
		}

		@Override
		public final void onComplete() {
			
			if(mode.equals("list")){
				if(dataLoader.getResult().toString().trim()==null){
					tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);  
			        tipLayout.setVisibility(View.VISIBLE); 
					listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
					listView.setBackgroundColor(Color.TRANSPARENT);
				}else{
					// List mode: the trimmed reply replaces jsonData, then the adapter and search
					// watcher are rebuilt in that order.
					jsonData = dataLoader.getResult().toString().trim();
					buildAdapter();
					attachSearchWatcher();
					listView.setAdapter(adapter);
					// An empty result hides the search box and shows the tip instead.
					if(listView.getAdapter().isEmpty()){
						tipLayout.setVisibility(View.VISIBLE);  
						listView.setBackgroundColor(Color.TRANSPARENT);
						searchEdit.setVisibility(View.GONE);
					}else{
						tipLayout.setVisibility(View.GONE);
						searchEdit.setVisibility(View.VISIBLE);
					}
				}
			}else{
				// Detail mode forwards the key, the original type, the raw detail reply and the
				// current category.
				final  Intent intent = new Intent(this,GetMyFindingDetailActivity.class);
				intent.putExtra("dmAndFlag", dmAndFlag);
				intent.putExtra("type", getIntent().getStringExtra("type").trim());
				intent.putExtra("data", dataLoader.getResult().toString());
				intent.putExtra("kinds", kinds);
				AppUtils2.openActivityOrAlert(this, intent);
			}
		}
	    
		/** TaskCallback End*/
		
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        context = this;
	        // Registers this screen on LoginActivity's shared activity stack.
	        LoginActivity.activityStack.add(GetMyFindingActivity.this);
	        setContentView(R.layout.new_drop_down_listview_noboader_seacher); 
	        // The "type" extra must be present: "0" selects lost-item posts and "1" found-item
	        // posts.
	        type = getIntent().getStringExtra("type").trim();
	        if("0".equals(type)){
	        	this.setTitle("我的遗失信息");
	        }else if("1".equals(type)){
	        	this.setTitle("我的招领信息");
	        }
	        // Without a "data" extra only the tip is shown; no spinner, adapter or search box is
	        // set up.
	        if(getIntent().getStringExtra("data")==null){
	        	tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);  
		        tipLayout.setVisibility(View.VISIBLE); 
				listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
				listView.setBackgroundColor(Color.TRANSPARENT);
	        }else{
	           loadKinds();  	   
	           String data = getIntent().getStringExtra("data");
		       jsonData=data;
		       //类型设定 筛选item
		        topArea 				= (LinearLayout) findViewById(R.id.jiaocai_topArea);
		        GetMyFindingNotifyCallback callBack = new GetMyFindingNotifyCallback(this);
				// The spinner starts at index 0, so the first category is selected initially;
				// selection changes go to GetMyFindingNotifyCallback.
				dropDown = new SpinnerView(this, items, 0, callBack, "类型");
				LayoutParams llParams = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
				topArea.addView(dropDown.getRootView(),llParams);  
		       
		        listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
		        tipLayout=(LinearLayout)findViewById(R.id.jiaocai_tip);   
		        searchEdit  = (EditText)findViewById(R.id.txl_ck_seacher);
			    buildAdapter();
			    attachSearchWatcher();
				listView.setAdapter(adapter);
				if(listView.getAdapter().isEmpty()){
					tipLayout.setVisibility(View.VISIBLE);  
					listView.setBackgroundColor(Color.TRANSPARENT);
					searchEdit.setVisibility(View.GONE);
				}else{
					tipLayout.setVisibility(View.GONE);
					searchEdit.setVisibility(View.VISIBLE);
				}
				
		       
	        }
	        
	    }
		@Override 
		protected void onNewIntent(Intent intent) { 
			super.onNewIntent(intent);
			String data = intent.getStringExtra("data");
			jsonData=data;
			if(searchEdit==null){
				searchEdit  = (EditText)findViewById(R.id.txl_ck_seacher);
			}
			buildAdapter();
		    attachSearchWatcher();
			listView.setAdapter(adapter);
			if(listView.getAdapter().isEmpty()){
				tipLayout.setVisibility(View.VISIBLE);  
				listView.setBackgroundColor(Color.TRANSPARENT);
				searchEdit.setVisibility(View.GONE);
			}else{
				tipLayout.setVisibility(View.GONE);
				searchEdit.setVisibility(View.VISIBLE);
			}
		}
	 
	    
}
