/*
 * Draws a bordered table into a TableLayout from the data a DataLoader returns. The constructor
 * loads the data and builds the table only when the third list holds at least one row. The table
 * has a header row whose labels come from the second list, then one row per map in the third list,
 * with one cell per key in the first list. The last key's column holds a radio button instead of
 * text. arrayList keeps one Boolean per data row, seeded from each row's value there.
 * RadioGroupClickListener later rewrites that list on clicks, and getCheckedStates exposes it.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

public final class TableFormRadioView {
    /**
     * Holds one Boolean per data row, indexed like the radio buttons. It is package-visible so the
     * click listener can update it. It stays null until buildTable runs.
     */
    ArrayList arrayList;
    private List dataList;
    private Context context;
    private TableLayout layout;
    private int counter = 0;
    private TripleListResult dataBean;
    /**
     * Always 0 as set by the constructor. It is subtracted from the key count to give the number
     * of columns drawn.
     */
    private int headerOffset;
    private List titleList;
    private List valueList;
    String tag = "TableFormRadioView";
    /**
     * Replaced by the constructor argument, whose "zzjjxh" entry is compared with each row's
     * "user_xh" to decide the initial check state.
     */
    private Map map = new HashMap();

    public TableFormRadioView(Context context, TableLayout tableLayout, DataLoader dataLoader, Map map) {
        this.context = context;
        this.layout = tableLayout;
        this.headerOffset = 0;
        this.map = map;
        // The load runs synchronously here. A null result leaves the view empty and arrayList
        // null.
        this.dataBean = dataLoader.load();
        if (this.dataBean != null) {
            this.dataList = this.dataBean.getThirdList();
            this.titleList = this.dataBean.getFirstList();
            this.valueList = this.dataBean.getSecondList();
            // An empty row list builds nothing, so getCheckedStates then returns null.
            if (this.dataList.size() > 0) {
                List list = this.dataBean.getThirdList();
                List list2 = this.dataBean.getFirstList();
                List list3 = this.dataBean.getSecondList();
                this.dataBean.getJson();
                // Rows are maps keyed by the first list's entries, while the second list supplies
                // the header labels in the same column order.
                buildTable(tableLayout, list, list2, list3);
            }
        }
    }

    /**
     * The column count comes from list2, so list3 needs at least that many labels and each row map
     * needs a value for every key.
     */
    private void buildTable(TableLayout tableLayout, List list, List list2, List list3) {
        tableLayout.setBackgroundResource(R.drawable.shape_bg_title_table);
        int i = 0;
        TableRow tableRow = new TableRow(this.context);
        tableRow.setBackgroundResource(R.drawable.shape_bg_title_table_top);
        // Uses -2 WRAP_CONTENT width and -1 MATCH_PARENT height with weight 1, so cells share the
        // width, and gravity 16 centres them vertically. The 1-pixel margins leave gaps through
        // which the row background shows as grid lines.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-2, -1, 1.0f);
        layoutParams.gravity = 16;
        layoutParams.leftMargin = 1;
        layoutParams.topMargin = 1;
        // Same as the previous params plus a right margin, and is used for the last column.
        TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(-2, -1, 1.0f);
        layoutParams2.gravity = 16;
        layoutParams2.leftMargin = 1;
        layoutParams2.topMargin = 1;
        layoutParams2.rightMargin = 1;
        // Top margin 0 for rows after the first, so only the top edge gets a line from the margin.
        TableRow.LayoutParams layoutParams3 = new TableRow.LayoutParams(-2, -1, 1.0f);
        layoutParams3.gravity = 16;
        layoutParams3.leftMargin = 1;
        layoutParams3.topMargin = 0;
        TableRow.LayoutParams layoutParams4 = new TableRow.LayoutParams(-2, -1, 1.0f);
        layoutParams4.gravity = 16;
        layoutParams4.leftMargin = 1;
        layoutParams4.topMargin = 0;
        layoutParams4.rightMargin = 1;
        TableRow.LayoutParams layoutParams5 = new TableRow.LayoutParams(-2, -1);
        layoutParams5.gravity = 16;
        layoutParams5.leftMargin = 50;
        layoutParams5.topMargin = 5;
        layoutParams5.rightMargin = 5;
        layoutParams5.bottomMargin = 5;
        // Wraps content in height and is used for the 1-pixel separator cell.
        TableRow.LayoutParams layoutParams6 = new TableRow.LayoutParams(-2, -2, 1.0f);
        layoutParams6.gravity = 16;
        layoutParams6.leftMargin = 1;
        layoutParams6.topMargin = 0;
        // Gives the header cells rounded end shapes. With three columns, i=0 gets the left shape,
        // i=1 the plain shape, and i=2 the right shape. A single column takes the left shape
        // because the i==0 test comes first.
        while (i < list2.size() - this.headerOffset) {
            TextView textView = new TextView(this.context);
            textView.setText((String) list3.get(i));
            textView.setTextColor(Color.argb(255, 54, 124, 209));
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.shape_bg_white_left);
            } else if (i == (list2.size() - this.headerOffset) - 1) {
                textView.setBackgroundResource(R.drawable.shape_bg_white_right);
            } else {
                textView.setBackgroundResource(R.drawable.shape_bg_white);
            }
            textView.setGravity(17);
            if (i == (list2.size() - this.headerOffset) - 1) {
                tableRow.addView(textView, layoutParams2);
            } else {
                tableRow.addView(textView, layoutParams);
            }
            i++;
        }
        tableLayout.addView(tableRow);
        // Recreated on each build, so earlier check states are dropped.
        this.arrayList = new ArrayList();
        int i2 = 0;
        // One array is shared by every row's listener, which lets any click uncheck the buttons of
        // other rows.
        RadioButton[] radioButtonArr = new RadioButton[list.size()];
        while (i2 < list.size()) {
            TableRow tableRow2 = new TableRow(this.context);
            tableRow2.setMinimumHeight(60);
            if (i2 == list.size() - 1) {
                tableRow2.setBackgroundResource(R.drawable.shape_bg_title_table_bottom);
            } else {
                tableRow2.setBackgroundColor(this.context.getResources().getColor(R.color.table_boader));
            }
            // Adds a placeholder first so that the set calls below have an index to overwrite.
            this.arrayList.add(Boolean.valueOf(false));
            for (int i3 = 0; i3 < list2.size() - this.headerOffset; i3++) {
                int i4;
                // The radio cell goes in the column of the final key. That key's value in the row
                // decides the initial check state.
                if (i3 == list2.size() - 1) {
                    LinearLayout linearLayout = new LinearLayout(this.context);
                    if (i2 == list.size() - 1) {
                        linearLayout.setBackgroundResource(R.drawable.shape_bg_white_bottom_right);
                    } else {
                        linearLayout.setBackgroundResource(R.drawable.shape_bg_white);
                    }
                    linearLayout.setGravity(17);
                    radioButtonArr[i2] = new RadioButton(this.context);
                    radioButtonArr[i2].setOnClickListener(new RadioGroupClickListener(this, radioButtonArr));
                    // The listener strips the five-character "check" prefix to recover i2.
                    radioButtonArr[i2].setTag("check" + i2);
                    radioButtonArr[i2].setTextSize(0, 14.0f);
                    radioButtonArr[i2].setText("");
                    radioButtonArr[i2].setTextColor(Color.argb(255, 255, 255, 255));
                    linearLayout.addView(radioButtonArr[i2]);
                    // Calling trim below throws NullPointerException if the row value, the row's
                    // "user_xh" or the map's "zzjjxh" is missing.
                    String str = (String) ((Map) list.get(i2)).get(list2.get(i3));
                    String str2 = (String) ((Map) list.get(i2)).get("user_xh");
                    String str3 = (String) this.map.get("zzjjxh");
                    str2.trim().equals(str3.trim());
                    String str4 = this.tag;
                    // checked unless the value is "0" and the row is not the current user's
                    i4 = str.trim().equals("0") && !str2.trim().equals(str3.trim()) ? 0 : 1;
                    // For example, value "0" with "user_xh" "12" and "zzjjxh" "34" leaves the row
                    // unchecked, while value "0" with equal ids, or any other value, checks it.
                    // Several rows can therefore start checked until the first click.
                    if (i4 != 0) {
                        radioButtonArr[i2].setChecked(true);
                        this.arrayList.set(i2, Boolean.valueOf(true));
                    } else {
                        radioButtonArr[i2].setChecked(false);
                        this.arrayList.set(i2, Boolean.valueOf(false));
                    }
                    // Rows after the first use the top-margin-0 params, and the last column adds
                    // the right margin.
                    if (i3 == (list2.size() - this.headerOffset) - 1) {
                        if (i2 == 0) {
                            tableRow2.addView(linearLayout, layoutParams2);
                        } else {
                            tableRow2.addView(linearLayout, layoutParams4);
                        }
                    } else if (i2 == 0) {
                        tableRow2.addView(linearLayout, layoutParams);
                    } else {
                        tableRow2.addView(linearLayout, layoutParams3);
                    }
                } else {
                    TextView textView2 = new TextView(this.context);
                    // Strips "&nbsp;" entities from the cell text.
                    textView2.setText(((String) ((Map) list.get(i2)).get(list2.get(i3))).replace("&nbsp;", ""));
                    textView2.setTextColor(Color.argb(255, 119, 119, 119));
                    // This test reduces to being the last row: row 0 qualifies only when it is the
                    // sole row. With three rows, only i2=2 gets the rounded bottom shapes.
                    if ((i2 != 0 || list.size() < 2) && i2 == list.size() - 1) {
                        if (i3 == 0) {
                            textView2.setBackgroundResource(R.drawable.shape_bg_white_bottom_left);
                        } else if (i3 == (list2.size() - this.headerOffset) - 1) {
                            textView2.setBackgroundResource(R.drawable.shape_bg_white_bottom_right);
                        } else {
                            textView2.setBackgroundResource(R.drawable.shape_bg_white_bottom);
                        }
                    } else {
                        textView2.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                    textView2.setGravity(17);
                    if (i3 == (list2.size() - this.headerOffset) - 1) {
                        if (i2 == 0) {
                            tableRow2.addView(textView2, layoutParams2);
                        } else {
                            tableRow2.addView(textView2, layoutParams4);
                        }
                    } else if (i2 == 0) {
                        tableRow2.addView(textView2, layoutParams);
                    } else {
                        tableRow2.addView(textView2, layoutParams3);
                    }
                }
            }
            tableLayout.addView(tableRow2);
            // Adds a 1-pixel separator row in the border colour between data rows, but not after
            // the last one.
            TableRow tableRow3 = new TableRow(this.context);
            if (i2 != list.size() - 1) {
                tableRow3.setBackgroundColor(this.context.getResources().getColor(R.color.table_boader));
                TextView textView3 = new TextView(this.context);
                textView3.setTextColor(Color.argb(255, 119, 119, 119));
                textView3.setHeight(1);
                tableRow3.addView(textView3, layoutParams6);
                tableLayout.addView(tableRow3);
            }
            i2++;
        }
    }

    /**
     * Returns the live list that the listener updates, not a copy. It is null when no table was
     * built.
     */
    public final ArrayList getCheckedStates() {
        return this.arrayList;
    }
}
