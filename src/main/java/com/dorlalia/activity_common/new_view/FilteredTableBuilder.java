/*
 * Renders one loaded record as a two-column label/value table inside the given TableLayout. It can
 * put a block of grouped key/value rows above the record and a footer view below it. Every
 * constructor stores its options, calls load() once, and reads column keys, labels and row maps
 * from the result. Each then builds the views at once through buildTable, so no separate call is
 * needed. The filter constructor first keeps only rows whose first column contains a given string
 * and records where each kept row came from. Only the first remaining row is shown, and nothing is
 * added when the loader returns null or no rows remain.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilteredTableBuilder {

    Context context;
    private TableLayout tableLayout;
    /**
     * Result of the single load() call: its third list holds the row maps, its first list the
     * column keys, and its second list the column titles.
     */
    private TripleListResult courseInfo;
    /**
     * Each element is a Map from column key to a String value, which may carry HTML markup since
     * it is passed through Html.fromHtml.
     */
    private List rows; //这个里面放的是数据

    private List columnKeys;//列的键
    /**
     * Read by the same index as columnKeys, so it needs at least as many entries as columnKeys.
     */
    private List labels;//列标题
    /**
     * Set only by the filtering constructor and matched as a substring of each row's first-column
     * value.
     */
    private String filterText;
    private int hiddenColumnCount;
    private int spareCount = 0;
    private Map detailMap = new HashMap();
    private Map extraMap = new HashMap();
    /**
     * Each element is a Map whose entries each become one label/value row in the block above the
     * details.
     */
    private ArrayList groupList = null;
    /**
     * Filled only by filterRows; it maps a kept row's position in the filtered list, as a decimal
     * string key, to its index in the unfiltered list.
     */
    private HashMap positionIndex;
    /**
     * When non-null, it is appended under the last detail row after a separator line.
     */
    private LinearLayout footerView = null;

    public FilteredTableBuilder(Context context, TableLayout tableLayout, DataLoader dataLoader) {
        this.context = context;
        this.tableLayout = tableLayout;
        this.hiddenColumnCount = 0;
        this.detailMap = null;
        courseInfo = dataLoader.load();
        if (courseInfo != null) {
            rows = courseInfo.getThirdList();
            columnKeys = courseInfo.getFirstList();
            labels = courseInfo.getSecondList();
            // An empty row list leaves tableLayout untouched; a non-empty one has only its first
            // row displayed.
            if (rows.size() > 0) {
                courseInfo.getJson();
                buildTable(tableLayout, courseInfo.getThirdList(), courseInfo.getFirstList(), courseInfo.getSecondList());
            }
        }
    }

    public FilteredTableBuilder(Context context, TableLayout tableLayout, DataLoader dataLoader, int hiddenColumnCount, ArrayList groupList, LinearLayout footerView) {
        this.context = context;
        this.tableLayout = tableLayout;
        this.hiddenColumnCount = hiddenColumnCount;
        this.detailMap = null;
        // groupList and footerView must be assigned before load() and buildTable below, because
        // buildTable reads them while the constructor is still running.
        this.footerView = footerView;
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

    /**
     * 只有第一列中有包含 filterText 的行时才生成表格
     */
    public FilteredTableBuilder(Context context, TableLayout tableLayout, DataLoader dataLoader, String filterText) {
        this.context = context;
        this.tableLayout = tableLayout;
        this.hiddenColumnCount = 0;
        this.detailMap = null;
        this.groupList = null;
        this.filterText = filterText;
        courseInfo = dataLoader.load();
        if (courseInfo != null) {
            rows = courseInfo.getThirdList();
            columnKeys = courseInfo.getFirstList();
            labels = courseInfo.getSecondList();
            // Filtering runs before the size check, so no table is built when no first-column
            // value contains filterText; columnKeys must already be set because filterRows reads
            // its first key.
            rows = filterRows(rows);
            if (rows.size() > 0) {
                courseInfo.getJson();
                // The filtered list is passed, so the first matching row, not the first loaded
                // row, is the one displayed.
                buildTable(tableLayout, rows, courseInfo.getFirstList(), courseInfo.getSecondList());
            }
        }
    }

    public FilteredTableBuilder(Context context, TableLayout tableLayout, DataLoader dataLoader, Map detailMap, ArrayList groupList) {
        this.context = context;
        this.tableLayout = tableLayout;
        this.hiddenColumnCount = 0;
        this.detailMap = detailMap;
        // Here groupList drives the header block while footerView stays null, so the last detail
        // row gets no trailing separator.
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

    /**
     * 对rows中的数据进行筛选，保留第一列包含 filterText 的行
     */
    private List filterRows(List rows) {
        List result = new ArrayList();
        positionIndex = new HashMap();
        int currIndex = 0;
        for (int i = 0; i < rows.size(); i++) {
            String currentFilter = filterText;
            // The first column's value must be a non-null String; for example, first-column values
            // "A1", "B", "A2" with filterText "A" keep rows 0 and 2.
            if (((String) ((Map) rows.get(i)).get(columnKeys.get(0))).contains(filterText)) {
                result.add((Map) rows.get(i));

                // currIndex counts only kept rows, so the example gives {"0"=0, "1"=2}; a new map
                // is created on every call, dropping earlier entries.
                positionIndex.put(currIndex + "", i);
                currIndex++;
            }
        }
        String positionMap = positionIndex.toString();

        return result;
    }


    /**
     * Adds children to tableLayout in this order: a top block that stays empty unless groupList is
     * set, a detail table with one label/value row per column of rows.get(0), and a 10-pixel
     * transparent spacer. rows must be non-empty and labels must line up with columns.
     */
    private void buildTable(TableLayout tableLayout, List rows, List columns, List labels) {

        int i;
        TableRow tableRow = new TableRow(context);
        tableRow.setBackgroundResource(R.drawable.shape_bg_title_table_top);

        TableRow.LayoutParams lableLayoutParams0 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);

        TableLayout tableLayoutTop = new TableLayout(context);
        tableLayoutTop.setBackgroundResource(R.drawable.shape_bg_tran);

        // Each entry of each group map becomes one row, in whatever order the map's entrySet
        // yields.
        if (groupList != null) {
            TableLayout tableLayout1 = new TableLayout(context);
            tableLayout1.setBackgroundResource(R.drawable.title_out1);
            tableLayout1.setColumnShrinkable(1, true);

            TextView tvInfoblank = new TextView(this.context);
            tvInfoblank.setHeight(10);
            for (int k = 0; k < groupList.size(); k++) {
                Map map = (Map) groupList.get(k);
                Set set = map.entrySet();
                for (Iterator iter = set.iterator(); iter.hasNext(); ) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    TableRow firstrow = new TableRow(context);
                    TextView tvid = new TextView(context);

                    tvid.setText((CharSequence) entry.getKey());
                    tvid.setPadding(5, 0, 0, 0);
                    tvid.setTextColor(Color.argb(255, 238, 56, 10));
                    tvid.setTextColor(this.context.getResources().getColor(R.color.my_inntable_lable_color));

                    //上课班级、行政班级、上课班号行单独处理
                    firstrow.addView(tvid);
                    // For the two class-list keys the value is treated as comma-separated; with
                    // more than one item only the first plus "..." is shown, so "X,Y,Z" shows
                    // "X...", while the button receives the full string.
                    if (entry.getKey().equals("上课班级:")) {
                        String temp1[] = ((String) entry.getValue()).split(",");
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
                        t.setOnClickListener(new DetailClickListener(this, (String) entry.getValue()));
                        firstrow.addView(t);

                    } else if (entry.getKey().equals("行政班级:")) {
                        String temp1[] = ((String) entry.getValue()).split(",");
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
                        t.setOnClickListener(new DetailClickListener(this, (String) entry.getValue()));
                        firstrow.addView(t);

                    } else if (entry.getKey().equals("上课班号:")) {
                        String str = (String) entry.getValue();
                        //值以 # 分隔，第 4 段为班级名称
                        String[] splitStr = (((String) entry.getValue()).split("#"));
                        String temp1[] = splitStr[3].split(",");
                        // If segment 3 has no comma it is split again on runs of spaces, so "X Y"
                        // also shows "X...", while a lone "X" is shown as it is.
                        if (temp1.length <= 1) {
                            temp1 = splitStr[3].split(" +");
                        }
                        TextView tzbj = new TextView(context);

                        if (temp1.length > 1) {
                            tzbj.setText(temp1[0] + "...");
                        } else {
                            tzbj.setText(splitStr[3]);
                        }
                        tzbj.setPadding(10, 0, 0, 0);
                        tzbj.setTextColor(this.context.getResources().getColor(R.color.my_inntable_value_color));
                        firstrow.addView(tzbj);
                        Button t = new Button(context);
                        t.setText("详情");
                        // The listener receives segments 3, 4, 0 and 1 in that order; for
                        // "a#b#c#X,Y#e" that is "X,Y", "e", "a", "b".
                        t.setOnClickListener(new DetailClickListener(this, splitStr[3], splitStr[4], splitStr[0], splitStr[1]));
                        firstrow.addView(t);

                    } else {
                        TextView tvvalue = new TextView(context);
                        tvvalue.setText((CharSequence) entry.getValue());
                        tvvalue.setPadding(10, 0, 0, 0);
                        tvvalue.setTextColor(this.context.getResources().getColor(R.color.my_inntable_value_color));

                        firstrow.addView(tvvalue);
                    }
                    tableLayout1.addView(firstrow);
                }
            }
            // A 10-pixel row closes the group block, the same height as the detail table's -10 top
            // margin below.
            TextView tverrorInfo = new TextView(context);
            //透明的占位行
            tverrorInfo.setTextColor(Color.TRANSPARENT);
            tverrorInfo.setHeight(10);
            tableLayout1.addView(tverrorInfo);
            tableLayoutTop.addView(tableLayout1);
        }

        //生成表格
        tableLayout.addView(tableLayoutTop);
        //详细信息表
        TableLayout tableLayout2 = new TableLayout(context);
        tableLayout2.setColumnShrinkable(1, true);
        tableLayout2.setBackgroundResource(R.drawable.shape_bg_white_boader);
        //计算标题列的最大宽度
        int maxLen = 0;
        // Labels containing a line break are skipped (width 0); the others are measured with two
        // wide characters appended, so the widest label plus that padding sets maxLen.
        for (i = 0; i < columns.size(); i++) {
            int leng = 0;
            if (!((String) labels.get(i)).contains("\n")) {
                leng = AppUtils.measureTextWidth(context, ((String) labels.get(i)) + "中中");
            }
            if (leng > maxLen) {
                maxLen = leng;
            }
        }

        String temp = "maxLen=" + maxLen;
        for (i = 0; i < columns.size(); i++) {

            TableRow row = new TableRow(context);
            row.setId(0);

            TextView tvclassid = new TextView(context);
            tvclassid.setText("");

            tvclassid.setVisibility(View.GONE);
            TextView tvlable = new TextView(context);
            tvlable.setText((CharSequence) labels.get(i));
            tvlable.setTextColor(Color.argb(255, 54, 124, 209));
            tvlable.setPadding(0, 3, 0, 3);

            // Every label gets the same width maxLen and right alignment, so all values start at
            // one common edge.
            tvlable.setWidth(maxLen);
            tvlable.setGravity(Gravity.RIGHT);

            TextView tvvalue = new TextView(context);

            // Only rows.get(0) is read, and each column key must map to a String in that row.
            tvvalue.setText(Html.fromHtml(((String) ((Map) rows.get(0)).get(columns.get(i)))));
            tvvalue.setTextColor(Color.argb(255, 119, 119, 119));
            tvvalue.setPadding(10, 3, 3, 3);

            tvvalue.setGravity(Gravity.LEFT);

            row.addView(tvlable);
            row.addView(tvvalue);

            tableLayout2.addView(row);

            // Gray 1-pixel separators go between rows; with a footer, one more separator follows
            // the last row and then the footer itself. For example, 3 columns without a footer
            // give row, line, row, line, row.
            if (this.footerView == null) {
                if (i != columns.size() - 1) {
                    TextView tvTop = new TextView(this.context);
                    tvTop.setHeight(1);

                    tvTop.setBackgroundColor(Color.argb(255, 108, 108, 108));
                    tableLayout2.addView(tvTop);
                }


            } else {
                if (i != columns.size() - 1) {
                    TextView tvTop = new TextView(this.context);
                    tvTop.setHeight(1);

                    tvTop.setBackgroundColor(Color.argb(255, 108, 108, 108));
                    tableLayout2.addView(tvTop);
                } else {
                    TextView tvTop = new TextView(this.context);
                    tvTop.setHeight(1);

                    tvTop.setBackgroundColor(Color.argb(255, 108, 108, 108));
                    tableLayout2.addView(tvTop);
                    // footerView becomes a child of the detail table here, so it must not already
                    // have a parent when the table is built.
                    tableLayout2.addView(this.footerView);
                }

            }

        }
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT);
        if (groupList != null) {
            // The negative margin pulls the detail table up by 10 pixels, over the group block's
            // transparent spacer.
            params.topMargin = -10;
        }
        tableLayout.addView(tableLayout2, params);


        // A trailing transparent 10-pixel spacer goes after the detail table.
        TextView tverror = new TextView(context);

        tverror.setTextColor(Color.TRANSPARENT);
        tverror.setHeight(10);
        tableLayout.addView(tverror);

    }
}
