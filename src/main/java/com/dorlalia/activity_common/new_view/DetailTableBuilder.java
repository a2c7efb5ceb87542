/*
 * Builds a vertical detail view inside a given TableLayout, where each loaded record becomes its
 * own nested table with one label/value row per column. Label widths come from the widest label,
 * so labels line up across records. The value of a column labelled 联系电话 is styled as a button and
 * stored in a map that getViews returns; no click handling is attached here.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
* @Description: 用来生成多行详细表格view，即一个单独的view，联系电话一栏的view可通过getViews取出
*
 */
public final class DetailTableBuilder {
	/** 
	 * @Fields context : 上下文 
	 */ 
	private Context context;
	private static String TAG = "TableFormViewVertical";
	/** 
	 * @Fields tableLayout : 表格
	 */ 
	private TableLayout tableLayout;
	private TripleListResult data;
	private int rowCount;
	private int count=0;
	private Map views=new HashMap();

	public DetailTableBuilder(Context context, TableLayout tableLayout, DataLoader dataLoader) {
		this.context = context;
		this.tableLayout = tableLayout;
		// Loaded once; a null result leaves the table empty and getViews returns an empty map.
		this.data=dataLoader.load();
		this.rowCount = 0;
		if(data!=null){
			fillTable(tableLayout, data.getThirdList(), data.getFirstList(), data.getSecondList());
		}
	}

	/**
	 * 
	* @Title: fillTable 
	* @Description: table表格填充数据
	* @param tableLayout 表格
	* @param third 每行数据
	* @param first 列的键
	* @param second 列的标题
	 */
	private void fillTable(TableLayout tableLayout, List third, List first,
			List second) {
		TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT,
				TableRow.LayoutParams.FILL_PARENT, 1);
		layoutParams.leftMargin = 5;
		layoutParams.rightMargin = 5;
		layoutParams.topMargin = 5;
		layoutParams.bottomMargin = 5;
		tableLayout.setBackgroundResource(R.drawable.shape_bg_white_boader);
		// 找出最大长度的文字，根据其来设置标题列的最小宽度
		int maxLen = 0;
		for (int j = 0; j < first.size(); j++) {
			// The two extra wide characters add margin to each measured label; the largest result
			// becomes the minimum width of every label cell, so all nested tables align.
			int tempLen = AppUtils.measureTextWidth(context, second.get(j) + "中中");
			if (tempLen > maxLen)
				maxLen = tempLen;
		}
		String str="maxLen="+maxLen;
		for (int i = 0; i < third.size(); i++) {
			TableLayout tl=new TableLayout(context);
			// Column 1 holds the values, so long values may shrink and wrap instead of widening
			// the row.
			tl.setColumnShrinkable(1, true);
			for (int j = 0; j < first.size(); j++) {
				TableRow tableRow = new TableRow(context);
				tableRow.setId(0);

				TextView textView = new TextView(context);
				textView.setText("");
				textView.setVisibility(View.GONE);
				TextView textView2 = new TextView(context);
				textView2.setText((CharSequence) second.get(j));
				textView2.setTextColor(Color.argb(255, 54, 124, 209));
				textView2.setPadding(3, 3, 3, 3);
				textView2.setMinWidth(maxLen);
				textView2.setGravity(Gravity.RIGHT);
				if (((String) second.get(j)).equals("联系电话")) {
					TextView textView3 = new TextView(context);
					textView3.setText((String) ((Map) third.get(i))
							.get(first.get(j)));
					textView3.setTextColor(Color.argb(255, 255, 255 ,255));
					textView3.setPadding(10, 3, 3, 3);
					textView3.setGravity(Gravity.LEFT);
					textView3.setBackgroundResource(R.drawable.btn_ordinary_selector);
					// Every record with this label writes to the same "lxdd" key, so after the
					// loop the map holds only the last record's view.
					this.views.put("lxdd", textView3);
					tableRow.addView(textView2);
					tableRow.addView(textView3);
				} else {
					TextView textView3 = new TextView(context);
					textView3.setText((String) ((Map) third.get(i))
							.get(first.get(j)));
					textView3.setTextColor(Color.argb(255, 119, 119, 119));
					textView3.setPadding(10, 3, 3, 3);
					textView3.setGravity(Gravity.LEFT);
					tableRow.addView(textView2);
					tableRow.addView(textView3);
				}
				tl.addView(tableRow);
				// Separators go only between rows: three columns give two 1-pixel gray lines per
				// record.
				if (j != (first.size() - 1)) {
					// 横向的灰色分隔线
					TextView textView1 = new TextView(context);
					textView1.setHeight(1);
					textView1.setBackgroundColor(Color.argb(255, 108, 108, 108));
					tl.addView(textView1);
				}
			}
			tableLayout.addView(tl);
		}
	}

	/** 
	 * @Title: getViews 
	 * @Description: 取出联系电话
	 */
	public final Map getViews() {
		// Returns the field's map itself, not a copy.
		return this.views;
	}
}
