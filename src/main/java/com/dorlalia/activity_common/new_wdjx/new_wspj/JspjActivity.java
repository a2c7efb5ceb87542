/*
 * Screen that shows rows in a ListView through JspjItemAdapter, filling it at creation with five
 * fixed ListItem entries.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.os.Bundle;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

public class JspjActivity extends KingoActivity {

    private static String TAG = "JspjActivity";
    private ListView listView;
    private JspjItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("教师评价");
        setContentView(R.layout.new_jspj);
        // The lookup has to come after setContentView; before it, findViewById would return null.
        listView = (ListView)findViewById(R.id.jspj_lv_table);
        List<ListItem> listItems = new ArrayList<ListItem>();
        // Builds five entries keyed kecheng0 to kecheng4, all with the same sub text.
        for(int i = 0;i<5;i++){
            ListItem listItem = new ListItem();
            listItem.setKey("kecheng"+i);
            listItem.setSubText("毛泽东思想概论");
            listItems.add(listItem);
        }
        adapter = new JspjItemAdapter(JspjActivity.this,JspjActivity.this,listItems);
        listView.setAdapter(adapter);

    }
}
