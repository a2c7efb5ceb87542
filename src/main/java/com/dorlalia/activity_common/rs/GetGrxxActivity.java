/*
 * Builds a two-column staff profile screen from the first string of the "data" string-array extra,
 * parsed as a JSON array whose first object supplies every value. Four fields go into the left
 * container and seventeen into the middle container, each as a horizontal row holding a
 * fixed-width label and its value. The three phone fields instead get a vertical stack of buttons,
 * one per comma-separated number. A missing or empty extra, or an empty first entry, shows the
 * notice tip instead of any rows.
 */
package com.dorlalia.activity_common.rs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 个人信息
 * 该类继承自KingoActivity
 */
public class GetGrxxActivity extends KingoActivity {
    /**
     * Holds the first entry of the extra; it stays empty when the extra is missing, which leads to
     * the tip branch.
     */
    String dataJson = "";
    static String TAG = GetGrxxActivity.class.getSimpleName();

    private LinearLayout layoutLeft;// 左边部分 layoutLeft
    private LinearLayout layoutMiddle;// 右边部分 ll_middle
    private LinearLayout notifyTip;
    ImageView phoneImage;
    BitmapCacheLoader infoLoader;
    Handler handler = new Handler();
    ProgressDialog progressDialog;

    /**
     * 个人信息初始化方法
     */
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 调用父类的onCreate方法
        setContentView(R.layout.new_xsda);
        titleView.setText("个人信息");
        // 判断是否有数据
        if (getIntent().getStringArrayListExtra("data") != null
                && getIntent().getStringArrayListExtra("data").size() != 0) {
            // Only index 0 is read; any further entries in the list are ignored.
            dataJson = getIntent().getStringArrayListExtra("data").get(0);
            View topView = findViewById(R.id.jiaocai_topArea);
            notifyTip = (LinearLayout) findViewById(R.id.nofify_tip);
            layoutLeft = (LinearLayout) findViewById(R.id.layoutLeft); //actiity中xml文件控件的id
            layoutMiddle = (LinearLayout) findViewById(R.id.ll_middle); //actiity中xml文件控件的id
            phoneImage = (ImageView) findViewById(R.id.phone);  //actiity中xml文件控件的id
            infoLoader = new BitmapCacheLoader(this, this);
            // Started with this activity before the JSON is parsed, so it runs whether or not
            // parsing later succeeds.
            new GrxxPhotoLoadThread(this).start();
            // An empty first entry is treated like no data: the tip is shown and no rows are
            // built.
            if (dataJson.equals("")) {
                // 显示没有消息通知
                notifyTip.setVisibility(View.VISIBLE);
            } else {
                // 隐藏
                notifyTip.setVisibility(View.GONE);
                // 个人信息标题和内容从后台获取之后在客户端显示
                String[] custNames1 = {"工号", "姓名", "性别", "出生年月"}; //一个是第一列的内容
                // Must stay index-aligned with custNames1, since the key at j is read for the
                // label at j; for example, index 1 pairs 姓名 with "xm".
                String[] custViews1 = {"gh", "xm", "xb", "csrq"}; //一个是第一列对应数据库的值
                String[] custNames2 = {"人员状态", "国籍", "港澳台侨", "籍贯", "职称", "学历", "学位",
                        "参加工作日期", "所属部门", "岗位", "来校日期", "所属学科", "电子信箱", "移动电话", "家庭电话",
                        "办公电话", "个人主页"}; //一个是第二列的内容
                // The trailing comma adds no element, so this array and custNames2 both hold 17
                // entries and stay index-aligned.
                String[] custViews2 = {"ryzt", "gj", "gatq", "jg", "zc", "xl",
                        "xw", "cjgzrq", "ssbm", "gw", "lxrq", "ssxk", "dzxx",
                        "yddh", "jtdh", "bgdh", "grzy",}; //一个是第二列对应数据库的值


                //设置布局参数
                LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                //外边距
                lps.leftMargin = 5;
                // The same params object is reused for every label, value and phone stack added
                // below, so all of them share these margins.
                lps.rightMargin = 5;
                lps.topMargin = 5;

                /**
                 *  实现左边部分维度的动态添加
                 */

                try {
                    // A JSONException from malformed text, an empty array at getJSONObject(0), or
                    // a missing key in getString stops all remaining rows; rows already added stay
                    // on screen.
                    JSONArray arr = new JSONArray(dataJson);//JSON解析
                    //实现左边部分的动态添加
                    for (int j = 0; j < custNames1.length; j++) {
                        //创建布局
                        LinearLayout linearlayout = new LinearLayout(this);  //设置布局
                        linearlayout.setOrientation(LinearLayout.HORIZONTAL); //方向为水平
                        //创建第一部分：只装labels
                        TextView lableView = new TextView(this);
                        // A fixed pixel width lines the values up as a column beside the labels.
                        lableView.setWidth(120);
                        lableView.setTextColor(getResources().getColor(R.color.my_tableview_lable_color));
                        lableView.setText(custNames1[j]);
                        TextView valueView = new TextView(this);
                        valueView.setText(arr.getJSONObject(0).getString(custViews1[j]));
                        valueView.setTextColor(getResources().getColor(R.color.my_tableview_value_color));
                        linearlayout.addView(lableView, lps);
                        linearlayout.addView(valueView, lps);
                        //将布局在左边添加
                        layoutLeft.addView(linearlayout);

                    }

                    /**
                     *  实现右边部分维度的动态添加
                     */
                    for (int i = 0; i < custNames2.length; i++) {
                        LinearLayout linearlayout = new LinearLayout(this);  //设置布局
                        linearlayout.setOrientation(LinearLayout.HORIZONTAL); //方向为水平
                        //创建第一部分：只装labels
                        TextView lableView = new TextView(this);
                        lableView.setWidth(120);
                        lableView.setTextColor(getResources().getColor(R.color.my_tableview_lable_color));
                        lableView.setText(custNames2[i]);
                        // Phone fields are detected by their label text, so renaming these labels
                        // sends them to the plain-text branch.
                        if (custNames2[i].equals("移动电话") || custNames2[i].equals("家庭电话") || custNames2[i].equals("办公电话")) {
                            // 电话号码以逗号分隔，每个号码显示为一个按钮
                            LinearLayout linearLayout_phone = new LinearLayout(this);
                            linearLayout_phone.setOrientation(LinearLayout.VERTICAL);
                            // A blank value leaves the vertical layout empty, so the label is
                            // shown with no buttons.
                            if (!arr.getJSONObject(0).getString(custViews2[i]).trim().equals("")) {
                                // The split does not trim, so "123, 456" yields " 456" with a
                                // leading space, and that text goes to both the button and its
                                // listener.
                                String[] str_arr = arr.getJSONObject(0).getString(custViews2[i]).split(",");
                                for (int k = 0; k < str_arr.length; k++) {
                                    MyButton myButton = new MyButton(this);
                                    myButton.setText(str_arr[k]);
                                    // Each button gets its own listener holding only its own
                                    // number.
                                    myButton.setOnClickListener(new DialClickListener(this, str_arr[k]));
                                    linearLayout_phone.addView(myButton);
                                }
                            }
                            linearlayout.addView(lableView, lps);
                            linearlayout.addView(linearLayout_phone, lps);
                            layoutMiddle.addView(linearlayout);
                        } else {
                            TextView valueView = new TextView(this);
                            valueView.setText(arr.getJSONObject(0).getString(custViews2[i]));
                            valueView.setTextColor(getResources().getColor(R.color.my_tableview_value_color));
                            linearlayout.addView(lableView, lps);
                            linearlayout.addView(valueView, lps);
                            layoutMiddle.addView(linearlayout);
                        }
                    }

                } catch (JSONException e) {
                    // The failure is only logged; the tip stays hidden and any rows built so far
                    // remain.
                    e.printStackTrace();
                }
            }
        } else {
            // Looked up again here because the lookup in the data branch does not run on this
            // path.
            notifyTip = (LinearLayout) findViewById(R.id.nofify_tip);
            notifyTip.setVisibility(View.VISIBLE);
        }
    }


}
