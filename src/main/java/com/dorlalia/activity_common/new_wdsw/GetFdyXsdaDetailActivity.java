/*
 * Shows one student's record as label and value rows. onCreate reads the student id from the
 * launching intent, then creates and shows loadTask. getResult returns the record text that
 * fetchDetail gets from StudentRecordQuery for that id. onComplete reads loadTask's result and
 * treats it as a JSON array. It builds rows from the array's first object: basic fields go into
 * leftLayout, the rest into middleLayout, and phone fields become one button per number. An empty
 * result shows the notice tip instead.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.service.student.StudentRecordQuery;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

import org.json.JSONArray;
import org.json.JSONException;

public class GetFdyXsdaDetailActivity extends KingoActivity {
    static String TAG = "GetFdyXsdaDetailActivity";

    private LinearLayout noticeTip;
    private LinearLayout leftLayout;
    private LinearLayout middleLayout;

    /**
     * Assigned only in onCreate, and onComplete dereferences it, so onComplete depends on onCreate
     * having run first.
     */
    private LoadingDialog loadTask;

    private String year = "";
    private String termCode = "";
    /**
     * Read from the "yhxh" extra, which replaces the "" initializer, or sets null if the extra is
     * absent. fetchDetail hands it to StudentRecordQuery before each query.
     */
    private String studentId = "";
    /**
     * Holds the trimmed result text; an empty value means there is nothing to show.
     */
    String detailJson = "";

    ImageView phoneIcon;
    BitmapLoader dialHelper;

    Handler handler = new Handler();
    ProgressDialog progressDialog;

    @Override
    public final void onComplete() {
        // Trimming makes a whitespace-only result count as empty, so it takes the notice-tip
        // branch at the end of the method.
        detailJson = loadTask.getResult().toString().trim();
        if (detailJson != null && !detailJson.equals("")) {
            findViewById(R.id.jiaocai_topArea);
            noticeTip = (LinearLayout) findViewById(R.id.nofify_tip);
            leftLayout = (LinearLayout) findViewById(R.id.layoutLeft);
            middleLayout = (LinearLayout) findViewById(R.id.ll_middle);
            phoneIcon = (ImageView) findViewById(R.id.phone);

            // The helper and the photo thread are set up and started before any row is built.
            this.dialHelper = new BitmapLoader(this, this);

            PhotoLoadThread pThread = new PhotoLoadThread(this);
            pThread.start();

            if (detailJson.equals("")) {
                noticeTip.setVisibility(View.VISIBLE);
            } else {
                noticeTip.setVisibility(View.GONE);

                // 13039 显示更多字段，缺少的字段按空值显示
                if (NetworkClient.schoolCode.equals("13039")) {
                    // These arrays are parallel: headerLine1[i] labels the value stored under key
                    // rowData[i]. The loop is bounded by the label array, so a shorter key array
                    // throws ArrayIndexOutOfBoundsException, which the JSONException catch below
                    // does not handle.
                    String[] headerLine1 = {"学号", "姓名", "性别", "出生年月"};
                    String[] rowData = {"yhxh", "xm", "xb", "csrq"};
                    // Seventeen labels paired with seventeen keys. For example, index 12 shows
                    // 辅导员电话 using key fdydh, and index 16 shows 班主任电话 using key bzrdh.
                    String[] headerLine2 = {"电话", "移动电话", "籍贯", "入学年级",
                            "培养层次", "考生类别", "录取专业", "入学方式", "通信地址",
                            "邮政编码", "所属班级", "辅导员姓名", "辅导员电话", "院系", "专业",
                            "班主任姓名", "班主任电话"};
                    String[] rowData2 = {"dh", "yddh", "jg", "rxnj", "pycc",
                            "kslb", "lqzy", "rxfs", "txdz", "yzbm", "ssbj",
                            "fdyxm", "fdydh", "yx", "zy", "bzr", "bzrdh"};
                    // One params object is shared by every label and value view in this branch,
                    // giving each a 5-pixel left, right and top margin.
                    LinearLayout.LayoutParams leftParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    leftParams1.leftMargin = 5;
                    leftParams1.rightMargin = 5;
                    leftParams1.topMargin = 5;
                    try {
                        // Text that is not a JSON array throws JSONException here and reaches the
                        // catch before any row is added. Only element 0 is read.
                        JSONArray array = new JSONArray(detailJson);
                        // 设置基础信息，放在头部
                        for (int i = 0; i < headerLine1.length; i++) {
                            LinearLayout layout = new LinearLayout(this);// 创建一个线性布局
                            layout.setOrientation(LinearLayout.HORIZONTAL);// 线性布局方向
                            TextView textLable = new TextView(this);
                            // Every label gets the same width from the AppUtils helper and is
                            // right-aligned, so all values start in one column.
                            textLable.setWidth(AppUtils
                                    .getFullWidthCharWidth(this));
                            textLable.setGravity(Gravity.RIGHT);
                            textLable.setTextColor(getResources().getColor(
                                    R.color.my_tableview_lable_color));
                            textLable.setText(headerLine1[i]);
                            TextView textValue = new TextView(this);
                            // The header fields have no local catch. A missing key, or an empty
                            // array, throws JSONException straight to the outer catch, so the
                            // middle rows are never built.
                            textValue.setText(array.getJSONObject(0).getString(
                                    rowData[i]));
                            textValue.setTextColor(getResources().getColor(
                                    R.color.my_tableview_value_color));
                            layout.addView(textLable, leftParams1);
                            layout.addView(textValue, leftParams1);
                            leftLayout.addView(layout);
                        }
                        // 设置基础的其他信息
                        for (int i = 0; i < headerLine2.length; i++) {
                            LinearLayout layout = new LinearLayout(this);// 创建一个线性布局
                            layout.setOrientation(LinearLayout.HORIZONTAL);// 线性布局方向
                            TextView textLable = new TextView(this);
                            textLable.setWidth(AppUtils
                                    .getFullWidthCharWidth(this));
                            textLable.setGravity(Gravity.RIGHT);
                            textLable.setTextColor(getResources().getColor(
                                    R.color.my_tableview_lable_color));
                            textLable.setText(headerLine2[i]);
                            TextView textValue = new TextView(this);
                            // Phone rows are chosen by label text, not by key. Renaming one of
                            // these three labels would turn its value into plain text.
                            if (headerLine2[i].equals("电话") ||headerLine2[i].equals("移动电话")|| headerLine2[i].equals("辅导员电话")) {
                                LinearLayout layout1 = new LinearLayout(this);// 创建一个线性布局
                                layout1.setOrientation(LinearLayout.VERTICAL);// 线性布局方向
                                String strvalue = "";
                                try {
                                    // Unlike the header loop, this catch turns an absent key into
                                    // "". The row still appears, and the loop moves on to the next
                                    // field.
                                    strvalue = array.getJSONObject(0).getString(rowData2[i]);
                                } catch (Exception e) {
                                    strvalue = "";
                                }
                                if (!strvalue.trim().equals("")) {
                                    // The value is split on commas. "111,222" gives two buttons;
                                    // "111,,222" gives a middle button with empty text. Trailing
                                    // commas add nothing, because split drops trailing empty
                                    // strings. Spaces around each number are kept.
                                    String[] dh = strvalue.split(",");
                                    for (int j = 0; j < dh.length; j++) {
                                        MyButton button = new MyButton(this);
                                        button.setText(dh[j]);
                                        // Each button gets its own listener, built with this
                                        // activity and that single number.
                                        button.setOnClickListener(new DialPhoneListener(
                                                this, dh[j]));
                                        layout1.addView(button);
                                    }

                                }
                                layout.addView(textLable, leftParams1);
                                // The vertical container stacks several numbers one per line. When
                                // the value was empty, the row shows only its label.
                                layout.addView(layout1, leftParams1);
                                middleLayout.addView(layout);
                            } else {
                                String strvalue = "";
                                try {
                                    // Same fallback as the phone branch: a missing key shows an
                                    // empty value instead of stopping the loop.
                                    strvalue = array.getJSONObject(0).getString(rowData2[i]);
                                } catch (Exception e) {
                                    strvalue = "";
                                }
                                textValue.setText(strvalue);
                                textValue.setTextColor(getResources()
                                        .getColor(
                                                R.color.my_tableview_value_color));
                                layout.addView(textLable, leftParams1);
                                layout.addView(textValue, leftParams1);
                                middleLayout.addView(layout);
                            }

                        }

                        // On success the method ends here. After a JSONException the catch prints
                        // it, and control also reaches the end, leaving any rows already added on
                        // screen.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }  else {
                    // Used for every school code except 13039: four header fields and thirteen
                    // others, laid out the same way.
                    String[] headerLine1 = {"学号", "姓名", "性别", "出生年月"};
                    String[] rowData = {"yhxh", "xm", "xb", "csrq"};
                    String[] headerLine2 = {"电话", "移动电话", "籍贯", "入学年级",
                            "培养层次", "考生类别", "录取专业", "入学方式", "通信地址",
                            "邮政编码", "所属班级", "辅导员姓名", "辅导员电话"};
                    String[] rowData2 = {"dh", "yddh", "jg", "rxnj", "pycc", "kslb", "lqzy", "rxfs", "txdz", "yzbm", "ssbj", "fdyxm", "fdydh"};
                    LinearLayout.LayoutParams leftParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    leftParams1.leftMargin = 5;
                    leftParams1.rightMargin = 5;
                    leftParams1.topMargin = 5;
                    try {
                        // Parse failures behave as in the 13039 branch: nothing is added.
                        JSONArray array = new JSONArray(detailJson);
                        // 设置基础信息，放在头部
                        for (int i = 0; i < headerLine1.length; i++) {
                            LinearLayout layout = new LinearLayout(this);// 创建一个线性布局
                            layout.setOrientation(LinearLayout.HORIZONTAL);// 线性布局方向
                            TextView textLable = new TextView(this);
                            textLable.setWidth(AppUtils.getFullWidthCharWidth(this));
                            textLable.setGravity(Gravity.RIGHT);
                            textLable.setTextColor(getResources().getColor(R.color.my_tableview_lable_color));
                            textLable.setText(headerLine1[i]);
                            TextView textValue = new TextView(this);
                            // A missing header key throws JSONException to the outer catch, as in
                            // the other branch.
                            textValue.setText(array.getJSONObject(0).getString(rowData[i]));
                            textValue.setTextColor(getResources().getColor(R.color.my_tableview_value_color));
                            layout.addView(textLable, leftParams1);
                            layout.addView(textValue, leftParams1);
                            leftLayout.addView(layout);
                        }
                        // 设置基础的其他信息
                        for (int i = 0; i < headerLine2.length; i++) {
                            LinearLayout layout = new LinearLayout(this);// 创建一个线性布局
                            layout.setOrientation(LinearLayout.HORIZONTAL);// 线性布局方向
                            TextView textLable = new TextView(this);
                            textLable.setWidth(AppUtils.getFullWidthCharWidth(this));
                            textLable.setGravity(Gravity.RIGHT);
                            textLable.setTextColor(getResources().getColor(R.color.my_tableview_lable_color));
                            textLable.setText(headerLine2[i]);
                            TextView textValue = new TextView(this);
                            if (headerLine2[i].equals("电话") || headerLine2[i].equals("移动电话") || headerLine2[i].equals("辅导员电话")) {
                                LinearLayout layout1 = new LinearLayout(this);// 创建一个线性布局
                                layout1.setOrientation(LinearLayout.VERTICAL);// 线性布局方向
                                // Here the key is read without a fallback. A missing phone key
                                // throws JSONException and ends the loop. A blank value creates no
                                // buttons, and the second read below splits the same string.
                                if (!array.getJSONObject(0).getString(rowData2[i]).trim().equals("")) {
                                    String[] dh = array.getJSONObject(0).getString(rowData2[i]).split(",");
                                    for (int j = 0; j < dh.length; j++) {
                                        MyButton button = new MyButton(this);
                                        button.setText(dh[j]);
                                        button.setOnClickListener(new DialPhoneListener(this, dh[j]));
                                        layout1.addView(button);
                                    }

                                }
                                layout.addView(textLable, leftParams1);
                                layout.addView(layout1, leftParams1);
                                middleLayout.addView(layout);
                            } else {
                                // A missing key also throws here and stops the loop. For example,
                                // if ssbj (index 10) is absent, only the ten rows before it
                                // remain, and fdyxm and fdydh are never shown.
                                textValue.setText(array.getJSONObject(0).getString(rowData2[i]));
                                textValue.setTextColor(getResources().getColor(R.color.my_tableview_value_color));
                                layout.addView(textLable, leftParams1);
                                layout.addView(textValue, leftParams1);
                                middleLayout.addView(layout);
                            }

                        }

                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Reached only when the trimmed result is empty. The notice view is looked up here
            // because the other branch's lookup did not run.
            noticeTip = (LinearLayout) findViewById(R.id.nofify_tip);
            noticeTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final Object getResult() {
        // Returns the text from fetchDetail: the query's reply, or "" when the query throws.
        return fetchDetail();
    }

    private String fetchDetail() {
        // The id goes through a static setter rather than as an argument, so it must be set before
        // queryStudentRecord is called.
        StudentRecordQuery.setLoginId(studentId);
        // Starting at "" means a failed query returns the same value as an empty reply.
        String serviceResult = "";
        try {
            serviceResult = StudentRecordQuery.queryStudentRecord();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before onComplete's findViewById calls, or they find nothing.
        setContentView(R.layout.new_xsda);
        // titleView is inherited from KingoActivity.
        titleView.setText("学生档案");

        Intent intent = getIntent();
        year = intent.getStringExtra("xn");
        termCode = intent.getStringExtra("xq_m");
        // Read before loadTask is created below, so studentId is already set whenever fetchDetail
        // runs.
        studentId = intent.getStringExtra("yhxh");

        loadTask = new LoadingDialog(this);
        // The dialog is shown as the last step of onCreate, after every field it may need has been
        // assigned.
        loadTask.showLoadingDialog();
    }

}
