/*
 * Builds a schedule display inside a caller-supplied TableLayout from data loaded once in the
 * constructor. The constructor loads a TripleListResult, sorts its third list and passes all three
 * lists to buildTable. buildTable creates one inner table per third-list entry, and in each one,
 * every row pairs a label from the second list with that entry's map value for the matching
 * first-list key. All inner tables go into one wrapper that is appended to the given table.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.util.AppUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ScheduleTable{
	private TableLayout table;
	private LinearLayout separator;
	private Context context;
	private TripleListResult data;
	private int index;
	private static String TAG = "TableFormViewSchedule";
	private int counter = 0;
	
	public ScheduleTable(Context context, TableLayout table, DataLoader loader, LinearLayout separator) {
		this.context = context;
		this.table = table;
		this.separator = separator;
		// Loading happens during construction; a null result leaves the table untouched.
		this.data = loader.load();
		this.index = 0;
		if(data!=null){
			// The sort reorders the loader's own list in place, and that order becomes the display
			// order.
			Collections.sort(data.getThirdList(), new ScheduleTableTimeComparator());
			buildTable(table,data.getThirdList(),data.getFirstList(),data.getSecondList());
		}
		
	}
	
	/**
	 * firstList and secondList are parallel: index i gives a map key and its label, so secondList
	 * must be at least as long as firstList or get(i) throws.
	 */
	private void buildTable(TableLayout table, List thirdList,List firstList,List secondList){
		TableRow.LayoutParams lp = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT,1f);
		lp.leftMargin = 5;
		lp.rightMargin = 5;
		lp.topMargin = 5;
		lp.bottomMargin = 5;
		
		
		TableLayout table2 = new TableLayout(context);
		table2.setBackgroundResource(R.drawable.shape_bg_title_middle_new);
		//外部表格的循环
		for(int j=0;j<thirdList.size();j++){
			TableLayout table1 = new TableLayout(context);
			//里面带边框表格的循环
			for(int i=0;i<firstList.size() ;i++){
				TableRow row = new TableRow(context);
				if(i==0 || i==firstList.size()){
				}else {
				}
				row.setBackgroundResource(R.drawable.shape_bg_tran_white);
				row.setId(0);
				TextView tv = new TextView(context);
				tv.setText("");
				tv.setVisibility(View.GONE);
				TextView leftv = new TextView(context);
				leftv.setText((CharSequence)secondList.get(i));
				leftv.setTextColor(context.getResources().getColor(R.color.my_lable_color));
				leftv.setPadding(3, 3, 3, 3);
				leftv.setMinWidth(AppUtils.getFullWidthCharWidth(context));
				leftv.setGravity(Gravity.LEFT);
				TextView rightv = new TextView(context);
				// Each thirdList element must be a Map with String values; a key absent from the
				// map yields null text.
				String thirdvalue = (String)((Map)thirdList.get(j)).get(firstList.get(i));
				rightv.setText(thirdvalue);
				rightv.setTextColor(context.getResources().getColor(R.color.my_value_color));
				rightv.setPadding(3, 3, 3, 3);
				rightv.setGravity(Gravity.LEFT);
				row.addView(leftv);
				row.addView(rightv);
				table1.addView(row);
				
				// A 3-pixel bar follows every row, including the last.
				TextView divideTextView = new TextView(context);
				divideTextView.setHeight(3);
				divideTextView.setBackgroundColor(Color.argb(0XFF, 0X7E, 0xda, 0xff));
				table1.addView(divideTextView);
			}
			table2.addView(table1);
			// A view can have only one parent, so the separator fills the gap only after the first
			// schedule. Once it is attached, getParent() is non-null, and each later schedule gets
			// an empty padded TextView instead. With three schedules you get separator, blank,
			// blank.
			if(separator != null && separator.getParent() == null){
				table2.addView(separator);
			}else {
				TextView divide = new TextView(context);
				divide.setTextColor(Color.argb(0XFF, 0X00, 0x00, 0xff));
				divide.setBackgroundColor(0X00000000);//无黑线
				divide.setPadding(3, 3, 3, 3);
				divide.setGravity(Gravity.CENTER);
				table2.addView(divide);
			}
		}
		// The wrapper is appended, so existing children of the table stay above it.
		table.addView(table2);
	}
	
	
	
}
