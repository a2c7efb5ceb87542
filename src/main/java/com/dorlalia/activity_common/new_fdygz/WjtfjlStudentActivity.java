/*
 * Shows a one-line list of students. onCreate reads the xn, xq_m, bjdm and time extras, then
 * parses the "data" extra as a JSON array in which each element gives a row key from "yhxh" and a
 * title from "xm". StudentItemClickListener handles row selection and clicks, reading xn, xqm,
 * time and selectedYhxh back from this activity. A missing, unparsable or empty payload shows the
 * tip layout instead of rows.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeOneLineAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

// 辅导员学生列表页面
public class WjtfjlStudentActivity extends KingoActivity{
    // 数据成员
    private JSONArray studentData;
   	private LinearLayout tipLayout;
   	private ListView studentList;

    private String bjdm;
    String selectedYhxh;
    String xn;
    String xqm;

   	private NoticeOneLineAdapter adapter;
    private String data = "";
    String time;
    // 常量
    private static String TAG = WjtfjlStudentActivity.class.getSimpleName();

    // Activity入口
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is added to LoginActivity's shared activityStack when it is created.
        LoginActivity.activityStack.add(this);
        setContentView(R.layout.new_ggfw_school_notify);
        xn = getIntent().getStringExtra("xn");
        xqm = getIntent().getStringExtra("xq_m");
        bjdm = getIntent().getStringExtra("bjdm");
        time = getIntent().getStringExtra("time");

        titleView.setText("违纪突发记录的学生列表");
        // Without a "data" extra the list view is never looked up, and only the tip is shown.
        if (getIntent().getStringExtra("data") == null) {
            tipLayout = (LinearLayout) this.findViewById(R.id.nofify_tip);//提示
            tipLayout.setVisibility(View.VISIBLE);
        }else{
            data = getIntent().getStringExtra("data");
            studentList = (ListView) this.findViewById(R.id.nofify_lv_table);//学生列表
            tipLayout = (LinearLayout) findViewById(R.id.nofify_tip);//提示
            try {
                String data = getIntent().getStringExtra("data");
                this.studentData = new JSONArray(data);
                int count = studentData.length();

                List<ListItem> items = new ArrayList<ListItem>();
                for (int i = 0; i < count; i++) {

                    ListItem item = new ListItem();
                    // Keys and titles are trimmed of surrounding whitespace. A missing "yhxh" or
                    // "xm" in any element throws and sends control to the catch.
                    item.setKey(studentData.getJSONObject(i).getString("yhxh")
                            .trim());
                    item.setTitle(studentData.getJSONObject(i).getString("xm")
                            .trim());
                    items.add(item);
                }
                adapter = new NoticeOneLineAdapter(this, items,new StudentItemClickListener(this));
            } catch (Exception ex) {
                ex.printStackTrace();
                // After any parse failure the list gets an empty adapter, which the emptiness
                // check below turns into the tip view.
                List<ListItem> items = new ArrayList<ListItem>();
                adapter = new NoticeOneLineAdapter(this, items,new StudentItemClickListener(this));
            }

            studentList.setAdapter(adapter);//设置显示的适配器

            // Checking the adapter rather than the JSON covers both an empty array and a failed
            // parse.
            if (this.studentList.getAdapter().isEmpty()) {
                tipLayout.setVisibility(View.VISIBLE);
                // Color 0 is fully transparent, which removes the list's framed background while
                // there are no rows.
                studentList.setBackgroundColor(0);

            } else {
                tipLayout.setVisibility(View.GONE);
                studentList.setBackgroundResource(R.drawable.shape_bg_cjcx_list);

            }
        }
    }
}
