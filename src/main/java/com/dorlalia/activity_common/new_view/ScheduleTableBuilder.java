/*
 * Loads schedule data through a DataLoader and draws it as rows of a TableLayout, all inside the
 * constructor. Rows are first kept only if their first-column value contains filterText, and
 * indexMap links each kept position back to its original index. buildTable then adds, in order, an
 * optional key/value block from headerInfo, a heading row, and for each kept row a data row plus a
 * 1px separator row, and ends with a spacer. The last cell of each data row is a button whose
 * label comes from the "spbz" field of the matching original JSON record, with a
 * CancelAdjustClickHandler built from that record's index.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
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

import org.json.JSONException;
import org.json.JSONObject;

public final class ScheduleTableBuilder {

    /**
     * Creates every view added to the table.
     */
    Context                context;
    private TableLayout    table;
    /**
     * Loader result: the first list holds the column keys, the second the heading titles, the
     * third the row maps, and getJson holds the raw records used for button states.
     */
    TripleListResult       scheduleData;
    private List           filteredRows;
    private List           columnKeys;
    private List           headerTitles;
    private int            offset      = 0;
    // position in the filtered list -> index in the original data
    private Map            indexMap;
    /**
     * Replaced by the constructor argument; when null, buildTable skips the key/value block.
     */
    private Map            headerInfo  = new HashMap();
    private int            reservedColumns;
    private String         filterText  = "";

    /**
     * Builds nothing and leaves the table untouched when the loader returns null or when no row
     * passes the filter, since removeAllViews is only reached inside buildTable.
     */
    public ScheduleTableBuilder(Context context, TableLayout table, DataLoader loader, Map headerInfo, String filterText) {
        this.context = context;
        this.table = table;
        // trailing columns that are not shown in the table
        this.reservedColumns = 9;
        this.headerInfo = headerInfo;
        this.filterText = filterText;
        this.scheduleData = loader.load();
        if(scheduleData != null) {
            this.filteredRows = scheduleData.getThirdList();
            this.columnKeys = scheduleData.getFirstList();
            this.headerTitles = scheduleData.getSecondList();
            // Must run after columnKeys is set, because filterRows reads columnKeys.get(0).
            filteredRows = filterRows(filteredRows);
            if(filteredRows.size() > 0) {
                buildTable(table, filteredRows, scheduleData.getFirstList(), scheduleData.getSecondList(),
                        scheduleData.getJson());
            }
        }
    }

    /**
     * Keeps rows whose value under the first column key contains filterText, so an empty
     * filterText keeps every row; each row needs a String there or the cast or contains call
     * throws. Example: first values "A1", "B2", "A3" with filter "A" give two rows and indexMap
     * {"0"=0, "1"=2}.
     */
    private List filterRows(List rows) {
        List filtered = new ArrayList();
        this.indexMap = new HashMap();
        int idx = 0;
        int len = rows.size();
        for(int i = 0; i < len; ++i) {
            if(((String) ((Map) rows.get(i)).get(columnKeys.get(0))).contains(filterText)) {
                filtered.add((Map) rows.get(i));
                indexMap.put("" + idx, i);
                ++idx;
            }
        }
        indexMap.toString();
        return filtered;
    }

    /**
     * Clears the table first, so each call replaces what an earlier call drew.
     */
    private void buildTable(TableLayout table, List rows, List columnKeys, List headerTitles, JSONObject json) {
        table.removeAllViews();
        TableRow bgRow = new TableRow(context);
        bgRow.setBackgroundColor(Color.argb(255, 119, 119, 119));

        // Used for heading cells and first-row cells: 1px left and top margins let the grey row
        // background show as grid lines.
        TableRow.LayoutParams lp6 = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0F);
        lp6.gravity = Gravity.CENTER_VERTICAL;
        lp6.leftMargin = 1;
        lp6.topMargin = 1;

        // Like lp6 but with a right margin, for the last column so the right edge also gets a
        // line.
        TableRow.LayoutParams lp8 = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0F);
        lp8.gravity = Gravity.CENTER_VERTICAL;
        lp8.leftMargin = 1;
        lp8.topMargin = 1;
        lp8.rightMargin = 1;

        // Used for data cells after the first row, which need no top margin because the separator
        // row above already draws the line.
        TableRow.LayoutParams lp7 = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0F);
        lp7.gravity = Gravity.CENTER_VERTICAL;
        lp7.leftMargin = 1;
        lp7.topMargin = 0;

        // Last-column variant of lp7 with a right margin.
        TableRow.LayoutParams lp9 = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0F);
        lp9.gravity = Gravity.CENTER_VERTICAL;
        lp9.leftMargin = 1;
        lp9.topMargin = 0;
        lp9.rightMargin = 1;

        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        lp1.leftMargin = 50;
        lp1.topMargin = 5;
        lp1.rightMargin = 5;
        lp1.bottomMargin = 5;

        // Used for the single cell of each separator row.
        TableRow.LayoutParams lp2 = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        lp2.leftMargin = 1;
        lp2.topMargin = 0;

        // Centres the button inside its white wrapper.
        TableRow.LayoutParams lp3 = new TableRow.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0F);
        lp3.gravity = Gravity.CENTER;
        lp3.leftMargin = 1;
        lp3.rightMargin = 1;

        table.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
        bgRow.setMinimumHeight(40);

        TableLayout titleTable;
        // Column 1 holds the values and is shrinkable so long text wraps; keys and values must be
        // CharSequence instances or the casts throw.
        if(headerInfo != null) {
            titleTable = new TableLayout(context);
            titleTable.setColumnShrinkable(1, true);
            Iterator iterator = headerInfo.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry row = (Map.Entry) iterator.next();
                TableRow titleTableRow = new TableRow(context);
                TextView keyTV = new TextView(context);
                keyTV.setText((CharSequence) row.getKey());
                keyTV.setPadding(10, 0, 0, 0);
                keyTV.setTextColor(Color.argb(255, 238, 56, 10));
                titleTableRow.addView(keyTV);
                TextView valueTV = new TextView(context);
                valueTV.setText((CharSequence) row.getValue());
                valueTV.setPadding(10, 0, 0, 0);
                valueTV.setTextColor(Color.argb(255, 255, 117, 41));
                titleTableRow.addView(valueTV);
                titleTable.addView(titleTableRow);
            }

            table.addView(titleTable);
        }

        int i;
        // headerTitles is read by the same index as columnKeys, so it needs at least as many
        // entries as the shown columns.
        for(i = 0; i < columnKeys.size() - reservedColumns; ++i) {
            TextView titleTV = new TextView(context);
            titleTV.setText((String) headerTitles.get(i));
            titleTV.setTextColor(Color.argb(255, 54, 124, 209));
            titleTV.setWidth(1);
            titleTV.setBackgroundResource(R.drawable.shape_bg_white);
            titleTV.setLayoutParams(lp1);
            titleTV.setGravity(Gravity.CENTER);
            bgRow.addView(titleTV, lp6);
        }
        // Heading for the extra button column, added with lp8 so it closes the right edge.
        TextView titleTV = new TextView(context);
        titleTV.setText("申请");
        titleTV.setTextColor(Color.argb(255, 54, 124, 209));
        titleTV.setWidth(1);
        titleTV.setBackgroundResource(R.drawable.shape_bg_white);
        titleTV.setGravity(Gravity.CENTER);
        bgRow.addView(titleTV, lp8);
        table.addView(bgRow);

        for(i = 0; i < rows.size(); ++i) {
            TableRow valueRow = new TableRow(context);
            valueRow.setMinimumHeight(60);
            valueRow.setBackgroundColor(Color.argb(255, 119, 119, 119));

            TextView valueTV;
            String valuestr;
            for(int idx = 0; idx < columnKeys.size() - reservedColumns; ++idx) {
                valueTV = new TextView(context);
                valuestr = (String) ((Map) rows.get(i)).get(columnKeys.get(idx));
                // "&nbsp;" becomes a line break and each "[" starts a new line, so
                // "Math&nbsp;Room[2]" shows as "Math", "Room" and "[2]".
                valuestr = valuestr.replace("&nbsp;", "\n");
                valueTV.setText(valuestr.replace("[", "\n["));
                if(idx == 0) {
                    valueTV.setTextColor(Color.argb(255, 255, 255, 255));
                } else {
                    valueTV.setTextColor(Color.argb(255, 119, 119, 119));
                }

                valueTV.setWidth(1);
                // Empty cells stay plain white; non-empty first-column cells cycle three drawables
                // by position: rows 0, 3, 6 get color1, rows 1, 4 get color2, rows 2, 5 get
                // shape_bg_tv.
                if(!valuestr.isEmpty()) {
                	 if(idx == 0) {
                		  if (i % 3 == 0) {
                		 valueTV.setBackgroundColor(Color.argb(255, 0, 255, 255));
                		 valueTV.setBackgroundResource(R.drawable.shape_bg_color1);
                		  }
						else if (i % 3 == 1) {
							valueTV.setBackgroundColor(Color.argb(255, 255, 0, 255));
							valueTV.setBackgroundResource(R.drawable.shape_bg_color2);
						}else{
							valueTV.setBackgroundResource(R.drawable.shape_bg_tv);
						}
                	}else {

    					valueTV.setBackgroundColor(Color.argb(255, 255, 255, 255));

                    }
						}else {
							valueTV.setBackgroundColor(Color.argb(255, 255, 255, 255));

						}

                valueTV.setGravity(Gravity.CENTER);
                // Only the first data row uses lp6 with a top margin, since the heading row has no
                // separator below it.
                if(i == 0) {
                    valueRow.addView(valueTV, lp6);
                } else {
                    valueRow.addView(valueTV, lp7);
                }
            }

            Button applyButton = new Button(context);
            // Maps the filtered position back to the original index, so filtered row 1 with map
            // value 2 gets tag "button2" and reads data[2] from the JSON.
            int index = ((Integer) indexMap.get("" + i)).intValue();
            valuestr = "" + index;
            applyButton.setTag("button" + index);

            try {
                // A trimmed "spbz" of "0" gives the label 申请 and anything else gives 取消. On
                // JSONException (no data array, index out of range, no spbz) the trace is printed
                // and the button keeps no text but still gets its listener.
                if(json.getJSONArray("data").getJSONObject(index).getString("spbz").trim().equals("0")) {
                    applyButton.setText("申请");
                    applyButton.setBackgroundResource(R.drawable.btn_selector);
                } else {
                    applyButton.setText("取消");
                    applyButton.setBackgroundResource(R.drawable.btn_selector);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            applyButton.setWidth(1);
            applyButton.setMinHeight(60);
            applyButton.setTextColor(Color.argb(255, 255, 255, 255));
            applyButton.setPadding(10, 10, 10, 10);
            applyButton.setGravity(Gravity.CENTER);
            // The handler receives this builder, the original record index and the whole JSON.
            applyButton.setOnClickListener(new CancelAdjustClickHandler(this, index, json));
            // The white wrapper fills the cell around the button, leaving the grey margins as grid
            // lines.
            LinearLayout ll2 = new LinearLayout(context);
            ll2.setBackgroundColor(Color.WHITE);
            ll2.addView(applyButton, lp3);
            if(i == 0) {
                valueRow.addView(ll2, lp8);
            } else {
                valueRow.addView(ll2, lp9);
            }

            table.addView(valueRow);
            // Separator row: a 1px-high grey cell on a grey row draws the horizontal line under
            // each data row.
            TableRow tr = new TableRow(context);
            tr.setBackgroundColor(Color.argb(255, 119, 119, 119));
            valueTV = new TextView(context);
            valueTV.setTextColor(Color.argb(255, 119, 119, 119));
            valueTV.setHeight(1);
            tr.addView(valueTV, lp2);
            table.addView(tr);
        }

        // A 10px transparent spacer closes the table after the last row.
        titleTV = new TextView(context);
        titleTV.setBackgroundColor(Color.argb(0, 0, 0, 0));
        titleTV.setHeight(10);
        table.addView(titleTV);
    }

}
