/*
 * Shows a menu screen titled "中层干部月推进" with three entries: submit, review and query a monthly work
 * progress table. The entries come from a fixed JSON array. onCreate parses it into ListItem
 * objects, wraps them in a NotifyTitleAdapter whose clicks are routed by GbglYdRouter, and shows a
 * tip layout in place of the list when the adapter is empty.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NotifyTitleAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglYdActivity extends KingoActivity  {
    private ListView listView;
    private LinearLayout tipLayout;
    Context context;
    private NotifyTitleAdapter adapter;
    private static String logTag = "GetGbglYdActivity";
    String pendingText = "";

    /**
     * Returns a constant JSON array whatever the intent carries. org.json accepts the
     * single-quoted strings in it.
     */
    private String getMenuJson(){
	    Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        String jsonText1="[{'title':'提交月份工作推进表','dm':'01','sj':'','flag':''},{'title':'审核月份工作推进表','dm':'02','sj':'','flag':''},{'title':'查询月份工作推进表','dm':'03','sj':'','flag':''}]";
        return jsonText1;
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);
	    context=this;
	    this.titleView.setText("中层干部月推进");
	    backButton=(ImageButton)this.findViewById(R.id.TitleBackBtn);
	    String data=getMenuJson();
	    
	    listView = (ListView)findViewById(R.id.xListViewDropdownlistListView);
	    tipLayout = (LinearLayout)findViewById(R.id.jiaocai_tip);
	    // The outer try covers text that cannot be parsed as an array. In that case the catch
	    // builds the same adapter over an empty list, so the screen still appears, showing the
	    // tip.
	    try {
            JSONArray array=new JSONArray(getMenuJson());
            List<ListItem> listItems = new ArrayList<ListItem>(); 
            if(array!=null && array.length()>0){
                for(int i=0;i<array.length();i++){
                    // The inner try makes a missing key in one entry drop only that entry. For
                    // example, an entry without "dm" throws from getString, and the loop moves on
                    // to the next index.
                    try {
                        JSONObject object=array.getJSONObject(i); 
                        ListItem item=new ListItem();
                        // Field mapping: dm becomes the key, title fills both subText and remark,
                        // sj becomes the title and flag becomes the status. The first entry gives
                        // key "01" with an empty title and status.
                        item.setKey(array.getJSONObject(i).getString("dm").trim());
                        item.setSubText(array.getJSONObject(i).getString("title").trim());
                        item.setRemark(array.getJSONObject(i).getString("title").trim());
                        item.setTitle(array.getJSONObject(i).getString("sj").trim());
                        item.setStatus(array.getJSONObject(i).getString("flag").trim());
                        
                        listItems.add(item);
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } 
                }
            }
            this.adapter=new NotifyTitleAdapter(this, listItems, new GbglYdRouter(this)); 
        } catch (JSONException e) {
            e.printStackTrace();
            List<ListItem> listItems = new ArrayList<ListItem>(); 
            adapter=new NotifyTitleAdapter(this, listItems, new GbglYdRouter(this));
        }
        listView.setAdapter(adapter);  
        // When the list is empty, the tip is shown and the list background is made transparent.
        // Otherwise the tip is hidden.
        if(listView.getAdapter().isEmpty()){
            tipLayout.setVisibility(View.VISIBLE);
            listView.setBackgroundColor(Color.TRANSPARENT);
        }else{
            tipLayout.setVisibility(View.GONE);
        }
	}
}
