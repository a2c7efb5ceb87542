/*
 * Renders data from a DataLoader into a given TableLayout as a styled grid, optionally topped by a
 * label/value header block. Each constructor loads once and stores the column keys, column labels
 * and row maps. Only if the data is non-null and has at least one row does it call buildTable, so
 * all view building happens during construction. buildTable wraps the optional header block (from
 * itemList, else detailMap) and the grid in one inner TableLayout added to the target table, then
 * appends a summary block and a 10-pixel spacer. Header values under the class-list key get a
 * shortened preview and a button handled by MoreClickListener, which reads this object's context.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DetailTable {
	private TableLayout table;
	/**
	 * Package-private so MoreClickListener can start an activity from it; that listener casts it
	 * to Activity, so it must be an Activity context whenever a class-list header row can be
	 * clicked.
	 */
	Context context;
	private TripleListResult data;
	private List rows;
	private List columnKeys;
	private List columnLabels;
	private int offset = 0;
	/**
	 * Number of trailing column keys left out of the grid; both constructors set it to 0, so every
	 * key column is drawn.
	 */
	private int excludedCount;
	private Map detailMap = new HashMap();
	private Map summaryMap = new HashMap();
	private List itemList = null;

	/**
	 * Builds the table at once from the loader's data, using detailMap as the header block; a null
	 * load or an empty row list returns early and leaves the target table untouched.
	 */
	public DetailTable(Context context, TableLayout table, DataLoader loader, Map detailMap) {
		this.context = context;
		this.table = table;
		this.excludedCount = 0;
		this.detailMap = detailMap;
		this.data = loader.load();
		if (data != null) {
			rows = data.getThirdList();
			columnKeys = data.getFirstList();
			columnLabels = data.getSecondList();
		} else {
			return;
		}
		if (rows.size() <= 0) {
			return;
		}
		// 创建表格
		List thirdList = data.getThirdList();
		List firstList = data.getFirstList();
		List secondList = data.getSecondList();
		data.getJson();
		buildTable(table,thirdList,firstList,secondList);
	}
	/**
	 * Same as the map constructor, but the header comes from itemList, a list of maps; detailMap
	 * is set to null, so buildTable takes the itemList branch.
	 */
	public DetailTable(Context context, TableLayout table, DataLoader loader, List itemList) {
		this.context = context;
		this.table = table;
		this.excludedCount = 0;
		this.detailMap = null;
		this.itemList = itemList;
		this.data = loader.load();
		if (data != null) {
			rows = data.getThirdList();
			columnKeys = data.getFirstList();
			columnLabels = data.getSecondList();
		} else {
			return;
		}
		if (rows.size() <= 0) {
			return;
		}
		List thirdList = data.getThirdList();
		List firstList = data.getFirstList();
		List secondList = data.getSecondList();
		data.getJson();
		buildTable(table,thirdList,firstList,secondList);
		
		
	}

	/**
	 * The parameters shadow the fields and carry the same lists. Each row map must hold a String
	 * under every shown column key, and columnLabels must be at least as long as the shown key
	 * count, or the casts and the replace call fail.
	 */
	private void buildTable(TableLayout table,List rows,List columnKeys,List columnLabels) {
		int[] divide = new int[] { R.drawable.shape_bg_color1,  
	    		R.drawable.shape_bg_color2,R.drawable.shape_bg_tv };
		TableRow titlerow = new TableRow(context);
		titlerow.setBackgroundColor(Color.argb(0XFF, 0X77, 0X77, 0X77));
		titlerow.setBackgroundResource(R.drawable.shape_bg_title_table_top);
        
        
		// Params whose names start with r add a 1-pixel right margin for the last column. The ones
		// ending in 4 drop the top margin for rows after the first, so only the header and first
		// data row keep a 1-pixel gap above.
		TableRow.LayoutParams normalparams = new TableRow.LayoutParams(  
                LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,  
                1.0f);
		normalparams.gravity = Gravity.CENTER_VERTICAL;
		normalparams.leftMargin = 1;
		normalparams.topMargin = 1;
		
		TableRow.LayoutParams rightparams = new TableRow.LayoutParams(  
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,  
                1.0f);
		rightparams.gravity = Gravity.CENTER_VERTICAL;
		rightparams.leftMargin = 1;
		rightparams.topMargin = 1;
		rightparams.rightMargin = 1;
		
		TableRow.LayoutParams normalparams2 = new TableRow.LayoutParams(  
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,  
                1.0f);
		normalparams2.gravity = Gravity.CENTER_VERTICAL;
		normalparams2.leftMargin = 1;
		normalparams2.topMargin = 1;
		
		TableRow.LayoutParams rparams = new TableRow.LayoutParams(  
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,  
                1.0f);
		rparams.gravity = Gravity.CENTER_VERTICAL;
		rparams.leftMargin = 1;
		rparams.topMargin = 1;
		rparams.rightMargin = 1;
		TableRow.LayoutParams normalparams4 = new TableRow.LayoutParams(  
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,  
                1.0f);
		normalparams4.gravity = Gravity.CENTER_VERTICAL;
		normalparams4.leftMargin = 1;
		normalparams4.topMargin = 0;
		
		TableRow.LayoutParams rparams4 = new TableRow.LayoutParams(  
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT,  
                1.0f);
		rparams4.gravity = Gravity.CENTER_VERTICAL;
		rparams4.leftMargin = 1;
		rparams4.topMargin = 0;
		rparams4.rightMargin = 1;
		
		TableRow.LayoutParams divideparams = new TableRow.LayoutParams(  
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT  );
		divideparams.gravity = Gravity.CENTER_VERTICAL;
		divideparams.leftMargin = 50;
		divideparams.topMargin = 5;
		divideparams.rightMargin = 5;
		divideparams.bottomMargin =5;
		
		TableRow.LayoutParams separatorparams = new TableRow.LayoutParams(  
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT  );
		separatorparams.gravity = Gravity.CENTER_VERTICAL;
		
		TableRow.LayoutParams separatorparams2 = new TableRow.LayoutParams(  
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1.0f  );
		separatorparams2.gravity = Gravity.CENTER_VERTICAL;
		separatorparams2.leftMargin = 1;
		separatorparams2.topMargin = 0;
		
		TableLayout tl1 = new TableLayout(context);
		tl1.setBackgroundResource(R.drawable.shape_bg_tran);
		// itemList takes priority over detailMap; with neither, no header block is built and the
		// grid gets no negative top margin.
		if(itemList!=null){
			
			TableLayout tableLayout = new TableLayout(context);
			tableLayout.setBackgroundResource(R.drawable.title_out1);
			tableLayout.setColumnShrinkable(1, true);
			TextView lableview = null;
			lableview = new TextView(context);
			lableview.setHeight(10);
			TableRow row = null;
			for(int i=0;i<itemList.size();i++){
				Map itemMap = (Map) itemList.get(i);
				// Each map entry becomes its own row, so two maps of three entries each give six
				// header rows, in the maps' own iteration order.
				for (Map.Entry entry : (Set<Map.Entry>) itemMap.entrySet()) {
					row = new TableRow(context);
					lableview = new TextView(context);
					lableview.setText((CharSequence) entry.getKey());
					lableview.setPadding(5, 0, 0, 0);
					lableview.setTextColor(Color.argb(0XFF, 0XEE, 0x38, 0x0A));
					lableview.setTextColor(context.getResources().getColor(R.color.my_inntable_lable_color));
					row.addView(lableview);
					// For the class-list key the value is split on commas, or, if that gives one
					// part, on runs of spaces. With more than one part only the first shows plus
					// an ellipsis: "A,B,C" shows "A...", while "A" shows as is. The button always
					// gets the full unsplit value.
					if(((String) entry.getKey()).equals("上课班级:")){
						String[] str = ((String) entry.getValue()).split(",");
						if(str.length <= 1){
							str = ((String) entry.getValue()).split(" +");
						}
						TextView teacher = new TextView(context);
						if(str.length > 1){
							teacher.setText(str[0]+"...");
						}else{
							teacher.setText((CharSequence) entry.getValue());
						}
						teacher.setPadding(10, 0, 0, 0);
						teacher.setTextColor(context.getResources().getColor(R.color.my_inntable_value_color));
						row.addView(teacher);
						Button more = new Button(context);
						more.setText("更多");
						more.setOnClickListener(new MoreClickListener(this, (String) entry.getValue()));
						row.addView(more);
					}else{
						TextView teacher = new TextView(context);
						teacher.setText((CharSequence) entry.getValue());
						teacher.setPadding(10, 0, 0, 0);
						teacher.setTextColor(context.getResources().getColor(R.color.my_inntable_value_color));
						row.addView(teacher);
					}
					tableLayout.addView(row);
				}
			}			
			TextView lable = new TextView(context);
			lable.setTextColor(0X00000000);
			lable.setHeight(10);
			tableLayout.addView(lable);
			tl1.addView(tableLayout);
		}else if(detailMap!=null){
			TableLayout tableLayout = new TableLayout(context);
			tableLayout.setBackgroundResource(R.drawable.title_out1);
			tableLayout.setColumnShrinkable(1, true);
			TextView lableview = null;
			lableview = new TextView(context);
			lableview.setHeight(10);
			TableRow row = null;
			for (Map.Entry entry : (Set<Map.Entry>) detailMap.entrySet()) {
				row = new TableRow(context);
				lableview = new TextView(context);
				lableview.setText((CharSequence) entry.getKey());
				lableview.setPadding(5, 0, 0, 0);
				lableview.setTextColor(Color.argb(0XFF, 0XEE, 0x38, 0x0A));
				lableview.setTextColor(context.getResources().getColor(R.color.my_inntable_lable_color));
				row.addView(lableview);
				// Same class-list handling as in the itemList branch above.
				if(((String) entry.getKey()).equals("上课班级:")){
					String[] str = ((String) entry.getValue()).split(",");
					if(str.length <= 1){
						str = ((String) entry.getValue()).split(" +");
					}
					TextView teacher = new TextView(context);
					if(str.length > 1){
						teacher.setText(str[0]+"...");
					}else{
						teacher.setText((CharSequence) entry.getValue());
					}
					teacher.setPadding(10, 0, 0, 0);
					teacher.setTextColor(context.getResources().getColor(R.color.my_inntable_value_color));
					row.addView(teacher);
					Button more = new Button(context);
					more.setText("更多");
					more.setOnClickListener(new MoreClickListener(this, (String) entry.getValue()));
					row.addView(more);
				}else{
					TextView teacher = new TextView(context);
					teacher.setText((CharSequence) entry.getValue());
					teacher.setPadding(10, 0, 0, 0);
					teacher.setTextColor(context.getResources().getColor(R.color.my_inntable_value_color));
					row.addView(teacher);
				}
				tableLayout.addView(row);
			}
			TextView lable = new TextView(context);
			lable.setTextColor(0X00000000);
			lable.setHeight(10);
			tableLayout.addView(lable);
			tl1.addView(tableLayout);
		}
		// 把表格加入到表格独立分割线的表格中
		TableLayout separator = new TableLayout(context);
		separator.setBackgroundResource(R.drawable.shape_bg_title_table);
		// For header cells, the first gets the left-rounded background and the last the right one;
		// with a single column the i == 0 check wins, so it gets only the left shape. The last
		// cell also takes rparams for its right margin.
		for(int i=0;i < columnKeys.size() - excludedCount ;i ++){
			// 加入表格中的每一个cell
			titlerow.setMinimumHeight(30);
			TextView tv = new TextView(context);
			String columname = (String)columnLabels.get(i);
			tv.setText(columname);
			tv.setTextColor(Color.argb(0XFF, 0X36, 0x7C, 0xd1));
			tv.setWidth(1);
			if(i == 0){
				tv.setBackgroundResource(R.drawable.shape_bg_white_left);
			}else if(i == columnKeys.size() - excludedCount - 1){
				tv.setBackgroundResource(R.drawable.shape_bg_white_right);
			}else {
				tv.setBackgroundResource(R.drawable.shape_bg_white);
			}
			tv.setLayoutParams(divideparams);
			tv.setGravity(Gravity.CENTER);
			if(i == columnKeys.size() - excludedCount - 1){
				titlerow.addView(tv,rparams);
			}else {
				titlerow.addView(tv, normalparams2);
			}
		}
		separator.addView(titlerow);
		
		//存储重复数目  
		int m = 0;
		//当前行第一列的值
		String old = " ";
		//上一行第一列的值
		String first = " ";
		// m counts rows whose first-column value equals the previous row's, and (j - m) % 3 picks
		// the first-column colour. Runs of equal values therefore share one colour, and each new
		// value advances the colour. Example: values A, A, B give j - m of 0, 0, 1.
		for (int j = 0; j < rows.size(); j++) {
			TableRow row = new TableRow(context);
			row.setMinimumHeight(30);
			row.setBackgroundResource(R.drawable.shape_bg_title_table_bottom);
			for (int i = 0; i < columnKeys.size() - excludedCount; i++) {
				TextView item = new TextView(context);
				// Strips &nbsp; entities from the raw cell text before display.
				String keyvalue = ((String)((Map)rows.get(j)).get(columnKeys.get(i))).replace("&nbsp;", "");
                item.setText(keyvalue);
                if(j == 0 && i == 0){
                	old = keyvalue;
                }else if(i == 0){
                	old = keyvalue;
				}
                if(i == 0){
                	item.setTextColor(Color.argb(0XFF, 0XFF, 0xFF, 0xFF));
                }else {
                	item.setTextColor(Color.argb(0XFF, 0X77, 0X77, 0X77));
				}                
                item.setWidth(1);
                // m is updated while handling column 0, before that column's background is chosen,
                // so the current row is already counted in (j - m).
                if(keyvalue != "" && i == 0){
               
                	if(old.equals(first)){
                		//与上一行相同
                		m += 1;
                		first = old;
                	}else {
                		first = old;
                	}
				}
                // The first row of a multi-row grid gets its own first-column shape. A one-row
                // grid skips this branch and is handled as the last row, so it gets the bottom
                // corner shapes.
                if(j == 0 && rows.size()>=2){
                	if(i == 0){
                		item.setBackgroundResource(R.drawable.shape_bg_white_bottom_color1);
                	}else {
                		item.setBackgroundColor(Color.argb(0XFF, 0XFF, 0xFF, 0xFF));
                	}
                }else if(j == rows.size() - 1){
                	if(i == 0){
                		
                		// The last row keeps the same three-way colour cycle but uses the
                		// bottom-left rounded variants; its other cells get bottom or bottom-right
                		// shapes.
                		if((j-m) % 3 == 0){
                			item.setBackgroundResource(R.drawable.shape_bg_white_bottom_left_color1);
                		}else if((j-m) % 3 == 1){
                			item.setBackgroundResource(R.drawable.shape_bg_white_bottom_left_color2);
                		}else {
                			item.setBackgroundResource(R.drawable.shape_bg_white_bottom_left_color3);
						}
                	}else {
						if(i == columnKeys.size() - excludedCount - 1){
							item.setBackgroundResource(R.drawable.shape_bg_white_bottom_right);
						}else {
							item.setBackgroundResource(R.drawable.shape_bg_white_bottom);
						}
					}
                }
                else if (i == 0) {
                	
                	if((j-m) % 3 == 0){
                		item.setBackgroundResource(R.drawable.shape_bg_color1);
                	}else if((j-m) % 3 == 1){
                		item.setBackgroundResource(R.drawable.shape_bg_color2);
                	}else {
                		item.setBackgroundResource(R.drawable.shape_bg_tv);
					}
                	
                } else {
                	item.setBackgroundColor(Color.argb(0XFF, 0XFF, 0xFF, 0xFF));
                }
				item.setGravity(Gravity.CENTER);
				// The last column gets the right-margin params, and rows after the first lose
				// their 1-pixel top margin.
				if(i==columnKeys.size() - excludedCount - 1){
					if(j==0){
						row.addView(item,rightparams);
					}else {
						row.addView(item,rparams4);
						
					}
				}else {
					if(j==0){
						row.addView(item,normalparams);
					}else {
						row.addView(item,normalparams4);
					}
				}
			}
			separator.addView(row);
			// A 1-pixel-high row follows each data row as a divider.
			TableRow dividerrow = new TableRow(context);
			TextView divideTextView = new TextView(context);
			divideTextView.setTextColor(Color.argb(0XFF, 0X77, 0X77, 0X77));
			divideTextView.setHeight(1);

			dividerrow.addView(divideTextView,separatorparams2);

			separator.addView(dividerrow);

		}
		TableLayout.LayoutParams normalparams3 = new TableLayout.LayoutParams(  
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The -10 top margin offsets the 10-pixel blank row that closes the header block, pulling
		// the grid up against it.
		if(itemList!=null){
			normalparams3.topMargin = -10;
		}else if(detailMap!=null){
			normalparams3.topMargin = -10;
		}
		tl1.addView(separator,normalparams3);
		table.addView(tl1);
		// Adds one label/value row per summaryMap entry; an empty map still adds an empty
		// TableLayout.
		if(summaryMap!=null){
			TableLayout tableLayout = new TableLayout(context);
			tableLayout.setColumnShrinkable(1, true);
			for (Map.Entry entry : (Set<Map.Entry>) summaryMap.entrySet()) {
				TableRow row = new TableRow(context);
				TextView lableview = new TextView(context);
				lableview.setText((CharSequence) entry.getKey());
				lableview.setPadding(10, 0, 0, 0);
				lableview.setTextColor(Color.argb(0XFF, 0XEE, 0x38, 0x0A));
				row.addView(lableview);
				TextView teacher = new TextView(context);
				teacher.setText((CharSequence)entry.getValue());
				teacher.setPadding(10, 0, 0, 0);
				teacher.setTextColor(Color.argb(0XFF, 0XFF, 0X75, 0X29));
				row.addView(teacher);
				tableLayout.addView(row);
			}
			table.addView(tableLayout);
		}
		// Trailing 10-pixel spacer after everything else appended to the target table.
		TextView lable = new TextView(context);
		lable.setTextColor(0X00000000);
		lable.setHeight(10);
		table.addView(lable);
	}

}
