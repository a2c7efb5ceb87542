/*
 * Builds a bordered table in a supplied TableLayout from the data a DataLoader returns. It draws a
 * header row of labels, then one row per data map, with the last column showing a check box. Each
 * row's check state is recorded in checkStates, which CheckChangeListener updates as boxes change
 * and getCheckStates exposes. The table is built once, from the constructor.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CheckableTableView {
    private Context context;
    private TripleListResult data;
    /**
     * Holds the data rows, taken from the loader's third list; secondList and thirdList hold its
     * first and second lists.
     */
    private List firstList;
    private Map extraData = new HashMap();
    /**
     * Stays 0 here. A positive value would drop that many trailing columns from display.
     */
    private int hiddenColumnCount;
    private List secondList;
    private List thirdList;
    private TableLayout tableLayout;
    private int reserved = 0;
    String viewName = "CopyOfTableFormColumnButtonView_PJJG";
    /**
     * One Boolean per data row, indexed by the same number that is put in each check box's tag.
     */
    ArrayList checkStates;

    public CheckableTableView(Context context, TableLayout tableLayout, DataLoader loader, Map extraData) {
        this.context = context;
        this.tableLayout = tableLayout;
        this.hiddenColumnCount = 0;
        this.extraData = extraData;
        // If the loader returns null or no rows, nothing is built and checkStates stays null.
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

    /**
     * Each entry of dataList is a map from column key to string. keyList gives the column keys in
     * order, and labelList gives the matching header labels. Every row needs a value for each
     * shown key, because a null value would throw on trim or replace.
     */
    private void buildTable(TableLayout layout, List dataList, List keyList, List labelList) {
        layout.setBackgroundResource(R.drawable.shape_bg_title_table);
        TableRow row;

        row = new TableRow(this.context);
        row.setBackgroundResource(R.drawable.shape_bg_title_table_top);
        // In these params, -2 means wrap content, -1 means match parent, and 16 means centre
        // vertically. The 1-px margins leave gaps where the row background shows between cells.
        // params0 and params1 serve the header and the first body row, params2 and params3 serve
        // later rows, and the 1 and 3 variants add a right margin for the last column.
        TableRow.LayoutParams params0 = new TableRow.LayoutParams(-2, -1, 1.0f);
        params0.gravity = 16;
        params0.leftMargin = 1;
        params0.topMargin = 1;
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(-2, -1, 1.0f);
        params1.gravity = 16;
        params1.leftMargin = 1;
        params1.topMargin = 1;
        params1.rightMargin = 1;
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(-2, -1, 1.0f);
        params2.gravity = 16;
        params2.leftMargin = 1;
        params2.topMargin = 0;
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(-2, -1, 1.0f);
        params3.gravity = 16;
        params3.leftMargin = 1;
        params3.topMargin = 0;
        params3.rightMargin = 1;
        TableRow.LayoutParams params4 = new TableRow.LayoutParams(-2, -1);
        params4.gravity = 16;
        params4.leftMargin = 50;
        params4.topMargin = 5;
        params4.rightMargin = 5;
        params4.bottomMargin = 5;
        // params5 lays out the 1-px separator cell placed between body rows.
        TableRow.LayoutParams params5 = new TableRow.LayoutParams(-2, -2, 1.0f);
        params5.gravity = 16;
        params5.leftMargin = 1;
        params5.topMargin = 0;
        int i;
        TextView textView;
        // The header cells get left- and right-rounded backgrounds at the ends. With a single
        // column, the i == 0 branch wins, so that cell gets the left shape.
        for (i = 0; i < keyList.size() - this.hiddenColumnCount; i++) {
            textView = new TextView(this.context);
            textView.setText((String)labelList.get(i));
            textView.setTextColor(Color.argb(255, 54, 124, 209));
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.shape_bg_white_left);
            } else if (i == (keyList.size() - this.hiddenColumnCount) - 1) {
                textView.setBackgroundResource(R.drawable.shape_bg_white_right);
            } else {
                textView.setBackgroundResource(R.drawable.shape_bg_white);
            }
            textView.setLayoutParams(params4);
            textView.setGravity(17);
            if (i == (keyList.size() - this.hiddenColumnCount) - 1) {
                row.addView(textView, params1);
            } else {
                row.addView(textView, params0);
            }
        }
        layout.addView(row);

        // A fresh list is created here. One false is added per row before the cells are built, so
        // set(i, ...) below is always in range.
        checkStates = new ArrayList();
        for (i = 0; i < dataList.size(); i++) {
            // 表体
            row = new TableRow(this.context);
            row.setMinimumHeight(60);
            // Only the last row gets the rounded bottom background. The others use the border
            // colour that shows through the cell margins.
            if (i == dataList.size() - 1) {
                row.setBackgroundResource(R.drawable.shape_bg_title_table_bottom);
            } else {
                row.setBackgroundColor(this.context.getResources().getColor(R.color.table_boader));
            }
            checkStates.add(false);
            for (int cellIdx = 0; cellIdx < keyList.size() - this.hiddenColumnCount; cellIdx++) {
                // The last column holds the check box
                if (cellIdx == keyList.size() - 1) {

                    LinearLayout cellLayout1 = new LinearLayout(this.context);
                    if (i == dataList.size() - 1) {
                        cellLayout1.setBackgroundResource(R.drawable.shape_bg_white_bottom_right);
                    } else {
                        cellLayout1.setBackgroundResource(R.drawable.shape_bg_white);
                    }
                    cellLayout1.setGravity(17);
                    CheckBox bt1_ck = new CheckBox(this.context);
                    // CheckChangeListener reads this tag back to find which entry of checkStates
                    // to update.
                    bt1_ck.setTag("check" + i);
                    bt1_ck.setButtonDrawable(R.drawable.dianxuankuang);
                    bt1_ck.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.0f);
                    bt1_ck.setTextColor(Color.argb(255, 255, 255, 255));
                    cellLayout1.addView(bt1_ck);
                    // A value of "0", after trimming, means unchecked; any other string means
                    // checked.
                    if (((String)((Map)dataList.get(i)).get(keyList.get(cellIdx))).trim().equals("0")) {
                        bt1_ck.setChecked(false);
                        checkStates.set(i, false);
                    } else {
                        bt1_ck.setChecked(true);
                        checkStates.set(i, true);
                    }
                    // The listener is attached after setChecked, so setting the initial state does
                    // not fire it.
                    bt1_ck.setOnCheckedChangeListener(new CheckChangeListener(this));

                    if (cellIdx == (keyList.size() - this.hiddenColumnCount) - 1) {
                        if (i == 0) {
                            row.addView(cellLayout1, params1);
                        } else {
                            row.addView(cellLayout1, params3);
                        }
                    } else if (i == 0) {
                        row.addView(cellLayout1, params0);
                    } else {
                        row.addView(cellLayout1, params2);
                    }

                } else {


                    textView = new TextView(this.context);
                    // Non-breaking-space entities are removed from cell text.
                    textView.setText(((String)((Map)dataList.get(i)).get(keyList.get(cellIdx))).replace("&nbsp;", ""));
                    textView.setTextColor(Color.argb(255, 119, 119, 119));

                    // Because && binds tighter than ||, every row except the last is white. The
                    // last row, even when it is the only row, uses the bottom shapes. For example,
                    // with 3 rows, rows 0 and 1 are white and row 2 uses the bottom-left,
                    // bottom-right or bottom shape.
                    if (i == 0 && dataList.size() >= 2 || i != dataList.size() - 1) {
                        textView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    } else if (cellIdx == 0) {
                        textView.setBackgroundResource(R.drawable.shape_bg_white_bottom_left);
                    } else if (cellIdx == (keyList.size() - this.hiddenColumnCount) - 1) {
                        textView.setBackgroundResource(R.drawable.shape_bg_white_bottom_right);
                    } else {
                        textView.setBackgroundResource(R.drawable.shape_bg_white_bottom);
                    }
                    textView.setGravity(17);
                    if (cellIdx == (keyList.size() - this.hiddenColumnCount) - 1) {
                        if (i == 0) {
                            row.addView(textView, params1);
                        } else {
                            row.addView(textView, params3);
                        }
                    } else if (i == 0) {
                        row.addView(textView, params0);
                    } else {
                        row.addView(textView, params2);
                    }
                }
            }
            // 添加表体一行
            layout.addView(row);
            // A separator row, a 1-px-high cell on the border colour, goes between body rows but
            // not after the last one.
            row = new TableRow(this.context);
            if (i != dataList.size() - 1) {
                row.setBackgroundColor(this.context.getResources().getColor(R.color.table_boader));
                textView = new TextView(this.context);
                textView.setTextColor(Color.argb(255, 119, 119, 119));
                textView.setHeight(1);
                row.addView(textView, params5);
                layout.addView(row);
            }
        }
    }

    /**
     * Returns the list itself, so it reflects later box changes. It is null if the constructor
     * built nothing.
     */
    public final ArrayList getCheckStates() {
        return checkStates;
    }

}
