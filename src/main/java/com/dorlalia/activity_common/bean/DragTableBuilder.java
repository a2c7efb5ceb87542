/*
 * Builds a grid in a RelativeLayout by placing every cell at absolute margins. The parts are a
 * corner title cell, a header row, and a header column of text or checkboxes, then one-pixel grid
 * lines and a content area handed to a TableDecorator. Both public methods call build, which wraps
 * the table in an omnidirectional scroll view and adds it to parent. In checkbox mode, checkStates
 * holds one Boolean per row, kept current by DragTableCheckListener.
 */
package com.dorlalia.activity_common.bean;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.listener.TableDecorator;
import com.dorlalia.activity_common.new_view.OmnidirectionalScrollView_New;

import java.util.ArrayList;

/**
 * 可拖动的表格：左上角标题、首行列标题、首列行标题（或勾选框）、内容区由 TableDecorator 填充
 */
public final class DragTableBuilder {
	private Context context;
	private int cellWidth; // 单元格宽
	private int cellHeight; // 单元格高
	private int lineColor;
	/**
	 * Filled during build in row order, so entry i matches the checkbox for row i that
	 * DragTableCheckListener updates.
	 */
	ArrayList checkStates = new ArrayList();

	public DragTableBuilder(Context context, int cellWidth, int cellHeight) {
		this.context = context;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		// Colour of the grid lines, read once from resources.
		this.lineColor = context.getResources().getColor(R.color.kb_sep);
	}

	/**
	 * 生成表格
	 * 
	 * @param rowLabels 行标题（每行一项）
	 * @param columnLabels 列标题（一行）
	 */
	public final void createTable(ViewGroup parent, String[][] rowLabels, String[][] columnLabels,
			int columnTextColor, int rowTextColor, String title, TableDecorator decorator) {
		build(parent, null, rowLabels, columnLabels, columnTextColor, rowTextColor, title, decorator);
	}

	/**
	 * 生成每行带勾选框的表格
	 * 
	 * @param states 每行初始勾选状态，"1" 为勾选
	 */
	public final void createCheckTable(ViewGroup parent, String[] states, String[][] rowLabels,
			String[][] columnLabels, int columnTextColor, int rowTextColor, String title,
			TableDecorator decorator) {
		build(parent, states, rowLabels, columnLabels, columnTextColor, rowTextColor, title, decorator);
	}

	/**
	 * @return 各行勾选状态（Boolean）
	 */
	public final ArrayList getCheckStates() {
		return checkStates;
	}

	private void build(ViewGroup parent, String[] states, String[][] rowLabels, String[][] columnLabels,
			int columnTextColor, int rowTextColor, String title, TableDecorator decorator) {
		int rows = rowLabels.length;
		// The column count comes from the first header row only. columnLabels needs at least one
		// row, and each rowLabels entry needs an element 0.
		int cols = columnLabels[0].length;
		RelativeLayout table = new RelativeLayout(context);
		// Cell (0,0) holds the title in black. Headers start one cell right or down so they leave
		// it free.
		addCell(table, title, Color.BLACK, 0, 0);
		for (int j = 0; j < cols; j++) {
			// Example: with cellWidth 100, header j=2 sits at a left margin of 300.
			addCell(table, columnLabels[0][j], columnTextColor, (j + 1) * cellWidth, 0);
		}
		for (int i = 0; i < rows; i++) {
			if (states == null) {
				addCell(table, rowLabels[i][0], rowTextColor, 0, (i + 1) * cellHeight);
			} else {
				CheckBox checkBox = new CheckBox(context);
				checkBox.setText(rowLabels[i][0]);
				checkBox.setTextColor(rowTextColor);
				// Any state other than "1", including null, starts unchecked; states needs at
				// least as many entries as there are rows.
				checkBox.setChecked("1".equals(states[i]));
				// The initial state is recorded so getCheckStates is correct before any toggle.
				checkStates.add(Boolean.valueOf(checkBox.isChecked()));
				checkBox.setOnCheckedChangeListener(new DragTableCheckListener(this, i));
				table.addView(checkBox, cellParams(0, (i + 1) * cellHeight, cellWidth, cellHeight));
			}
		}
		// 网格线
		for (int i = 0; i <= rows + 1; i++) {
			addLine(table, 0, i * cellHeight, (cols + 1) * cellWidth, 1);
		}
		// Draws cols+2 vertical lines, each reaching down past the header row to the last body
		// row.
		for (int j = 0; j <= cols + 1; j++) {
			addLine(table, j * cellWidth, 0, 1, (rows + 1) * cellHeight);
		}
		// The content area covers only the body cells, one cell past each header. The decorator's
		// (0,0) is therefore the first body cell, and it is told the row and column counts and the
		// cell size.
		RelativeLayout content = new RelativeLayout(context);
		table.addView(content, cellParams(cellWidth, cellHeight, cols * cellWidth, rows * cellHeight));
		if (decorator != null) {
			decorator.decorate(content, rows, cols, cellWidth, cellHeight);
		}
		OmnidirectionalScrollView_New scrollView = new OmnidirectionalScrollView_New(context, null);
		scrollView.addView(table);
		parent.addView(scrollView);
	}

	private void addCell(RelativeLayout table, String text, int color, int left, int top) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTextColor(color);
		textView.setGravity(Gravity.CENTER);
		table.addView(textView, cellParams(left, top, cellWidth, cellHeight));
	}

	private void addLine(RelativeLayout table, int left, int top, int width, int height) {
		View line = new View(context);
		line.setBackgroundColor(lineColor);
		table.addView(line, cellParams(left, top, width, height));
	}

	/**
	 * With no layout rules, RelativeLayout places children at its top-left, so the left and top
	 * margins act as x and y.
	 */
	private static RelativeLayout.LayoutParams cellParams(int left, int top, int width, int height) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.setMargins(left, top, 0, 0);
		return params;
	}
}
