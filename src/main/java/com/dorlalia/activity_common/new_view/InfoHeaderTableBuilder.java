package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 根据课程数据生成表格：顶部的信息区和下方的数据表。
 */
public final class InfoHeaderTableBuilder {

    private TableLayout tableLayout;
    Context context;
    private TripleListResult courseInfo;
    private List rows;//数据行
    private List columnKeys;//列的键
    private List labels;//列标题
    private int hiddenColumnCount;//末尾不显示的列数
    private int spareCount = 0;
    private Map detailMap = new HashMap();
    private Map extraMap = new HashMap();
    private List groupList = null;

    public InfoHeaderTableBuilder(Context context, TableLayout tableLayout, DataLoader dataLoader, List groupList) {
        this.context = context;
        this.tableLayout = tableLayout;
        this.hiddenColumnCount = 0;
        this.detailMap = null;
        this.groupList = groupList;
        courseInfo = dataLoader.load();
        if (courseInfo != null) {
            rows = courseInfo.getThirdList();
            columnKeys = courseInfo.getFirstList();
            labels = courseInfo.getSecondList();
            if (rows.size() > 0) {
                courseInfo.getJson();
                buildTable(tableLayout, courseInfo.getThirdList(), courseInfo.getFirstList(), courseInfo.getSecondList());
            }

        }

    }

    public InfoHeaderTableBuilder(Context context, TableLayout tableLayout, DataLoader dataLoader, Map detailMap) {
        this.context = context;
        this.tableLayout = tableLayout;
        this.hiddenColumnCount = 0;
        this.detailMap = detailMap;
        courseInfo = dataLoader.load();
        if (courseInfo != null) {
            rows = courseInfo.getThirdList();
            columnKeys = courseInfo.getFirstList();
            labels = courseInfo.getSecondList();
            if (rows.size() > 0) {
                courseInfo.getJson();
                buildTable(tableLayout, courseInfo.getThirdList(), courseInfo.getFirstList(), courseInfo.getSecondList());
            }

        }

    }

    /**
     * 生成顶部信息区和数据表格，并添加到 tableLayout 中
     */
    private void buildTable(TableLayout tableLayout, List rows1, List columns, List labels1) {

        TableRow tableRow = new TableRow(context);
        tableRow.setBackgroundColor(Color.argb(255, 119, 119, 119));
        tableRow.setBackgroundResource(R.drawable.shape_bg_title_table_top);
        //首行普通列
        TableRow.LayoutParams lableLayoutParams0 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        lableLayoutParams0.gravity = Gravity.CENTER_VERTICAL;
        lableLayoutParams0.leftMargin = 1;
        lableLayoutParams0.topMargin = 1;
        //首行最后一列
        TableRow.LayoutParams lableLayoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        lableLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        lableLayoutParams.leftMargin = 1;
        lableLayoutParams.topMargin = 1;
        lableLayoutParams.rightMargin = 1;
        //表头普通列
        TableRow.LayoutParams lableLayoutParams8 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        lableLayoutParams8.gravity = Gravity.CENTER_VERTICAL;
        lableLayoutParams8.leftMargin = 1;
        lableLayoutParams8.topMargin = 1;
        //表头最后一列
        TableRow.LayoutParams lableLayoutParams9 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        lableLayoutParams9.gravity = Gravity.CENTER_VERTICAL;
        lableLayoutParams9.leftMargin = 1;
        lableLayoutParams9.topMargin = 1;
        lableLayoutParams9.rightMargin = 1;
        //其余行普通列
        TableRow.LayoutParams lableLayoutParams1 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        lableLayoutParams1.gravity = Gravity.CENTER_VERTICAL;
        lableLayoutParams1.leftMargin = 1;
        lableLayoutParams1.topMargin = 0;
        //其余行最后一列
        TableRow.LayoutParams lableLayoutParams2 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        lableLayoutParams2.gravity = Gravity.CENTER_VERTICAL;
        lableLayoutParams2.leftMargin = 1;
        lableLayoutParams2.topMargin = 0;
        lableLayoutParams2.rightMargin = 1;

        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT);

        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = 50;
        layoutParams.topMargin = 5;
        layoutParams.rightMargin = 5;
        layoutParams.bottomMargin = 5;

        TableRow.LayoutParams layoutParams1 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;

        //分隔行
        TableRow.LayoutParams lableLayoutParams6 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
        lableLayoutParams6.gravity = Gravity.CENTER_VERTICAL;
        lableLayoutParams6.leftMargin = 1;
        lableLayoutParams6.topMargin = 0;

