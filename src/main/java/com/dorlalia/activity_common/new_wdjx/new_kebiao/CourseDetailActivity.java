/*
 * Shows one course's details, read from a CourseBean passed in the intent, as two lists of
 * label/value rows. For users whose type is "TEA", it also loads the names of the teaching class's
 * students. onCreate builds both lists. loadTeacherCourse stores the class code and shows a
 * LoadingDialog. getResult fetches the names through StudentNameList, and onComplete reads the
 * loader's result to either open the student list screen or show an empty-class alert.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.CourseDetailAdapter;
import com.dorlalia.activity_common.bean.CourseBean;
import com.dorlalia.service.evaluation.StudentNameList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseDetailActivity extends KingoActivity {
    private static String TAG = "CourseDetailActivity";
    private String classCode;
    private CourseDetailAdapter detailAdapter = null;
    /**
     * Each row is a HashMap whose "item" key holds the label and whose "content" key holds the
     * value; both lists are filled in onCreate.
     */
    private ArrayList detailList = null;
    private ListView detailListView = null;
    private CourseDetailAdapter infoAdapter = null;
    private ArrayList infoList = null;
    private ListView infoListView = null;
    /**
     * Created only in loadTeacherCourse; onComplete dereferences it, so that method must have run
     * first.
     */
    private LoadingDialog courseLoader;
    private CourseBean courseBean;

    /**
     * Returns "" without calling the service when the class code is blank, and also returns ""
     * after showing an error dialog if the service throws, so callers treat failure like an empty
     * class.
     */
    private String fetchStudents() {
        String classCode = this.classCode;
        String result = "";
        if (!classCode.trim().equals("")) {
            // The class code is handed to StudentNameList before getStudentNames is called.
            StudentNameList.setTeachingClassCode(this.classCode);
            try {
                result = StudentNameList.getStudentNames();
            } catch (Exception e) {
                e.printStackTrace();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton("错误", new CourseDetailCancelListener(this));
                builder.setTitle("数据获取失败！");
                builder.show();
            }
        }
        return result;
    }

    @Override
    public final void onComplete() {
        // The loader's result is the string from fetchStudents; trimming means a whitespace-only
        // result counts as no students.
        String classCode = this.courseLoader.getResult().toString().trim();
        String str = TAG;
        if (classCode.length() > 0) {
            // A non-empty result goes to the student list screen as the "students" extra, and the
            // method returns so the alert below is skipped.
            Intent intent = new Intent(this, GetSkbjStudentListActivity.class);
            intent.putExtra("students", classCode);
            AppUtils2.openActivityOrAlert(this, intent);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new CourseDetailNegativeListener(this));
        builder.setTitle("该上课班级暂无上课学生！");
        builder.show();
    }

    @Override
    public final Object getResult() {
        // Delegates to fetchStudents, which reads the classCode field set in loadTeacherCourse.
        return fetchStudents();
    }

    public final void loadTeacherCourse() {
        if (UserSession.current.getUserType().equals("TEA")) {
            // classCode is assigned before the loader is shown because fetchStudents reads this
            // field; for any other user type nothing is loaded.
            this.classCode = this.courseBean.getClassCode();
            this.courseLoader = new LoadingDialog(this);
            this.courseLoader.showLoadingDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.titleView.setText("课程详情");
        setContentView(R.layout.wdkb_course_detail);
        Intent intent = getIntent();
        // The "course" extra must be present, since every row below reads its fields.
        this.courseBean = (CourseBean) intent.getParcelableExtra("course");
        ArrayList arrayList = this.detailList;
        new SimpleAdapter(this, arrayList, R.layout.simple_list_item_1, new String[]{"item", "content"}, new int[]{R.id.item_title, R.id.item_content});
        this.infoListView = (ListView) findViewById(R.id.list1);
        this.infoList = new ArrayList();
        HashMap<String, String> courseItem = new HashMap<>();
        HashMap<String, String> teacherItem = new HashMap<>();
        HashMap showtimeItem = new HashMap();
        HashMap showaddrItem = new HashMap();
        HashMap showweekItem = new HashMap();
        HashMap sjdxItem = new HashMap();
        HashMap xkkhItem = new HashMap();
        HashMap<String, String> typeItem = new HashMap<>();
        courseItem.put("item", "课程名称：");
        courseItem.put("content", this.courseBean.getCourseName());
        this.infoList.add(courseItem);
        // The class-name row is added only for "TEA" users, so other users see a single row in the
        // first list.
        if (UserSession.current.getUserType().equals("TEA")) {
            teacherItem.put("item", "上课班级：");
            teacherItem.put("content", this.courseBean.getClassName());
            this.infoList.add(teacherItem);
        }
        this.infoAdapter = new CourseDetailAdapter(this, this.infoList);
        this.infoListView.setAdapter(this.infoAdapter);
        this.detailListView = (ListView) findViewById(R.id.list2);
        this.detailList = new ArrayList();
        HashMap<String, String> schoolItem = new HashMap<>();
        HashMap<String, String> classroomItem = new HashMap<>();
        HashMap<String, String> hoursItem = new HashMap<>();
        HashMap<String, String> studentitem = new HashMap<>();
        HashMap<String, String> weektimesitem = new HashMap<>();
        HashMap<String, String> weekitem = new HashMap<>();
        schoolItem.put("item", "校        区：");
        schoolItem.put("content", this.courseBean.getCampus());
        classroomItem.put("item", "教        室：");
        classroomItem.put("content", this.courseBean.getClassroom());
        hoursItem.put("item", "上课节数：");
        hoursItem.put("content", this.courseBean.getPeriodInfo());
        studentitem.put("item", "任课老师：");
        studentitem.put("content", this.courseBean.getTeacher());
        weektimesitem.put("item", "上课周数：");
        weektimesitem.put("content", this.courseBean.getWeeks());
        weekitem.put("item", "单    双周：");
        // The trimmed week type maps "0" to every week and "1" to odd weeks; any other value, such
        // as "2" or "", falls through to even weeks.
        weekitem.put("content", this.courseBean.getWeekType().trim().equals("0") ? "每周" : this.courseBean.getWeekType().trim().equals("1") ? "单" : "双");
        // The rows are added in a fixed order: campus, classroom, periods, teacher, weeks,
        // odd/even.
        this.detailList.add(schoolItem);
        this.detailList.add(classroomItem);
        this.detailList.add(hoursItem);
        this.detailList.add(studentitem);
        this.detailList.add(weektimesitem);
        this.detailList.add(weekitem);
        this.detailAdapter = new CourseDetailAdapter(this, this.detailList);
        this.detailListView.setAdapter(this.detailAdapter);
    }
}
