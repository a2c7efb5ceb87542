/*
 * Builds a course evaluation table inside a given TableLayout and wires a button in each row to
 * open that course's evaluation. The constructor loads a TripleListResult once. It keeps the third
 * list as row maps, the first list as column keys and the second list as column titles, drops rows
 * whose first-key value lacks the keyword, and builds only when rows remain. buildTable draws a
 * header, a title row and one row per map. For each row's button, findCourseIndex finds the
 * matching entry in the loaded JSON, which EvalClickListener later reads through the shared
 * evalData, params and context fields.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.model.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseEvalTable {
    /**
     * Request values; EvalClickListener reads xnxq, pjlc and pjlx from this map when a button is
     * clicked.
     */
    Map params = new HashMap();
    /**
     * Loaded data shared with EvalClickListener, which reads its pjkc JSON on each click; when the
     * loader returns null no table is built.
     */
    TripleListResult evalData;
    Context context;
    /**
     * 表格样式
     */
    private TableLayout tableLayout;
    private List rows;
    private List titles;
    /**
     * Maps a filtered row's position, as a string, to its index in the unfiltered list; each
     * filterRows call replaces it.
     */
    private Map filteredIndex;
    private List keys;
    /**
     * Number of trailing keys left out of the table. With 1 and five keys, columns 0 to 3 are
     * drawn, column 3 is the button column and key 4 is never shown.
     */
    private int trailingColumns;
    private int selectedIndex = 0;

    /**
     * Substring that each row's first-key value must contain; an empty string keeps every row,
     * since contains("") is true.
     */
    private String keyword = "";

    public CourseEvalTable(Context context, TableLayout mTableLayout,
                           DataLoader dataLoader, Map params, String keyword) {
        this.context = context;
        tableLayout = mTableLayout;
        trailingColumns = 1;
        this.params = params;
        this.keyword = keyword;
        // load() is called once here, and the rows, keys, titles and JSON used later all come from
        // this single result.
        evalData = dataLoader.load();
        if (evalData != null) {
            rows = evalData.getThirdList();
            // keys must be set before filterRows runs, because it reads keys.get(0) to pick the
            // searched column.
            keys = evalData.getFirstList();
            rows = filterRows(rows);
            titles = evalData.getSecondList();
            // When filtering leaves no rows, the layout is left untouched.
            if (rows.size() > 0) {
                List keys = evalData.getFirstList();
                List titles = evalData.getSecondList();
                evalData.getJson();
                buildTable(mTableLayout, rows, keys, titles);
            }
        }
    }

    // 查询出课程
    private int findCourseIndex(String djs, String dxsx) {
        // Returns the position of the JSON course whose kcmc and jsdm equal djs and dxsx, with
        // both sides trimmed; EvalClickListener indexes with this position. TEA sessions (any
        // case) search pjkc[0].detail and all others search pjkc itself. An empty list, no match
        // or a JSONException all yield 0.
        try {
            if (UserSession.getUserType().equalsIgnoreCase("TEA")) {
                JSONArray kcList;
                // Only the first pjkc entry is read; for teachers, its detail array holds the
                // courses.
                kcList = evalData.getJson().getJSONArray("pjkc").getJSONObject(0).getJSONArray("detail");
                if (kcList != null && kcList.length() > 0) {
                    for (int i = 0; i < kcList.length(); i++) {
                        JSONObject kc = (JSONObject) kcList.getJSONObject(i);
                        String mc = kc.getString("kcmc");
                        String jsdm = kc.getString("jsdm");
                        if (mc.trim().equals(djs.trim()) && jsdm.trim().equals(dxsx.trim())) {
                            return i;
                        }
                    }
                } else {
                    return 0;
                }

            } else {
                JSONArray kcList = evalData.getJson().getJSONArray("pjkc");
                if (kcList != null && kcList.length() > 0) {
                    for (int i = 0; i < kcList.length(); i++) {
                        JSONObject kc = (JSONObject) kcList.getJSONObject(i);
                        String mc = kc.getString("kcmc");
                        String jsdm = kc.getString("jsdm");
                        if (mc.trim().equals(djs.trim()) && jsdm.trim().equals(dxsx.trim())) {
                            return i;
                        }
                    }
                } else {
                    return 0;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //搜索框过滤
    private List filterRows(List rows) {
        // Matching maps keep their original order. Example: if rows 0 and 2 of three match, the
        // result holds two maps and filteredIndex is {"0"=0, "1"=2}.
        List newlist = new ArrayList();
        filteredIndex = new HashMap();
        int index = 0;
        for (int i = 0; i < rows.size(); i++) {
            // Every row must hold a String under keys.get(0), since the cast and contains() run on
            // it directly.
            String text = ((String) ((Map) rows.get(i)).get(keys.get(0))); // 按哪个搜索
            if (text.contains(keyword)) {
                newlist.add((Map) rows.get(i));
                filteredIndex.put("" + index, i);
                index++;
            }
        }
        filteredIndex.toString();
        return newlist;
    }

    /**
     * 动态生成表格
     *
     * @param contentView    table所在的表格
     * @param maps           table列表的内容
     * @param keys           根据key取值
     * @param titles         表格列表的名字
     */
    private void buildTable(TableLayout contentView, List maps, List keys, List titles) {
        // Clears the layout first, so a second call replaces the table rather than appending to
        // it.
        contentView.removeAllViews();


        // Title row; its grey background shows through the one-pixel margins between the white
        // cells as grid lines.
        TableRow tableRow = new TableRow(context);// 行
        tableRow.setBackgroundColor(Color.argb(255, 119, 119, 119));

        // Weight 1, together with the one-pixel widths set later, makes columns share the row
        // width by weight rather than by text length. param serves the title row and the first
        // data row. The Body variants serve later rows, which have no top margin because a
        // separator row sits above them.
        TableRow.LayoutParams param = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.FILL_PARENT, 1);

        param.gravity = Gravity.CENTER_VERTICAL;
        param.leftMargin = 1;
        param.topMargin = 1;

        // The last-column variants add a right margin so the closing grid line is drawn.
        TableRow.LayoutParams lastTitle = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.FILL_PARENT, 1);
        lastTitle.gravity = Gravity.CENTER_VERTICAL;
        lastTitle.leftMargin = 1;
        lastTitle.topMargin = 1;
        lastTitle.rightMargin = 1;


        TableRow.LayoutParams paramBody = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.FILL_PARENT, 1);
        paramBody.gravity = Gravity.CENTER_VERTICAL;
        paramBody.leftMargin = 1;
        paramBody.topMargin = 0;


        TableRow.LayoutParams lastParamBody = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.FILL_PARENT, 1);
        lastParamBody.gravity = Gravity.CENTER_VERTICAL;
        lastParamBody.leftMargin = 1;
        lastParamBody.topMargin = 0;
        lastParamBody.rightMargin = 1;

        //设置边距
        TableRow.LayoutParams paramtitle = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.FILL_PARENT);
        paramtitle.gravity = Gravity.CENTER_VERTICAL;
        paramtitle.leftMargin = 50;
        paramtitle.topMargin = 5;
        paramtitle.rightMargin = 5;
        paramtitle.bottomMargin = 5;

        // btLp is used only by the one-pixel separator rows; btLp1 centres each button inside its
        // white wrapper.
        TableRow.LayoutParams btLp = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT, 1);
        btLp.gravity = Gravity.CENTER_VERTICAL;
        btLp.leftMargin = 1;
        btLp.topMargin = 0;

        TableRow.LayoutParams btLp1 = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT, 1);
        btLp1.gravity = Gravity.CENTER;
        btLp1.leftMargin = 1;
        btLp1.rightMargin = 1;

        contentView.setBackgroundResource(R.drawable.shape_bg_title_table_gray);

        tableRow.setMinimumHeight(40);

        ////////添加标题///////
        Map<String, String> hashMap = new HashMap<String, String>();

        // The map holds one entry, so the loop adds a single header row: the label, then an empty
        // value in a shrinkable second column.
        hashMap.put("教学评价:", "");
        TableLayout l1 = new TableLayout(context);
        l1.setColumnShrinkable(1, true);
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            TableRow tableRow1 = new TableRow(context);
            TextView tv1 = new TextView(context);
            tv1.setText(entry.getKey()); // name
            tv1.setPadding(10, 0, 0, 0);
            tv1.setTextColor(Color.argb(255, 238, 56, 10));
            tableRow1.addView(tv1);
            TextView tv2 = new TextView(context);
            tv2.setText(entry.getValue()); // value
            tv2.setPadding(10, 0, 0, 0);
            tv2.setTextColor(Color.argb(255, 255, 117, 41));
            tableRow1.addView(tv2);
            l1.addView(tableRow1);
        }
        contentView.addView(l1);

        // Draws one title per shown key; the last shown column gets the fixed title 评价 instead of
        // titles.get(i).
        for (int i = 0; i < keys.size() - trailingColumns; i++) {
            //将标题添加到表格
            if (i == keys.size() - trailingColumns - 1) {
                TextView textView1 = new TextView(context);
                textView1.setText("评价");
                textView1.setTextColor(Color.argb(255, 54, 124, 209));
                textView1.setWidth(1);
                textView1.setBackgroundResource(R.drawable.shape_bg_white);
                textView1.setGravity(Gravity.CENTER);
                tableRow.addView(textView1, lastTitle);
            } else {
                TextView textView = new TextView(context);
                textView.setText((String) titles.get(i));
                textView.setTextColor(Color.argb(255, 54, 124, 209));
                textView.setWidth(1);
                textView.setBackgroundResource(R.drawable.shape_bg_white);
                textView.setLayoutParams(paramtitle);
                textView.setGravity(Gravity.CENTER);
                tableRow.addView(textView, param);
            }
        }
        contentView.addView(tableRow);

        // Each data row is followed by a one-pixel grey separator row.
        for (int i = 0; i < maps.size(); i++) {
            tableRow = new TableRow(context);// 行
            tableRow.setMinimumHeight(60);
            tableRow.setBackgroundColor(Color.argb(255, 119, 119, 119));
            for (int j = 0; j < keys.size() - trailingColumns; j++) {
                if (j == keys.size() - trailingColumns - 1) {
                    // 添加纵向按钮列表
                    Button button = new Button(context);
                    // The button column's value decides the label: exactly "1" after trimming
                    // shows 查看, and anything else shows 未评.
                    if (((String) ((Map) maps.get(i)).get(keys.get(j))).trim().equals("1")) {
                        button.setText("查看");
                    } else {
                        button.setText("未评");
                    }
                    button.setWidth(1);
                    button.setTextColor(Color.argb(255, 255, 255, 255));
                    button.setGravity(Gravity.CENTER);
                    button.setBackgroundResource(R.drawable.btn_selector);
                    // Rows are matched to JSON courses by their kcmc and jsdm values, not by row
                    // position, so keyword filtering does not change which course a button opens.
                    // When no course matches, position is 0.
                    int position = this.findCourseIndex((String) ((Map) maps.get(i)).get("kcmc"), (String) ((Map) maps.get(i)).get("jsdm"));
                    button.setOnClickListener(new EvalClickListener(this, position));
                    // The tag carries the same position; EvalClickListener acts only when the
                    // clicked view's tag equals "button" plus its position.
                    button.setTag("button" + position);
                    // The white wrapper keeps the cell around the button's own drawable white,
                    // matching the other cells.
                    LinearLayout mLinearLayout = new LinearLayout(context);
                    mLinearLayout.setBackgroundColor(Color.WHITE);
                    mLinearLayout.addView(button, btLp1);
                    // Row 0 uses the margins with a top gap, which draws the line under the title
                    // row.
                    if (i == 0) {
                        tableRow.addView(mLinearLayout, lastTitle);
                    } else {
                        tableRow.addView(mLinearLayout, lastParamBody);
                    }
                } else {
                    TextView textView = new TextView(context);
                    // &nbsp; entities are stripped before the text is shown and tested for
                    // emptiness.
                    String temp = ((String) ((Map) maps.get(i)).get(keys.get(j)))
                            .replace("&nbsp;", "");
                    textView.setText(temp);
                    //设置颜色
                    if (j == 0) {
                        textView.setTextColor(Color.argb(255, 255, 255, 255));
                    } else {
                        textView.setTextColor(Color.argb(255, 119, 119, 119));
                    }
                    textView.setWidth(1);
                    // Empty cells always get a plain white background, even in the first column.
                    if (!temp.equals(""))
                        //设置背景色
                        if (j == 0) {
                            // First-column badges cycle every three rows: row 0 uses
                            // shape_bg_color1, row 4 (4 % 3 = 1) uses shape_bg_color2, and row 5
                            // uses shape_bg_tv.
                            if (i % 3 == 0) {
                                textView.setBackgroundColor(Color.argb(255, 0, 255, 255));
                                textView.setBackgroundResource(R.drawable.shape_bg_color1);
                            } else if (i % 3 == 1) {
                                textView.setBackgroundColor(Color.argb(255, 255, 0, 255));
                                textView.setBackgroundResource(R.drawable.shape_bg_color2);
                            } else {
                                textView.setBackgroundResource(R.drawable.shape_bg_tv);
                            }
                        } else {
                            //设置背景
                            textView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                    else textView.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    textView.setGravity(Gravity.CENTER);
                    if (i == 0) {
                        tableRow.addView(textView, param);
                    } else {
                        tableRow.addView(textView, paramBody);
                    }
                }
            }

            contentView.addView(tableRow);

            TableRow tableRowBlankLine = new TableRow(context);// 行
            tableRowBlankLine.setBackgroundColor(Color.argb(255, 119, 119, 119));
            TextView textView = new TextView(context);
            textView.setTextColor(Color.argb(255, 119, 119, 119));
            textView.setHeight(1);


            tableRowBlankLine.addView(textView, btLp);
            contentView.addView(tableRowBlankLine);

        }
        // A transparent ten-pixel view closes the table as bottom padding.
        TextView textView = new TextView(context);
        textView.setTextColor(Color.argb(0, 0, 0, 0));
        textView.setHeight(10);
        contentView.addView(textView);
    }
}
