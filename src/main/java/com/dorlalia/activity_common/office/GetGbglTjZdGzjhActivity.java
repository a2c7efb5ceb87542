/*
 * Builds the screen for submitting a weekly report. onCreate sets a shared list layout, describes
 * four empty multi-line text fields and a submit button as maps, and passes them to
 * TemplateOnlineBuilder with a frame that is then added to the top area. The submit action goes to
 * GbglTjZdSubmitClickListener, which receives this activity. Unlike the annual-plan screen, this
 * one has no month grid.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.TemplateOnlineBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提交周报告
 * */
public class GetGbglTjZdGzjhActivity extends KingoActivity {

    static String logTag = "GetGbglTjZdGzjhActivity";
    private LinearLayout tipLayout, topArea;
    private ListView listView;
    private Context context;
    private String pendingText = "";


	@Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // The content view must be set first, because the findViewById lookups below depend on it.
        this.setContentView(R.layout.new_drop_down_listview_noboader_seacher);
	    context=this;
	    this.titleView.setText("提交周报告");
	    backButton=(ImageButton)this.findViewById(R.id.TitleBackBtn);
	    listView = (ListView)findViewById(R.id.xListViewDropdownlistListView);
	    tipLayout = (LinearLayout)findViewById(R.id.jiaocai_tip);
	    topArea=(LinearLayout)findViewById(R.id.jiaocai_topArea);
        // Each map describes one form row through the keys lable, value_tag, value_type and
        // control_value. Rows are added in the order shown here.
        List<HashMap<String, String>> listItem=new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map1=new HashMap<String, String>();
        // The "\n" in the label splits it over two lines of text. Every text field here starts
        // with an empty control_value.
        map1.put("lable", "本周完成（在办）\n的主要工作:");
        map1.put("value_tag", "et_zbzygz");
        map1.put("value_type", "Multi_EditText");
        map1.put("control_value", "");
        listItem.add(map1);
        
        HashMap<String, String> map2=new HashMap<String, String>();
        map2.put("lable", "本周完成的\n常规性工作:");
        map2.put("value_tag", "et_cgxgz");
        map2.put("value_type", "Multi_EditText");
        map2.put("control_value", "");
        listItem.add(map2);
        
        HashMap<String, String> map3=new HashMap<String, String>();
        map3.put("lable", "领导审阅意见:");
        map3.put("value_tag", "et_ldsyyj");
        map3.put("value_type", "Multi_EditText");
        map3.put("control_value", "");
        listItem.add(map3);
        
        HashMap<String, String> map4=new HashMap<String, String>();
        map4.put("lable", "审核状态:");
        map4.put("value_tag", "et_shzt");
        map4.put("value_type", "Multi_EditText");
        map4.put("control_value", "");
        listItem.add(map4);
        // The submit row has an empty label, its caption is "提交", and it uses the same value_tag
        // bt_ti as the annual-plan screen.
        HashMap<String, String> tjButton=new HashMap<String, String>();
        tjButton.put("lable", "");
        tjButton.put("value_tag", "bt_ti");
        tjButton.put("value_type", "Button");
        tjButton.put("control_value", "提交");
        listItem.add(tjButton);
        FrameLayout mDrop=new FrameLayout(this);
        // The frame handed to the builder is the one attached to topArea on the next line.
        TemplateOnlineBuilder mKDView=new TemplateOnlineBuilder(listItem, this,new GbglTjZdSubmitClickListener(this),mDrop);
    
        topArea.addView(mDrop);
	}
	
}
