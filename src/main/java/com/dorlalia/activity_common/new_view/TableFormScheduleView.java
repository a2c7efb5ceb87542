/*
 * Renders loaded records as stacked label/value cards in a supplied TableLayout, first ordering
 * them by their "time" value. The constructor loads a TripleListResult once, sorts its third list
 * (records as maps) with TimeOrderComparator, then passes it with the first list (keys) and second
 * list (labels, parallel to keys) to buildTable. buildTable measures every label to find one
 * shared label width. It then builds a nested table per record, with a row and a thin separator
 * for each key. The whole set is appended to the caller's layout.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.view.View;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.util.AppUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TableFormScheduleView {
    private int counter = 0;
    private Context context;
    private TableLayout layout;
    private int headerOffset;
    private TripleListResult dataBean;
    private static String tag = "TableFormViewScheduleNew";

    public TableFormScheduleView(Context context, TableLayout tableLayout, DataLoader dataLoader) {
        this.context = context;
        this.layout = tableLayout;
        this.dataBean = dataLoader.load();
        this.headerOffset = 0;
        if (this.dataBean != null) {
            // Sorting happens in place on the list the bean returns, before any view is built, so
            // cards appear in ascending parsed time; every record needs a "time" entry that
            // AppUtils.parseTime can handle.
            Collections.sort(this.dataBean.getThirdList(), new TimeOrderComparator(this));
            buildTable(tableLayout, this.dataBean.getThirdList(), this.dataBean.getFirstList(), this.dataBean.getSecondList());
        }
    }

    private void buildTable(TableLayout tableLayout, List list, List list2, List list3) {
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-2, -1, 1.0f);
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        layoutParams.topMargin = 5;
        layoutParams.bottomMargin = 5;
        TableLayout tableLayout2 = new TableLayout(this.context);
        tableLayout2.setBackgroundResource(R.drawable.shape_bg_title_middle_new);
        // Tracks the widest measured label; it starts at 0, so with no keys it stays 0.
        int i = 0;
        for (int i2 = 0; i2 < list2.size(); i2++) {
            String str = (String) list3.get(i2);
            // Each label is measured with a fixed two-character suffix appended, and the largest
            // result wins: for measurements of 48 and 72 pixels, i ends at 72 and every label cell
            // is given that width.
            int measureTextWidth = AppUtils.measureTextWidth(this.context,
                    new StringBuilder(String.valueOf(str)).append("中中").toString());
            if (measureTextWidth > i) {
                i = measureTextWidth;
            }
        }

        for (int i3 = 0; i3 < list.size(); i3++) {
            TableLayout tableLayout3 = new TableLayout(this.context);
            // Column 1 holds the value, so long values shrink and wrap rather than pushing the
            // card wider than its container.
            tableLayout3.setColumnShrinkable(1, true);
            for (int i4 = 0; i4 < list2.size(); i4++) {
                TableRow tableRow = new TableRow(this.context);
                if (i4 == 0 || i4 == list2.size()) {
                }
                tableRow.setBackgroundResource(R.drawable.shape_bg_tran_white);
                tableRow.setId(0);
                TextView textView = new TextView(this.context);
                textView.setText("");
                textView.setVisibility(View.GONE);
                TextView textView2 = new TextView(this.context);
                textView2.setText((CharSequence) list3.get(i4));
                textView2.setTextColor(this.context.getResources().getColor(R.color.my_lable_color));
                textView2.setPadding(3, 3, 3, 3);
                // Giving all labels the same width and right gravity lines up the label/value
                // boundary across every row and every card.
                textView2.setWidth(i);
                textView2.setGravity(Gravity.RIGHT);
                TextView textView3 = new TextView(this.context);
                textView3.setText((String) ((Map) list.get(i3)).get(list2.get(i4)));
                textView3.setTextColor(this.context.getResources().getColor(R.color.my_value_color));
                textView3.setPadding(3, 3, 3, 3);
                textView3.setGravity(Gravity.LEFT);
                tableRow.addView(textView2);
                tableRow.addView(textView3);
                tableLayout3.addView(tableRow);
                TextView textView4 = new TextView(this.context);
                textView4.setHeight(3);
                // A 3-pixel opaque light-blue strip separates one row from the next inside a card.
                textView4.setBackgroundColor(Color.argb(255, 126, 218, 255));
                tableLayout3.addView(textView4);
            }
            tableLayout2.addView(tableLayout3);
            TableRow tableRow2 = new TableRow(this.context);
            tableRow2.setId(0);
            TextView textView5 = new TextView(this.context);
            textView5.setText("");
            textView5.setVisibility(View.GONE);
            TextView textView6 = new TextView(this.context);
            textView6.setTextColor(Color.argb(255, 0, 0, 255));
            textView6.setBackgroundColor(0);
            textView6.setPadding(3, 3, 3, 3);
            textView6.setGravity(17);
            // This blank view after each card spaces the records apart.
            tableLayout2.addView(textView6);
        }
        tableLayout.addView(tableLayout2);
    }
}