        TableLayout allCourse = new TableLayout(context);
        allCourse.setBackgroundResource(R.drawable.shape_bg_tran);
        if (groupList != null) {//这个里面是那个班级信息
            TableLayout tableLayoutTop = new TableLayout(context);
            tableLayoutTop.setBackgroundResource(R.drawable.title_out1);
            tableLayoutTop.setColumnShrinkable(1, true);
            TextView tvTitle = new TextView(context);
            //tv设置高度
            tvTitle.setHeight(10);
            for (int i = 0; i < groupList.size(); i++) {
                Map m = (Map) groupList.get(i);
                Set set1 = m.entrySet();
                for (Iterator iter = set1.iterator(); iter.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    TableRow firstrow = new TableRow(context);

                    TextView tvid = new TextView(context);
                    //tvid设置文本
                    tvid.setText((CharSequence) entry.getKey());
                    //tvid设置距离左边位置
                    tvid.setPadding(5, 0, 0, 0);
                    tvid.setTextColor(Color.argb(255, 238, 56, 10));
                    //设置标题样式
                    tvid.setTextColor(this.context.getResources().getColor(R.color.my_inntable_lable_color));

                    //上课班级行单独处理
                    firstrow.addView(tvid);
                    if (entry.getKey().equals("上课班级:")) {
                        String temp1[] = ((String) entry.getValue()).split(",");
                        if (temp1.length <= 1) {
                            temp1 = ((String) entry.getValue()).split(" +");
                        }
                        TextView tzbj = new TextView(context);
                        if (temp1.length > 1) {
                            tzbj.setText(temp1[0] + "...");
                        } else {
                            tzbj.setText((CharSequence) entry.getValue());
                        }
                        tzbj.setPadding(10, 0, 0, 0);
                        tzbj.setTextColor(this.context.getResources().getColor(R.color.my_inntable_value_color));
                        firstrow.addView(tzbj);
                        Button t = new Button(context);
                        t.setText("更多");
                        t.setOnClickListener(new MoreClassClickListener(this, (String) entry.getValue()));
                        firstrow.addView(t);
                    } else {
                        TextView tvvalue = new TextView(context);
                        //tvvalue设置文本
                        tvvalue.setText((CharSequence) entry.getValue());
                        //tvvalue设置距离左边
                        tvvalue.setPadding(10, 0, 0, 0);
                        //tvvalue设置颜色
                        tvvalue.setTextColor(this.context.getResources().getColor(R.color.my_inntable_value_color));
                        firstrow.addView(tvvalue);
                    }
                    //行添加到表格,并显示
                    tableLayoutTop.addView(firstrow);
                }
            }
            TextView tverror = new TextView(context);
            //透明的占位行
            tverror.setTextColor(Color.TRANSPARENT);
            tverror.setHeight(10);
            tableLayoutTop.addView(tverror);
            //表格对象添加，显示
            allCourse.addView(tableLayoutTop);


        } else if (detailMap != null) {//这个里面是课程的详细信息
            TableLayout tableLayoutTop = new TableLayout(context);
            tableLayoutTop.setBackgroundResource(R.drawable.title_out1);
            tableLayoutTop.setColumnShrinkable(1, true);
            TextView tv = new TextView(context);
            //设置高度
            tv.setHeight(10);
            Set set1 = detailMap.entrySet();
            for (Iterator iter = set1.iterator(); iter.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iter.next();
                TableRow firstrow = new TableRow(context);

                //每一行
                TextView tvid = new TextView(context);
                //idtv设置文本
                tvid.setText((CharSequence) entry.getKey());
                //idtv设置距离左边
                tvid.setPadding(5, 0, 0, 0);
                //idtv设置颜色
                tvid.setTextColor(Color.argb(255, 238, 56, 10));
                //设置标题样式
                tvid.setTextColor(this.context.getResources().getColor(R.color.my_inntable_lable_color));
                //行添加进来
                firstrow.addView(tvid);
                //判断行是否为上课班级行
                if (entry.getKey().equals("上课班级:")) {
                    String temp1[] = ((String) entry.getValue()).split(",");
                    if (temp1.length <= 1) {
                        temp1 = ((String) entry.getValue()).split(" +");
                    }
                    TextView tzbj = new TextView(context);
                    if (temp1.length > 1) {
                        tzbj.setText(temp1[0] + "...");
                    } else {
                        tzbj.setText((CharSequence) entry.getValue());
                    }
                    tzbj.setPadding(10, 0, 0, 0);
                    tzbj.setTextColor(this.context.getResources().getColor(R.color.my_inntable_value_color));
                    firstrow.addView(tzbj);
                    Button t = new Button(context);
                    t.setText("更多");
                    t.setOnClickListener(new MoreClassClickListener(this, (String) entry.getValue()));
                    firstrow.addView(t);
                } else {
                    TextView tvvalue = new TextView(context);
                    tvvalue.setText((CharSequence) entry.getValue());
                    tvvalue.setPadding(10, 0, 0, 0);
                    tvvalue.setTextColor(this.context.getResources().getColor(R.color.my_inntable_value_color));

                    firstrow.addView(tvvalue);
                }
                tableLayoutTop.addView(firstrow);
            }
            TextView tverror = new TextView(context);
            tverror.setTextColor(Color.TRANSPARENT);
            tverror.setHeight(10);
            tableLayoutTop.addView(tverror);
            allCourse.addView(tableLayoutTop);
        }


