/*
 * Fills a caller-supplied TableLayout from a DataLoader's TripleListResult. The first list gives
 * column keys, the second gives column titles, and the third gives the rows, each a Map from key
 * to cell text. The constructor loads once, and when there is at least one row, buildTable
 * appends, in order: an optional block of label/value rows from dataList, the header row and data
 * grid, a table built from extraMap, and a 10px spacer. Column widths come from weighted layout
 * params, and 1px margins leave gaps between the white cells.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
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

public final class ResultTableBuilder {
	/**
	 * Package-visible so SkbjClickListener can build its Intent from it.
	 */
	Context context;
	private TableLayout tableLayout;
	private TripleListResult queryResult;
	/**
	 * Number of trailing columns left out of the header and of each row; the loops run key.size()
	 * - hiddenColumnCount times. The constructor sets it to 0, so every column shows.
	 */
	private int hiddenColumnCount;
	private int scratchCount = 0;

	/**
	 * The constructor replaces this map with null before buildTable runs.
	 */
	private Map detailMap = new HashMap();
	/**
	 * buildTable draws one orange label/value row per entry beneath the grid.
	 */
	private Map extraMap = new HashMap();
	/**
	 * Each element is a Map whose entries become label/value rows above the grid.
	 */
	private ArrayList dataList = null;
	private List dataRows;
	private List columnTitles;
	private List columnKeys;

	/**
	 * 
	 * @param context
	 * @param tableLayout
	 *            被填充的 TableLayout
	 * @param loader
	 *            提供查询结果
	 * @param dataList
	 *            上一级节点的详细信息
	 */
	public ResultTableBuilder(Context context, TableLayout tableLayout,
			DataLoader loader, ArrayList dataList) {
		super();
		this.context = context;
		this.tableLayout = tableLayout;
		this.hiddenColumnCount = 0;
		this.detailMap = null;
		this.dataList = dataList;
		// Loading runs synchronously inside the constructor, on the caller's thread.
		this.queryResult = loader.load();

		// A null result, or one with no rows, leaves tableLayout untouched, with not even a header
		// added.
		if (queryResult != null) {
			dataRows = queryResult.getThirdList();
			columnKeys = queryResult.getFirstList();
			columnTitles = queryResult.getSecondList();

			if (dataRows.size() > 0) {
				List data = queryResult.getThirdList();
				List key = queryResult.getFirstList();
				List cont = queryResult.getSecondList();
				queryResult.getJson();
				buildTable(tableLayout, data, key, cont);
			}
		}
	}

	/**
	 * key and cont must be in the same order, since titles are read by the same index as keys.
	 * Views are only appended to tableLayout and existing children are kept, so building twice
	 * into the same layout shows the table twice.
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	private void buildTable(TableLayout tableLayout, List data, List key,
			List cont) {
		TableRow titleRow;
		TableRow.LayoutParams layoutParams13;
		TableRow.LayoutParams layoutParams11;
		TableRow.LayoutParams layoutParams3;
		TableRow.LayoutParams layoutParams4;
		TableRow.LayoutParams layoutParams5;
		TableRow.LayoutParams layoutParams6;
		titleRow = new TableRow(context);
		titleRow.setBackgroundColor(Color.argb(255, 119, 119, 119));
		titleRow.setBackgroundResource(R.drawable.shape_bg_title_table_top);

		// 行 - 第一行
		layoutParams13 = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT, 1.0f);
		// First data row, any column but the last: 1px left and top margins.
		layoutParams13.gravity = Gravity.CENTER_VERTICAL;
		layoutParams13.leftMargin = 1;
		layoutParams13.topMargin = 1;

		// 行 - 第一行行终
		layoutParams11 = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.FILL_PARENT, 1.0f);
		// First data row, last column: adds a 1px right margin to close the row.
		layoutParams11.gravity = Gravity.CENTER_VERTICAL;
		layoutParams11.leftMargin = 1;
		layoutParams11.topMargin = 1;
		layoutParams11.rightMargin = 1;

		// 表头
		layoutParams6 = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.FILL_PARENT, 1.0f);
		// Header cells; layoutParams5 below is the last-column variant, with a right margin.
		layoutParams6.gravity = Gravity.CENTER_VERTICAL;
		layoutParams6.leftMargin = 1;
		layoutParams6.topMargin = 1;

		layoutParams5 = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.FILL_PARENT, 1.0f);
		layoutParams5.gravity = Gravity.CENTER_VERTICAL;
		layoutParams5.leftMargin = 1;
		layoutParams5.topMargin = 1;
		layoutParams5.rightMargin = 1;

		// 行
		layoutParams3 = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.FILL_PARENT, 1.0f);
		// Data rows after the first have no top margin, because the 1px separator row above
		// already spaces them.
		layoutParams3.gravity = Gravity.CENTER_VERTICAL;
		layoutParams3.leftMargin = 1;
		layoutParams3.topMargin = 0;

		// 行终
		layoutParams4 = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.FILL_PARENT, 1.0f);
		layoutParams4.gravity = Gravity.CENTER_VERTICAL;
		layoutParams4.leftMargin = 1;
		layoutParams4.topMargin = 0;
		layoutParams4.rightMargin = 1;

		// 表头
		TableRow.LayoutParams layoutParams0 = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		layoutParams0.gravity = Gravity.CENTER_VERTICAL;
		layoutParams0.leftMargin = 50;
		layoutParams0.topMargin = 5;
		layoutParams0.rightMargin = 5;
		layoutParams0.bottomMargin = 5;

		TableRow.LayoutParams layoutParams7 = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		layoutParams7.gravity = Gravity.CENTER_VERTICAL;

		// 分离线条
		TableRow.LayoutParams layoutParams9 = new TableRow.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
		layoutParams9.gravity = Gravity.CENTER_VERTICAL;
		layoutParams9.leftMargin = 1;
		layoutParams9.topMargin = 0;

		// 数据
		TableLayout contentTable = new TableLayout(context);
		// Holds the detail block and the grid, and is appended to tableLayout as one child.
		// dataList takes priority; detailMap is used only when dataList is null.
		contentTable.setBackgroundResource(R.drawable.shape_bg_tran);
		// 上一级节点的详细信息
		if (dataList != null) {

			TableLayout xTableLayout = new TableLayout(context);
			// Column 1 holds the values, so making it shrinkable lets long values wrap instead of
			// widening the table.
			xTableLayout.setColumnShrinkable(1, true);
			TextView t = new TextView(context);
			t.setHeight(10);

			TableRow row;
			TextView t1, t2;
			Button b;
			Map tempdetailMap;
			// One row per map entry, across all maps in dataList, in each map's iteration order.
			for (int i = 0; i < dataList.size(); i++) {

				Iterator it;
				tempdetailMap = (Map) dataList.get(i);
				it = tempdetailMap.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry entity = (java.util.Map.Entry) it.next();
					row = new TableRow(context);

					t1 = new TextView(context);
					t1.setText((CharSequence) entity.getKey());
					t1.setPadding(5, 0, 0, 0);
					t1.setTextColor(Color.argb(255, 238, 56, 10));

					t1.setTextColor(context.getResources().getColor(
							R.color.my_inntable_lable_color));

					row.addView(t1);
					// This key's value is shortened. It is split on commas, or, if that gives one
					// piece, on runs of spaces; with several pieces only the first plus "..." is
					// shown. "A,B,C" shows "A...", "A B" shows "A...", and "A" shows "A". The "更多"
					// button is added in every case.
					if (((String) entity.getKey()).equals("上课班级:")) {
						String[] cls = ((String) entity.getValue()).split(",");

						if (cls.length <= 1) {
							cls = ((String) entity.getValue()).split(" +");
						}
						t2 = new TextView(context);
						if (cls.length > 1) {
							t2.setText(cls[0] + "...");
						} else {
							t2.setText((CharSequence) entity.getValue());
						}

						t2.setPadding(10, 0, 0, 0);

						t2.setTextColor(context.getResources().getColor(
								R.color.my_inntable_value_color));
						row.addView(t2);

						b = new Button(context);
						b.setText("更多");
						// The button gets the full unsplit value, not the shortened text.
						b.setOnClickListener(new SkbjClickListener(this,
								(String) entity.getValue()));
						row.addView(b);

					} else {
						t2 = new TextView(context);
						t2.setText((CharSequence) entity.getValue());
						t2.setPadding(10, 0, 0, 0);

						t2.setTextColor(context.getResources().getColor(
								R.color.my_inntable_value_color));

						row.addView(t2);
					}

					xTableLayout.addView(row);

				}

			}
			// 10px spacer that closes the detail block; the grid's -10 top margin set below
			// overlaps it.
			TextView t5 = new TextView(context);
			t5.setTextColor(Color.TRANSPARENT);
			t5.setHeight(10);
			xTableLayout.addView(t5);
			contentTable.addView(xTableLayout);

			/* 树的节点详细信息 */
		} else if (detailMap != null) {
			TableLayout xTableLayout = new TableLayout(context);
			xTableLayout.setColumnShrinkable(1, true);
			TextView t = new TextView(context);
			t.setHeight(10);

			TableRow row;
			TextView t1, t2;
			Button b;
			java.util.Iterator it = detailMap.entrySet().iterator();
			while (it.hasNext()) {
				java.util.Map.Entry entity = (java.util.Map.Entry) it.next();
				row = new TableRow(context);

				t1 = new TextView(context);
				t1.setText((CharSequence) entity.getKey());
				t1.setPadding(5, 0, 0, 0);
				t1.setTextColor(Color.argb(255, 238, 56, 10));

				t1.setTextColor(context.getResources().getColor(
						R.color.my_inntable_lable_color));

				row.addView(t1);
				if (((String) entity.getKey()).equals("上课班级:")) {
					String[] cls = ((String) entity.getValue()).split(",");

					if (cls.length <= 1) {
						cls = ((String) entity.getValue()).split(" +");
					}
					t2 = new TextView(context);
					if (cls.length > 1) {
						t2.setText(cls[0] + "...");
					} else {
						t2.setText((CharSequence) entity.getValue());
					}

					t2.setPadding(10, 0, 0, 0);

					t2.setTextColor(context.getResources().getColor(
							R.color.my_inntable_value_color));
					row.addView(t2);

					b = new Button(context);
					b.setText("更多");
					b.setOnClickListener(new SkbjClickListener(this,
							(String) entity.getValue()));
					row.addView(b);

				} else {
					t2 = new TextView(context);
					t2.setText((CharSequence) entity.getValue());
					t2.setPadding(10, 0, 0, 0);

					t2.setTextColor(context.getResources().getColor(
							R.color.my_inntable_value_color));

					row.addView(t2);
				}

				xTableLayout.addView(row);

			}
			TextView t5 = new TextView(context);
			t5.setTextColor(Color.TRANSPARENT);
			t5.setHeight(10);
			xTableLayout.addView(t5);
			contentTable.addView(xTableLayout);
		}

		TableRow xTableRow0 = null;
		TableRow xTableRow1 = null;
		TextView xTextView0 = null;
		TableLayout xTableLayout = new TableLayout(context);
		xTableLayout.setBackgroundResource(R.drawable.zsyx_shape_bg_title_table);
		// All header cells go into the single titleRow. The last visible column gets layoutParams5
		// with its right margin: with key.size() 4 and hiddenColumnCount 0, that is i = 3.
		for (int i = 0; i < key.size() - hiddenColumnCount; i++) {

			xTableRow0 = titleRow;
			xTableRow0.setMinimumHeight(30);
			xTextView0 = new TextView(context);

			xTextView0.setText((String) cont.get(i));
			xTextView0.setTextColor(Color.argb(255, 54, 124, 209));
			// A 1px preferred width leaves column sizes to the 1.0 weights rather than to text
			// length.
			xTextView0.setWidth(1);

			if (i == 0) {
				xTextView0
						.setBackgroundResource(R.drawable.shape_bg_white_left);
			} else if (i == key.size()) {
			}

			xTextView0.setBackgroundColor(Color.argb(255, 255, 255, 255));

			xTextView0.setLayoutParams(layoutParams0);
			xTextView0.setGravity(Gravity.CENTER);

			if (i == key.size() - hiddenColumnCount - 1)
				xTableRow0.addView(xTextView0, layoutParams5);
			else
				xTableRow0.addView(xTextView0, layoutParams6);

		}
		// Set after all header cells are added, replacing the background chosen when the row was
		// created.
		titleRow.setBackgroundResource(R.drawable.shape_bg_title_table_bottom);
		xTableLayout.addView(titleRow);

		TextView tempTextView = null;

		// Each data element is a Map keyed by the entries of key, and its cell values must be
		// Strings. "&nbsp;" is removed, so "12&nbsp;" becomes "12".
		for (int i = 0; i < data.size(); i++) {
			xTableRow0 = new TableRow(context);
			xTableRow0.setMinimumHeight(30);
			for (int j = 0; j < key.size() - hiddenColumnCount; j++) {
				tempTextView = new TextView(context, null);
				tempTextView.setText(((String) ((Map) data.get(i))
						.get(key.get(j))).replace("&nbsp;", ""));
				tempTextView.setTextColor(Color.argb(255, 119, 119, 119));
				tempTextView.setWidth(1);

				if (!((i == 0) && (data.size() >= 2))
						&& (i == data.size() - 1)) {
					tempTextView.setBackgroundColor(Color.argb(255, 255,
							255, 255));
				} else {
					tempTextView.setBackgroundColor(Color.argb(255, 255, 255,
							255));
				}

				// Only the "qfje" column is drawn in red; every cell is centered.
				if (!((String) key.get(j)).equals("bz")
						&& ((String) key.get(j)).equals("qfje")) {
					tempTextView.setGravity(Gravity.CENTER);
					tempTextView.setTextColor(Color.RED);
				} else {

					tempTextView.setGravity(Gravity.CENTER);
				}

				// Margins depend on position: the last visible column gets a right margin and the
				// first row gets a top margin. With 4 columns, row 0 column 3 uses layoutParams11,
				// and row 2 column 1 uses layoutParams3.
				if (j == key.size() - hiddenColumnCount - 1) {
					if (i == 0)
						xTableRow0.addView(tempTextView, layoutParams11);
					else
						xTableRow0.addView(tempTextView, layoutParams4);
				} else {

					if (i == 0)
						xTableRow0.addView(tempTextView, layoutParams13);
					else
						xTableRow0.addView(tempTextView, layoutParams3);
				}
			}

			xTableLayout.addView(xTableRow0);

			// A 1px-tall separator row follows every data row.
			xTableRow1 = new TableRow(context);
			TextView temp2 = new TextView(context);
			temp2.setTextColor(Color.argb(255, 119, 119, 119));
			temp2.setHeight(1);
			xTableRow1.addView(temp2, layoutParams9);
			xTableLayout.addView(xTableRow1);
		}

		android.widget.TableLayout.LayoutParams layoutParamsb = new android.widget.TableLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// When a detail block is present, the grid moves up 10px over that block's spacer.
		if (dataList != null) {
			layoutParamsb.topMargin = -10;
		} else if (detailMap != null) {
			layoutParamsb.topMargin = -10;
		}
		contentTable.addView(xTableLayout, layoutParamsb);

		tableLayout.addView(contentTable);

		// The extraMap rows use the same shrinkable value column as the detail block, with orange
		// text.
		if (extraMap != null) {
			TableLayout xTableLayout2 = new TableLayout(context);
			xTableLayout2.setColumnShrinkable(1, true);

			Iterator it2 = extraMap.entrySet().iterator();
			while (it2.hasNext()) {
				java.util.Map.Entry entity = (java.util.Map.Entry) it2.next();
				TableRow row = new TableRow(context);
				TextView t1 = new TextView(context);
				t1.setText((CharSequence) entity.getKey());
				t1.setPadding(10, 0, 0, 0);
				t1.setTextColor(Color.argb(255, 238, 56, 10));
				row.addView(t1);

				TextView t2 = new TextView(context);
				t2.setText((CharSequence) entity.getValue());
				t2.setPadding(10, 0, 0, 0);
				t2.setTextColor(Color.argb(255, 255, 117, 41));
				row.addView(t2);

				xTableLayout2.addView(row);
			}
			tableLayout.addView(xTableLayout2);
		}
		// 底部留白
		TextView t2 = new TextView(context);
		t2.setTextColor(Color.TRANSPARENT);
		t2.setHeight(10);
		tableLayout.addView(t2);
	}

}
