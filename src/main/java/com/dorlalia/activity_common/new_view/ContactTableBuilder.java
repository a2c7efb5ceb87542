/*
 * Builds a two-column contact table inside a given TableLayout from a TripleListResult fetched
 * once in the constructor. Each record in the third list yields one row per visible column. A row
 * pairs the label from the second list with the value looked up in the record map by the key from
 * the first list. Non-blank phone and email values are restyled as buttons with a
 * PhoneClickListener or EmailClickListener, and a transparent spacer closes the table.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.TripleListResult;
import com.dorlalia.activity_common.listener.DataLoader;
import com.dorlalia.activity_common.support.EmailClickListener;
import com.dorlalia.activity_common.support.PhoneClickListener;

import java.util.List;
import java.util.Map;

/**
 * 
* @Description: 用来生成联系信息(联系电话和电子邮件)表格样子的详细view，即一个单独的view
*
 */
public final class ContactTableBuilder {

	/** 
	 * @Fields context : 上下文
	 */ 
	private Context context;
	/** 
	 * @Fields tableLayout : 表格部分
	 */ 
	private TableLayout tableLayout;
	/** 
	 * @Fields data : 要填充的数据
	 */ 
	private TripleListResult data;
	/** 
	 * @Fields hiddenColumnCount : 隐藏的列数
	 */ 
	private int hiddenColumnCount;
	private int offset=0;
	/**
	 * 构造方法
	 * @param context 上下文
	 * @param tableLayout 表格
	 * @param dataLoader 数据加载器
	 */
	public ContactTableBuilder(Context context, TableLayout tableLayout, DataLoader dataLoader) {
		this.context = context;
		this.tableLayout = tableLayout;
		// The loader is called exactly once; if it returns null the table gets no background, rows
		// or spacer.
		this.data=dataLoader.load();
		// Must be set before fillTable runs because it trims columns from the end of the key list;
		// with 0 every column is shown.
		this.hiddenColumnCount = 0;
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
		tableLayout.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
		for (int i = 0; i < third.size(); i++) {
			// Columns at or past first.size()-hiddenColumnCount are skipped: with 5 keys and 2
			// hidden, only j = 0..2 are shown. Two records and three visible columns give six
			// rows.
			for (int j = 0; j < first.size()-hiddenColumnCount; j++) {
				TableRow tableRow = new TableRow(context);
				
				TextView textView2 = new TextView(context);
				// The label is read from second at the same index as the key in first, so second
				// must be at least as long as the shown columns.
				textView2.setText((CharSequence) second.get(j));
				textView2.setTextColor(context.getResources().getColor(R.color.my_tableview_lable_color));
				textView2.setPadding(3, 3, 3, 3);
				TextView textView3 = new TextView(context);
				textView3.setText((String) ((Map) third.get(i)).get(first
						.get(j)));
				textView3.setTextColor(context.getResources().getColor(R.color.my_tableview_value_color));
				textView3.setPadding(3, 3, 3, 3);
				// 电话类的非空值可点击
				if((((String) second.get(j)).equals("电话：")||((String) second.get(j)).equals("移动电话：")||((String) second.get(j)).equals("办公电话：")||((String) second.get(j)).equals("辅导员电话："))
						&&!((String) ((Map) third.get(i)).get(first
							.get(j))).trim().equals("")){
					textView3.setTextColor(Color.argb(255, 255, 255 ,255));
					textView3.setBackgroundResource(R.drawable.btn_ordinary_selector);
					// The listener gets the trimmed value, so spaces around the number in the cell
					// are not passed on.
					PhoneClickListener chuanzhi=new PhoneClickListener(((String) ((Map) third.get(i)).get(first.get(j))).trim(),context);
					textView3.setOnClickListener(chuanzhi);
				}
				// 电子邮箱的非空值可点击
				if((((String) second.get(j)).equals("电子邮箱："))
							&&!((String) ((Map) third.get(i)).get(first
								.get(j))).trim().equals("")){
					textView3.setTextColor(Color.argb(255, 255, 255 ,255));
					textView3.setBackgroundResource(R.drawable.btn_ordinary_selector);
					EmailClickListener chuanzhi=new EmailClickListener(((String) ((Map) third.get(i)).get(first.get(j))).trim(),context);
					textView3.setOnClickListener(chuanzhi);
				}
				
				tableRow.addView(textView2);
				tableRow.addView(textView3);
				tableLayout.addView(tableRow);
			}
		}
		//底部留白
		TextView textView1 = new TextView(context);
		// Added once after all rows, leaving 10 pixels of transparent space below the last row.
		textView1.setHeight(10);
		textView1.setBackgroundColor(Color.TRANSPARENT);
		tableLayout.addView(textView1);
	}

}
