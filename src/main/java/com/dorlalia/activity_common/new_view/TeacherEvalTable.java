/*
 * Builds a textbook evaluation table in a given TableLayout, laid out like CourseEvalTable but
 * with two trailing keys left out and buttons wired to TextbookReviewClickListener. The
 * constructor loads a TripleListResult once and keeps rows, keys and titles from its third, first
 * and second lists. It then filters rows by keyword on the first key and builds only when rows
 * remain. For each row's button, findBookIndex locates the matching book in the loaded JSON by
 * kcdm and bookcode, picking the jcxx or zjp array from evalType, which also labels the header.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TeacherEvalTable
{
  /**
   * Maps a filtered row's position, as a string, to its unfiltered index; each filterRows call
   * replaces it.
   */
  private Map filteredIndex;
  Context context;
  private List keys;
  /**
   * An empty keyword keeps every row, since contains("") is true.
   */
  private String keyword = "";
  private List rows;
  private int selectedIndex = 0;
  private TableLayout tableLayout;
  /**
   * Set to 2: with six keys, columns 0 to 3 are drawn, column 3 is the button column, and keys 4
   * and 5 are never shown.
   */
  private int trailingColumns;
  private List titles;
  private Map params = new HashMap();
  TripleListResult evalData;
  /**
   * Selects the JSON array searched by findBookIndex and is shown as the header label.
   */
  String evalType = "";

  public TeacherEvalTable(Context context, TableLayout table, DataLoader dataLoader, Map params, String keyword, String evalType)
  {
    this.context = context;
    this.tableLayout = table;
    this.trailingColumns = 2;
    this.params = params;
    this.keyword = keyword;
    this.evalType = evalType;
    // Single load; all later reads of rows, keys, titles and JSON use this result.
    this.evalData = dataLoader.load();
    if (this.evalData != null)
    {
      this.rows = this.evalData.getThirdList();
      // Keys must be set before filterRows runs, because it searches the value under keys.get(0).
      this.keys = this.evalData.getFirstList();
      this.rows = filterRows(this.rows);
      this.titles = this.evalData.getSecondList();
      // When filtering leaves no rows, nothing is added to the layout.
      if (this.rows.size() > 0)
      {
        List keyList = this.evalData.getFirstList();
        List titleList = this.evalData.getSecondList();
        this.evalData.getJson();
        buildTable(table, this.rows, keyList, titleList);
      }
    }
  }

  /**
   * Returns the index of the book whose kcdm and bookcode, trimmed, equal courseCode and bookCode;
   * the button's listener receives this index. An evalType of 任课教师评 or 学生评 searches jcxx, and any
   * other value searches zjp. No match, an empty array or a JSONException all give 0.
   */
  private int findBookIndex(String courseCode, String bookCode)
  {
    try
    {
      JSONArray bookList;
      if (this.evalType.equals("任课教师评") || this.evalType.equals("学生评"))
        bookList = this.evalData.getJson().getJSONArray("jcxx");
      else
        bookList = this.evalData.getJson().getJSONArray("zjp");
      if ((bookList != null) && (bookList.length() > 0))
      {
        for (int i = 0; i < bookList.length(); i++)
        {
          JSONObject book = bookList.getJSONObject(i);
          String kcdm = book.getString("kcdm");
          String bookcode = book.getString("bookcode");
          if ((kcdm.trim().equals(courseCode.trim())) && (bookcode.trim().equals(bookCode.trim())))
            return i;
        }
        return 0;
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  private List filterRows(List rowList)
  {
    // Matching rows keep their order. Example: with five rows where rows 1 and 4 match,
    // filteredIndex becomes {"0"=1, "1"=4}.
    ArrayList result = new ArrayList();
    this.filteredIndex = new HashMap();
    int index = 0;
    for (int j = 0; j < rowList.size(); j++)
    {
      String text = (String)((Map)rowList.get(j)).get(this.keys.get(0));
      if (text.contains(this.keyword))
      {
        result.add((Map)rowList.get(j));
        this.filteredIndex.put("" + index, j);
        index++;
      }
    }
    this.filteredIndex.toString();
    return result;
  }

  /**
   * Appends to whatever the layout already holds, without clearing it first. It adds a header, a
   * title row, then for each data row a row of cells and a one-pixel separator, and ends with a
   * ten-pixel spacer.
   */
  private void buildTable(TableLayout table, List rowMaps, List keyList, List titleList)
  {
    TableRow row = new TableRow(this.context);
    row.setBackgroundColor(Color.argb(255, 119, 119, 119));
    // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, and gravity 16 is CENTER_VERTICAL. Weight 1
    // with the one-pixel cell widths spreads columns by weight, and the one-pixel margins let the
    // grey row background show as grid lines.
    TableRow.LayoutParams cellParams = new TableRow.LayoutParams(-2, -1, 1.0F);
    cellParams.gravity = 16;
    cellParams.leftMargin = 1;
    cellParams.topMargin = 1;
    // The last-column variants add a right margin to close the grid; the body variants drop the
    // top margin for rows that sit below a separator.
    TableRow.LayoutParams lastCellParams = new TableRow.LayoutParams(-2, -1, 1.0F);
    lastCellParams.gravity = 16;
    lastCellParams.leftMargin = 1;
    lastCellParams.topMargin = 1;
    lastCellParams.rightMargin = 1;
    TableRow.LayoutParams bodyParams = new TableRow.LayoutParams(-2, -1, 1.0F);
    bodyParams.gravity = 16;
    bodyParams.leftMargin = 1;
    bodyParams.topMargin = 0;
    TableRow.LayoutParams lastBodyParams = new TableRow.LayoutParams(-2, -1, 1.0F);
    lastBodyParams.gravity = 16;
    lastBodyParams.leftMargin = 1;
    lastBodyParams.topMargin = 0;
    lastBodyParams.rightMargin = 1;
    TableRow.LayoutParams titleParams = new TableRow.LayoutParams(-2, -1);
    titleParams.gravity = 16;
    titleParams.leftMargin = 50;
    titleParams.topMargin = 5;
    titleParams.rightMargin = 5;
    titleParams.bottomMargin = 5;
    // lineParams is for separator rows; buttonParams uses gravity 17, CENTER, to centre each
    // button in its wrapper.
    TableRow.LayoutParams lineParams = new TableRow.LayoutParams(-2, -2, 1.0F);
    lineParams.gravity = 16;
    lineParams.leftMargin = 1;
    lineParams.topMargin = 0;
    TableRow.LayoutParams buttonParams = new TableRow.LayoutParams(-2, -2, 1.0F);
    buttonParams.gravity = 17;
    buttonParams.leftMargin = 1;
    buttonParams.rightMargin = 1;
    table.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
    row.setMinimumHeight(40);
    // The map has one entry keyed by evalType, so the loop adds one header row labelled with the
    // evaluation type.
    HashMap headerMap = new HashMap();
    headerMap.put(this.evalType, "");
    TableLayout headerTable = new TableLayout(this.context);
    headerTable.setColumnShrinkable(1, true);
    Iterator iterator = headerMap.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      TableRow headerRow = new TableRow(this.context);
      TextView nameView = new TextView(this.context);
      nameView.setText((CharSequence)entry.getKey());
      nameView.setPadding(10, 0, 0, 0);
      nameView.setTextColor(Color.argb(255, 238, 56, 10));
      headerRow.addView(nameView);
      TextView valueView = new TextView(this.context);
      valueView.setText((CharSequence)entry.getValue());
      valueView.setPadding(10, 0, 0, 0);
      valueView.setTextColor(Color.argb(255, 255, 117, 41));
      headerRow.addView(valueView);
      headerTable.addView(headerRow);
    }
    table.addView(headerTable);
    // Draws one title per drawn key; the last drawn column is titled 评价 instead of its titles
    // entry.
    for (int i = 0; i < keyList.size() - this.trailingColumns; i++)
      if (i == keyList.size() - this.trailingColumns - 1)
      {
        TextView evalTitle = new TextView(this.context);
        evalTitle.setText("评价");
        evalTitle.setTextColor(Color.argb(255, 54, 124, 209));
        evalTitle.setWidth(1);
        evalTitle.setBackgroundResource(R.drawable.shape_bg_white);
        evalTitle.setGravity(17);
        row.addView(evalTitle, lastCellParams);
      }
      else
      {
        TextView titleView = new TextView(this.context);
        titleView.setText((String)titleList.get(i));
        titleView.setTextColor(Color.argb(255, 54, 124, 209));
        titleView.setWidth(1);
        titleView.setBackgroundResource(R.drawable.shape_bg_white);
        titleView.setLayoutParams(titleParams);
        titleView.setGravity(17);
        row.addView(titleView, cellParams);
      }
    table.addView(row);
    for (int j = 0; j < rowMaps.size(); j++)
    {
      row = new TableRow(this.context);
      row.setMinimumHeight(60);
      row.setBackgroundColor(Color.argb(255, 119, 119, 119));
      for (int k = 0; k < keyList.size() - this.trailingColumns; k++)
        if (k == keyList.size() - this.trailingColumns - 1)
        {
          Button button = new Button(this.context);
          // A trimmed value of exactly "1" labels the button 查看; anything else labels it 未评.
          if (((String)((Map)rowMaps.get(j)).get(keyList.get(k))).trim().equals("1"))
            button.setText("查看");
          else
            button.setText("未评");
          button.setWidth(1);
          button.setTextColor(Color.argb(255, 255, 255, 255));
          button.setGravity(17);
          button.setBackgroundResource(R.drawable.btn_selector);
          // The position comes from the row's kcdm and bookcode values, so it points at the JSON
          // book rather than the filtered row number; unmatched rows get 0.
          int position = findBookIndex((String)((Map)rowMaps.get(j)).get("kcdm"), (String)((Map)rowMaps.get(j)).get("bookcode"));
          button.setOnClickListener(new TextbookReviewClickListener(this, position));
          // The tag repeats the position as "button" plus the index.
          button.setTag("button" + position);
          LinearLayout buttonLayout = new LinearLayout(this.context);
          // -1 as a colour int is opaque white, matching the cell backgrounds.
          buttonLayout.setBackgroundColor(-1);
          buttonLayout.addView(button, buttonParams);
          if (j == 0)
            row.addView(buttonLayout, lastCellParams);
          else
            row.addView(buttonLayout, lastBodyParams);
        }
        else
        {
          TextView cellView = new TextView(this.context);
          // &nbsp; is stripped before the text is shown and tested for emptiness.
          String text = ((String)((Map)rowMaps.get(j)).get(keyList.get(k))).replace("&nbsp;", "");
          cellView.setText(text);
          if (k == 0)
            cellView.setTextColor(Color.argb(255, 255, 255, 255));
          else
            cellView.setTextColor(Color.argb(255, 119, 119, 119));
          cellView.setWidth(1);
          if (!text.equals(""))
          {
            if (k == 0)
            {
              // First-column badges cycle over three rows: j = 0 uses shape_bg_color1, j = 4 gives
              // 4 % 3 = 1 and shape_bg_color2, and j = 5 uses shape_bg_tv.
              if (j % 3 == 0)
              {
                cellView.setBackgroundColor(Color.argb(255, 0, 255, 255));
                cellView.setBackgroundResource(R.drawable.shape_bg_color1);
              }
              else if (j % 3 == 1)
              {
                cellView.setBackgroundColor(Color.argb(255, 255, 0, 255));
                cellView.setBackgroundResource(R.drawable.shape_bg_color2);
              }
              else
              {
                cellView.setBackgroundResource(R.drawable.shape_bg_tv);
              }
            }
            else
            {
              cellView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
          }
          else
          {
            // Empty cells are plain white in every column, including the first.
            cellView.setBackgroundColor(Color.argb(255, 255, 255, 255));
          }
          cellView.setGravity(17);
          // Only the first data row keeps a top margin, which draws the line below the title row.
          if (j == 0)
            row.addView(cellView, cellParams);
          else
            row.addView(cellView, bodyParams);
        }
      table.addView(row);
      TableRow lineRow = new TableRow(this.context);
      lineRow.setBackgroundColor(Color.argb(255, 119, 119, 119));
      TextView lineView = new TextView(this.context);
      lineView.setTextColor(Color.argb(255, 119, 119, 119));
      lineView.setHeight(1);
      lineRow.addView(lineView, lineParams);
      table.addView(lineRow);
    }
    // A transparent ten-pixel spacer closes the table.
    TextView spacerView = new TextView(this.context);
    spacerView.setTextColor(Color.argb(0, 0, 0, 0));
    spacerView.setHeight(10);
    table.addView(spacerView);
  }
}
