package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.view.View;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TableFormCheckBoxView {
    private Context context;
    private TripleListResult data;
    private List firstList;
    private Map headerMap = new HashMap();
    private Map extraMap = new HashMap();
    private int offset;
    private int rowCounter = 0;
    private List secondList;
    private List thirdList;
    private TableLayout tableLayout;
    private Map textViewMap = new HashMap();
    private Map checkBoxMap = new HashMap();

    public TableFormCheckBoxView(Context context, TableLayout tableLayout, DataLoader loader) {
        this.context = context;
        this.tableLayout = tableLayout;
        this.offset = 0;
        this.headerMap = null;
        this.data = loader.load();
        if (this.data != null) {
            this.firstList = this.data.getThirdList();
            this.secondList = this.data.getFirstList();
            this.thirdList = this.data.getSecondList();
            if (this.firstList.size() > 0) {
                List dataList = this.data.getThirdList();
                List keyList = this.data.getFirstList();
                List labelList = this.data.getSecondList();
                this.data.getJson();
                buildTable(tableLayout, dataList, keyList, labelList);
            }
        }
    }

    private void buildTable(TableLayout layout, List dataList, List keyList, List labelList) {
        TableRow row = new TableRow(this.context);
        row.setBackgroundResource(R.drawable.shape_bg_title_table_top);
        TableRow.LayoutParams params = new TableRow.LayoutParams(-2, -1, 1.0f);
        TableLayout table2 = new TableLayout(this.context);
        table2.setBackgroundResource(R.drawable.shape_bg_tran);
        if (this.headerMap != null) {
            TableRow titleRow;
            TextView titleTv;
            TextView contentTv;
            TableLayout table3 = new TableLayout(this.context);
            table3.setBackgroundResource(R.drawable.title_out1);
            table3.setColumnShrinkable(1, true);
            TextView t = new TextView(this.context);
            t.setHeight(10);
            for (Map.Entry entry : (Set<Map.Entry>) this.headerMap.entrySet()) {
                titleRow = new TableRow(this.context);
                titleTv = new TextView(this.context);
                titleTv.setText((CharSequence) entry.getKey());
                titleTv.setPadding(5, 0, 0, 0);
                titleTv.setTextColor(Color.argb(255, 238, 56, 10));
                titleTv.setTextColor(this.context.getResources().getColor(R.color.my_inntable_lable_color));
                titleRow.addView(titleTv);
                if (((String) entry.getKey()).equals("上课班级:")) {
                    String[] strs = ((String) entry.getValue()).split(",");
                    contentTv = new TextView(this.context);
                    if (strs.length > 1) {
                        contentTv.setText(strs[0] + "...");
                    } else {
                        contentTv.setText((CharSequence) entry.getValue());
                    }
                    contentTv.setPadding(10, 0, 0, 0);
                    contentTv.setTextColor(this.context.getResources().getColor(R.color.my_inntable_value_color));
                    titleRow.addView(contentTv);
                    Button b = new Button(this.context);
                    b.setText("更多");
                    titleRow.addView(b);
                } else {
                    contentTv = new TextView(this.context);
                    contentTv.setText((CharSequence) entry.getValue());
                    contentTv.setPadding(10, 0, 0, 0);
                    contentTv.setTextColor(this.context.getResources().getColor(R.color.my_inntable_value_color));
                    titleRow.addView(contentTv);
                }
                table3.addView(titleRow);
            }
            t = new TextView(this.context);
            t.setTextColor(0);
            t.setHeight(10);
            table3.addView(t);
            table2.addView(table3);
        }
        layout.addView(table2);
        TableLayout contentTable = new TableLayout(this.context);
        contentTable.setColumnShrinkable(1, true);
        contentTable.setBackgroundResource(R.drawable.shape_bg_white_boader);
        TextView valueTv;
        for (int i = 0; i < keyList.size(); i++) {
            TableRow contentRow = new TableRow(this.context);
            contentRow.setId(0);
            TextView hiddenTv = new TextView(this.context);
            hiddenTv.setText("");
            hiddenTv.setVisibility(View.GONE);
            if (((String) labelList.get(i)).equals("操作")) {
                LinearLayout ll = new LinearLayout(this.context);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setGravity(5);
                ll.setGravity(16);
                TextView tv = new TextView(this.context);
                tv.setText((CharSequence) labelList.get(i));
                tv.setTextColor(Color.argb(255, 54, 124, 209));
                tv.setPadding(3, 8, 3, 3);
                tv.setWidth(120);
                tv.setSingleLine(true);
                tv.setGravity(5);
                ll.addView(tv, params);
                LinearLayout ll2 = new LinearLayout(this.context);
                ll2.setOrientation(LinearLayout.HORIZONTAL);
                ll2.setGravity(3);
                ll2.setGravity(16);
                CheckBox c = new CheckBox(this.context);
                c.setButtonDrawable((int) R.drawable.dianxuankuang);
                c.setGravity(3);
                c.setGravity(16);
                c.setPadding(3, 3, 3, 3);
                TextView tv1 = new TextView(this.context);
                tv1.setText((String) ((Map) dataList.get(0)).get(keyList.get(i)));
                tv1.setTextColor(Color.argb(255, 119, 119, 119));
                tv1.setGravity(3);
                this.textViewMap.put("tv", tv1);
                this.checkBoxMap.put("ckb", c);
                ll2.addView(c);
                ll2.addView(tv1);
                contentRow.addView(ll, params);
                contentRow.addView(ll2, params);
            } else {
                TextView tv = new TextView(this.context);
                tv.setText((CharSequence) labelList.get(i));
                tv.setTextColor(Color.argb(255, 54, 124, 209));
                tv.setPadding(10, 3, 3, 3);
                tv.setWidth(120);
                tv.setSingleLine(true);
                tv.setGravity(5);
                valueTv = new TextView(this.context);
                valueTv.setText((String) ((Map) dataList.get(0)).get(keyList.get(i)));
                valueTv.setTextColor(Color.argb(255, 119, 119, 119));
                valueTv.setPadding(3, 3, 3, 3);
                valueTv.setGravity(3);
                contentRow.addView(tv, params);
                contentRow.addView(valueTv, params);
            }
            contentTable.addView(contentRow);
            if (i != keyList.size() - 1) {
                valueTv = new TextView(this.context);
                valueTv.setHeight(1);
                valueTv.setBackgroundColor(Color.argb(255, 108, 108, 108));
                contentTable.addView(valueTv);
            }
        }
        TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(-1, -1);
        if (this.headerMap != null) {
            params2.topMargin = -10;
        }
        layout.addView(contentTable, params2);
        valueTv = new TextView(this.context);
        valueTv.setTextColor(0);
        valueTv.setHeight(10);
        layout.addView(valueTv);
    }

    public final Map getTextViewMap() {
        return this.textViewMap;
    }

    public final Map getCheckBoxMap() {
        return this.checkBoxMap;
    }
}
