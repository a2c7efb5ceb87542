/*
 * On creation, registers the activity on LoginActivity.activityStack and passes the "bjdm" intent
 * extra to CourseTaskConfig.setCourseTask. It then parses the JSON array string returned by
 * MyCourseTasks.getMyCourses() into one ListItem per element. The items feed a StudentListAdapter
 * bound to the list_main ListView, and taps go to a StudentListItemClickListener built with this
 * activity.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.service.evaluation.MyCourseTasks;
import com.dorlalia.service.student.CourseTaskConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GetStudentListActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 把这样一个Activity实例放置到一个栈中，这样就可以把所有Activity全部置于任何一个位置来关闭
        LoginActivity.activityStack.add(this);//加入管理
        this.setContentView(R.layout.list_main);
        listView = (ListView) this.findViewById(R.id.list_main);
        List data = null;
        try {
            classCode = getIntent().getStringExtra("bjdm");
            CourseTaskConfig.setCourseTask(classCode);
            studentsJson = new JSONArray(MyCourseTasks
                    .getMyCourses());
            studentCount = studentsJson.length();
            int count = studentCount;
            data = new ArrayList();
            // Each element gives a key from "yhxh", a title from "xm" and a subtext from "bjmc",
            // all trimmed. getString throws JSONException if any of these keys is absent, which
            // ends the loop at that element.
            for (int i = 0; i < count; i++) {
                ListItem li = new ListItem();
                li.setKey(studentsJson.getJSONObject(i).getString("yhxh").trim());
                li.setSubText(studentsJson.getJSONObject(i).getString("bjmc").trim());
                li.setTitle(studentsJson.getJSONObject(i).getString("xm").trim());
                data.add(li);
            }
            adapter = new StudentListAdapter(this, data);
        } catch (JSONException e) {
            e.printStackTrace();
            // The list is replaced rather than reused, so items built before the failing element
            // are dropped. For example, if element 3 of 10 lacks "xm", the adapter gets an empty
            // list, not two items.
            data = new ArrayList();
            // 以空数据初始化Adapter
            adapter = new StudentListAdapter(this, data);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // 为列表设置Adapter
        listView.setAdapter(adapter);
        classCode=getIntent().getStringExtra("bjdm");
        listView.setOnItemClickListener(new StudentListItemClickListener(this));
    }

    ListView listView;
    private StudentListAdapter adapter;
    private JSONArray studentsJson;
    private int selectedPosition = 0;
    private int studentCount = 0;
    private String classCode;
    private Handler handler = new Handler();

}