        //中部生成表格
        TableLayout courseTable = new TableLayout(context);
        //从资源中读取背景图片
        courseTable.setBackgroundResource(R.drawable.shape_bg_title_table);

        int i;

        //创建表头行
        for (i = 0; i < columns.size() - hiddenColumnCount; i++) {
            tableRow.setMinimumHeight(30);//设置最小高度
            TextView tv = new TextView(context);
            //tv设置文本
            tv.setText((String) labels1.get(i));
            tv.setTextColor(Color.argb(255, 54, 124, 209));
            //tv设置宽度
            tv.setWidth(1);
            if (i == 0) {
                tv.setBackgroundResource(R.drawable.shape_bg_white_left);
            } else if (i == columns.size() - hiddenColumnCount - 1) {
                tv.setBackgroundResource(R.drawable.shape_bg_white_right);
            } else {
                tv.setBackgroundResource(R.drawable.shape_bg_white);
            }
            //布局设置
            tv.setLayoutParams(layoutParams);
            //居中
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            if (i == columns.size() - hiddenColumnCount - 1) {
                tableRow.addView(tv, lableLayoutParams);
            } else {
                tableRow.addView(tv, lableLayoutParams0);
            }
        }
        //行添加到表格
        courseTable.addView(tableRow);
        for (i = 0; i < rows1.size(); i++) {
            TableRow tableRow2 = new TableRow(this.context);
            //tableRow2最小高度
            tableRow2.setMinimumHeight(30);
            tableRow2.setBackgroundResource(R.drawable.shape_bg_title_table_bottom);//背景

            for (int j = 0; j < columns.size() - hiddenColumnCount; j++) {

                TextView tv = new TextView(this.context);
                //tv显示内容
                tv.setText(((String) ((Map) rows1.get(i)).get(columns.get(j))).replace("&nbsp;", ""));
                //灰色文字
                tv.setTextColor(Color.argb(255, 119, 119, 119));
                //显示宽度为1
                tv.setWidth(1);
                //非末行用白色背景，末行用带圆角的背景
                if (i == 0 && rows1.size() >= 2 || i != rows1.size() - 1) {
                    tv.setBackgroundColor(Color.argb(255, 255, 255, 255));
                } else if (j == 0) {
                    tv.setBackgroundResource(R.drawable.shape_bg_white_bottom_left);
                } else if (j == columns.size() - hiddenColumnCount - 1) {
                    tv.setBackgroundResource(R.drawable.shape_bg_white_bottom_right);
                } else {
                    tv.setBackgroundResource(R.drawable.shape_bg_white_bottom);
                }
                tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                if (j == columns.size() - hiddenColumnCount - 1) {//最后一列单独处理
                    if (i == 0) {//第一行单独处理
                        tableRow2.addView(tv, lableLayoutParams9);
                    } else {
                        tableRow2.addView(tv, lableLayoutParams2);
                    }
                } else if (i == 0) {//第一行单独处理
                    tableRow2.addView(tv, lableLayoutParams8);
                } else {
                    tableRow2.addView(tv, lableLayoutParams1);
                }
            }

            courseTable.addView(tableRow2);

            TableRow row = new TableRow(context);
            //插入一条分隔行
            TextView tv = new TextView(context);
            tv.setTextColor(Color.argb(255, 119, 119, 119));
            tv.setHeight(1);
            row.addView(tv, lableLayoutParams6);
            courseTable.addView(row);
        }

        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);
        if (groupList != null) {
            params.topMargin = -10;
        } else if (detailMap != null) {
            params.topMargin = -10;
        }

        allCourse.addView(courseTable, params);
        tableLayout.addView(allCourse);
        //附加信息
        if (extraMap != null) {
            TableLayout table = new TableLayout(context);
            table.setColumnShrinkable(1, true);
            Set set2 = extraMap.entrySet();
            for (Iterator iter = set2.iterator(); iter.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iter.next();
                TableRow firstrow = new TableRow(context);
                TextView tvid = new TextView(context);
                tvid.setText((CharSequence) entry.getKey());
                tvid.setPadding(10, 0, 0, 0);
                tvid.setTextColor(Color.argb(255, 238, 56, 10));
                firstrow.addView(tvid);
                TextView tvvalue = new TextView(context);
                tvvalue.setText((CharSequence) entry.getValue());
                tvvalue.setPadding(10, 0, 0, 0);
                tvvalue.setTextColor(Color.argb(255, 255, 117, 41));
                firstrow.addView(tvvalue);
                table.addView(firstrow);
            }
            tableLayout.addView(table);
        }
        TextView tverror = new TextView(context);
        tverror.setTextColor(Color.TRANSPARENT);
        tverror.setHeight(10);
        tableLayout.addView(tverror);
    }
}
