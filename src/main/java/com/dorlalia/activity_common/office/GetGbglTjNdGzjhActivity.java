/*
 * Builds the screen for submitting an annual work plan. onCreate sets a shared list layout, then
 * adds two views to its top area in order: first a four-column grid of twelve month cells, then a
 * frame given to TemplateOnlineBuilder with a multi-line text field and a submit button. Month
 * taps go to GbglTjItemClickListener and the submit action goes to GbglTjSubmitClickListener, and
 * each of them receives this activity.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TemplateOnlineBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提交年度工作计划
 * */
public class GetGbglTjNdGzjhActivity extends KingoActivity {

    static String logTag = "GetGbglTjNdGzjhActivity";
    private LinearLayout tipLayout, topArea;
    private ListView listView;
    private Context context;
    private String pendingText = "";
    GridView monthGrid;

	@Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById calls below, or those lookups
        // return null.
        this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);
	    context=this;
	    this.titleView.setText("提交年度工作计划");
	    backButton=(ImageButton)this.findViewById(R.id.TitleBackBtn);
	    listView = (ListView)findViewById(R.id.xListViewDropdownlistListView);
	    tipLayout = (LinearLayout)findViewById(R.id.jiaocai_tip);
	    topArea=(LinearLayout)findViewById(R.id.jiaocai_topArea);

	    
	    // The grid is built in code. It is added to topArea before the form frame, so it sits
	    // above the form.
	    monthGrid=new GridView(context);
	    monthGrid.setNumColumns(4);
        List<HashMap<String, String>> monthData = new ArrayList<HashMap<String, String>>();
        // The loop runs i = 1 to 12 and adds one map per month. For i = 1 the map holds itemId
        // "menu_yf_1" and itemText "1月". With four columns the twelve cells fill three rows.
        for(int i=1;i<13;i++){
            HashMap<String, String> season = new HashMap<String, String>();
            season.put("itemId", "menu_yf_"+i);
            season.put("itemText", i+"月");
            monthData.add(season);
        }
        // Only itemText is bound, to the text view in the checkbox cell layout. itemId stays in
        // each row map but is not displayed.
        ListAdapter seasonGridAdapter = new SimpleAdapter(context, monthData, R.layout.grid_checkbox,new String[] {"itemText"}, new int[] { R.id.list_checkbox_tv });
        monthGrid.setAdapter(seasonGridAdapter);
        monthGrid.setOnItemClickListener(new GbglTjItemClickListener(this));
	    topArea.addView(monthGrid);
        // Each form row is described by a map with the keys lable, value_tag, value_type and
        // control_value.
        List<HashMap<String, String>> listItem=new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map=new HashMap<String, String>();
        map.put("lable", "计划工作项目:");
        map.put("value_tag", "et_jhgzxm");
        map.put("value_type", "Multi_EditText");
        map.put("control_value", "10元");
        listItem.add(map);
        // The button row has an empty label, and its control_value "提交" is used as the caption.
        HashMap<String, String> tjButton=new HashMap<String, String>();
        tjButton.put("lable", "");
        tjButton.put("value_tag", "bt_ti");
        tjButton.put("value_type", "Button");
        tjButton.put("control_value", "提交");
        listItem.add(tjButton);
        FrameLayout mDrop=new FrameLayout(this);
        // The builder is given the row maps, this activity, the submit listener and the empty
        // frame, and that frame is what gets attached below.
        TemplateOnlineBuilder mKDView=new TemplateOnlineBuilder(listItem, this,new GbglTjSubmitClickListener(this),mDrop);
    
        topArea.addView(mDrop);

	}
    
    
}
