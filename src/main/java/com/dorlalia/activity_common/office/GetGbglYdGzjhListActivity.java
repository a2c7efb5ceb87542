/*
 * Lists monthly work-plan submissions in a DynamicListView. onCreate readies the list, registers
 * this activity for both refresh and load-more callbacks, and shows a LoadingDialog. getResult
 * delegates to requestData, which returns JSON text according to NetworkClient.loginState, and
 * onComplete passes the loader's result to parseItems. parseItems rebuilds items, the list shared
 * with NestedListAdapter, turning each resultSet record into one row of five text fields and two
 * buttons, and toggles the empty tip. check routes list callbacks either to the handler or to a
 * new thread running GetGbglYdGzjhListRefreshTask.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NestedListAdapter;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;
import com.dorlalia.net.crypto.CryptoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglYdGzjhListActivity extends KingoActivity implements OnClickListener,ChangeCallback,TaskCallback{

    String logTag = "GetGbglYdGzjhListActivity";
    private Context context;
    private LinearLayout tipLayout;
    /**
     * One inner list per displayed row; each map inside describes one field or button of that row.
     */
    private List <List<HashMap<String, String>>> items=new ArrayList <List<HashMap<String, String>>>();
    private String action;
    private LoadingDialog dataLoader;
    NestedListAdapter adapter;
    DynamicListView listView;
    String pageNo="1";
    String keyword="";
    private String responseJson = "";

	String selectedValue;

    /**
     * Created with the activity; check(true) sends it message 0.
     */
    Handler handler = new GbglYdListHandler(this);
    
	final String requestData() {
        // responseJson is reset first so it never keeps an earlier response if this method fails
        // part way.
        responseJson = "";
        String sessionId =UserSession.current.getLoginId();
    	String KEY = sessionId + "KEY_SUFFIX_PLACEHOLDER";
    	String encrpKey = "";
		try {
			// Any encryption exception is caught and leaves encrpKey as an empty string.
			encrpKey = CryptoUtil.encrypt(KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String data="";
        // When loginState is "0" the data is empty, so in parseItems new JSONObject("") throws,
        // the catch builds an adapter over the cleared items, and the tip is shown.
        if(NetworkClient.loginState.equals("0")){
            data="";
        }else{
            data="{'resultSet':[{'nf':'2014','yf':'01', 'tjsj':'2014-03-04 10:06', 'shzt':'已通过', 'shsj':'2014-03-10 10:00'}]}";
        }
        responseJson=data;
        return data;
    
    }

	void parseItems(String data){  
        items.clear();
        try {
            // CR and LF are swapped for marker strings before parsing; only shzt has them turned
            // back, at the line that builds shzt.
            data=data.replace("\r", "eiodgeiiogjjdogefidifgi");
            data=data.replace("\n", "ieoosjiej9e0gj9e99eute9");
            JSONObject object=new JSONObject(data);
            JSONArray array=object.getJSONArray("resultSet");
            // An empty resultSet adds no rows, but an adapter is still built below, so the tip is
            // shown.
            if(array!=null && array.length()>0){
                for(int i=0;i<array.length();i++){
                    // A record missing any of nf, yf, tjsj, shzt or shsj throws here; its partial
                    // row is discarded and later records are still processed.
                    try {
                        List<HashMap<String, String>> rowContainer=new ArrayList<HashMap<String,String>>();
                        array.getJSONObject(i);
                        HashMap<String, String> field=new HashMap<String, String>();
                        field.put("lable", "年份:");
                        // The tag is a field prefix, "#" and items.size(), which equals this row's
                        // index because the row is added only after all its fields; e.g. the first
                        // kept row gets et_nf#0 and a later row skipped by an error does not use
                        // up an index.
                        field.put("value_tag", "et_nf"+"#"+items.size());
                        field.put("value_type", "TextView");
                        field.put("control_value", array.getJSONObject(i).getString("nf").trim());
                        rowContainer.add(field);
                        
                        HashMap<String, String> field2=new HashMap<String, String>();
                        field2.put("lable", "月份:");
                        field2.put("value_tag", "et_yf"+"#"+items.size());
                        field2.put("value_type", "TextView");
                        field2.put("control_value", array.getJSONObject(i).getString("yf").trim());
                        rowContainer.add(field2);
                        
                        HashMap<String, String> field3=new HashMap<String, String>();
                        field3.put("lable", "提交时间:");
                        field3.put("value_tag", "et_tjsj"+"#"+items.size());
                        field3.put("value_type", "TextView");
                        field3.put("control_value", array.getJSONObject(i).getString("tjsj").trim());
                        rowContainer.add(field3);
                        
                        HashMap<String, String> field4=new HashMap<String, String>();
                        field4.put("lable", "审核状态:");
                        field4.put("value_tag", "et_shzt"+"#"+items.size());
                        field4.put("value_type", "TextView");
                        // Only a CR directly followed by LF becomes "\r\n" again; a lone CR or LF,
                        // and line breaks in any other field, keep their marker text.
                        String shzt=array.getJSONObject(i).getString("shzt").trim().replace("eiodgeiiogjjdogefidifgi"+"ieoosjiej9e0gj9e99eute9", "\r\n");
                        field4.put("control_value", shzt);
                        rowContainer.add(field4);
                        
                        HashMap<String, String> field5=new HashMap<String, String>();
                        field5.put("lable", "审核时间");
                        field5.put("value_tag", "et_shsj"+"#"+items.size());
                        field5.put("value_type", "TextView");
                        field5.put("control_value", array.getJSONObject(i).getString("shsj").trim());
                        rowContainer.add(field5);
                        
                        // The two action entries have an empty label and value_type Button, and
                        // their tags carry the row index in the same way as the text fields.
                        HashMap<String, String> tjButton=new HashMap<String, String>();
                        tjButton.put("lable", "");
                        tjButton.put("value_tag", "bt_tj"+"#"+items.size());
                        tjButton.put("value_type", "Button");
                        tjButton.put("control_value", "提交");
                        rowContainer.add(tjButton);
                        HashMap<String, String> ckButton=new HashMap<String, String>();
                        ckButton.put("lable", "");
                        ckButton.put("value_tag", "bt_ck"+"#"+items.size());
                        ckButton.put("value_type", "Button");
                        ckButton.put("control_value", "查看");
                        rowContainer.add(ckButton);
                        synchronized (items) {
                            items.add(rowContainer);
                        }           
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }  
                }
            }            
            // The adapter receives the items list itself together with a new click listener built
            // from this activity.
            this.adapter=new NestedListAdapter(this, items,new GetGbglYdGzjhListClickListener(this));  
        } catch (JSONException e) {
            e.printStackTrace();
            List<HashMap<String, String>> rowContainer=new ArrayList<HashMap<String,String>>();
            // Reached on any top-level parse failure; items was cleared at the start, so this
            // adapter shows at most the rows added before the failure.
            this.adapter=new NestedListAdapter(this, items,new GetGbglYdGzjhListClickListener(this)); 
        }
        listView.setAdapter(adapter);  
        // An empty adapter shows the tip and makes the list background transparent; otherwise the
        // tip is hidden.
        if(listView.getAdapter().isEmpty()){
            tipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(Color.TRANSPARENT);
        }else{
            tipLayout.setVisibility(View.GONE);
        }
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
		this.titleView.setText("月份工作推进列表");
		//--------------获取相应控件---------
		context=this;
		listView = (DynamicListView)findViewById(R.id.xListViewDropdownlistListView);
		// init is called before the callbacks are set; the same activity is registered for refresh
		// and for load-more, so both arrive at check.
		listView.init();
		listView.setRefreshCallback((ChangeCallback)this);
		listView.setLoadMoreCallback((ChangeCallback)this);
		tipLayout = (LinearLayout)findViewById(R.id.jiaocai_tip);
        items.clear();
        this.action="action-end";
        dataLoader = new LoadingDialog(context);
        dataLoader.showLoadingDialog();

	}
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.menu_item:
            break;
 
        }
    
    }
 

    @Override
    public final boolean check(boolean flag) {
        if (flag){
            handler.sendEmptyMessage(0);
        }else{
            new Thread(new GetGbglYdGzjhListRefreshTask(this)).start();
        }
        return false;
    }

	@Override
	public final void onComplete() {
        // The cast assumes the loader holds a String; parseItems then clears and rebuilds items
        // and the adapter.
        String pronson = (String) dataLoader.getResult();
        parseItems(pronson);
	}

	@Override
	public final Object getResult() {
        // Each call resets and refills responseJson through requestData.
        return requestData();
	}


 
}
