/*
 * Builds a scrollable timetable-style grid inside a given LinearLayout. buildTable inflates the
 * layout and sizes the corner label from screen width. It then draws 1-pixel line views and text
 * cells for three areas: a header of week and date cells, a left column of row labels, and the
 * content grid. Finally it links their three scroll views. The scroll listeners share this
 * object's contentTouched, scrollX and scrollY to decide which view drives which. The start date
 * qsrq is normalised, possibly shifted by one day, and then advanced in place while the header is
 * filled.
 */
package com.dorlalia.activity_common.bean;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.listener.TableDecorator;
import com.dorlalia.activity_common.new_view.OmnidirectionalScrollView_New;
import com.dorlalia.util.AppUtils;
import com.dorlalia.util.AppUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 可拖移TableView
 */
public final class DragTableView {
	private Context context;
	private int cellWidth; // 单元格宽
	private int lineColor; // 线条颜色
	private String logTag = "DragTable_New";
	private List cells = new ArrayList();

	/**
	 * Read by the scroll listeners. When true, ContentScrollListener mirrors content into the
	 * header and column. When false, HeadScrollListener mirrors the header into the content.
	 */
	boolean contentTouched = false;
	/**
	 * Start date string. The constructor and buildTable convert "-" to "/", buildTable parses it
	 * as yyyy/MM/dd, and fillWeekHeader moves it forward one day per header column after the
	 * first.
	 */
	private String qsrq = "";

	/**
	 * Last offsets written by the scroll listeners. HeadScrollListener reuses scrollY so that
	 * horizontal header scrolling keeps the content's vertical position.
	 */
	int scrollX = 0;
	int scrollY = 0;

	// 构造函数
	public DragTableView(Context ctx, int cItemWidth, int cItemHeight,
			String qsrq) {
		// qsrq must be non-null, since replace is called on it. A value in yyyy-MM-dd form becomes
		// yyyy/MM/dd.
		context = ctx;
		this.cellWidth = cItemWidth;
		this.cellHeight = cItemHeight;
		this.qsrq = qsrq;
		String aa = "this.qsrq===" + this.qsrq;
		this.qsrq = this.qsrq.replace("-", "/");
		// 课表线条颜色
		lineColor = context.getResources().getColor(R.color.kb_sep);
	}

	/**
	 * 画网格线(课表内部网格线)
	 * 
	 * @param layout
	 *            画在哪个layout
	 * @param dragTableHeight
	 *            课表高(格子个数)
	 * @param dragTableWidth
	 *            课表宽(格子个数)
	 * @param dragTableRawWidth
	 *            课表列宽
	 * @param dragTableRawHeight
	 *            课表行高
	 */
	private void drawGridLines(RelativeLayout layout, int dragTableHeight,
			int dragTableWidth, int dragTableRawWidth, int dragTableRawHeight) {
		// Each vertical line is 1 px wide and spans dragTableHeight rows, at x = (j-1)*rawWidth.
		// Each horizontal line is 1 px high and spans dragTableWidth columns, at y =
		// (i-1)*rawHeight. Index 1 is skipped in both directions, so the left and top edges get no
		// line. For example, with width 7 and column width 100, vertical lines sit at x = 100
		// through 700.
		for (int i = 1; i <= dragTableHeight + 1; i++) {
			for (int j = 1; j <= dragTableWidth + 1; j++) { // 画竖线
				TextView tv = new TextView(context);
				tv.setBackgroundColor(Color.BLACK);
				tv.setBackgroundColor(Color.argb(255, 173, 178, 173));
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						1, dragTableRawHeight * dragTableHeight);
				lp.setMargins((j - 1) * dragTableRawWidth, 0, 0, 0);
				// 不画最左边的竖线
				if (j != 1) {
					layout.addView(tv, lp);
				}

			}

			TextView tv = new TextView(context); // 画横线
			tv.setBackgroundColor(Color.argb(255, 173, 178, 173));
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					dragTableRawWidth * dragTableWidth, 1);
			lp.setMargins(0, (i - 1) * dragTableRawHeight, 0, 0);
			// 不画最上边的横线
			if (i != 1) {
				layout.addView(tv, lp);
			}

		}
	}

	/**
	 * Adds one transparent, centred TextView per cell, positioned only by its left and top
	 * margins. With rawWidth 80 and rawHeight 60, cell i=2, j=3 gets margins (160, 60). strRes
	 * needs at least dragTableHeight rows of dragTableWidth entries, or indexing throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void fillCells(RelativeLayout layout, int dragTableHeight,
			int dragTableWidth, int dragTableRawWidth, int dragTableRawHeight,
			String[][] strRes, int textcolor) {
		SharedPreferences sp_bg = context.getSharedPreferences("pref_kb_bg",
				Activity.MODE_PRIVATE);
		String bg_path = sp_bg.getString("imageFile", null);
		for (int i = 1; i <= dragTableHeight; i++) {
			for (int j = 1; j <= dragTableWidth; j++) {
				TextView tv = new TextView(context);
				tv.setText(strRes[i - 1][j - 1]);
				tv.setBackgroundColor(Color.argb(0, 0, 0, 0));
				tv.setTextColor(textcolor);
				tv.setGravity(Gravity.CENTER);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						dragTableRawWidth, dragTableRawHeight);
				lp.setMargins((j - 1) * dragTableRawWidth, (i - 1)
						* dragTableRawHeight, 0, 0);
				// 增加
				layout.addView(tv, lp);

			}
		}
	}

	/**
	 * Same geometry as drawGridLines but drawn in lineColor, and the first vertical and first
	 * horizontal lines are kept, so the header gets its left and top borders.
	 */
	private void drawHeaderGridLines(final RelativeLayout layout,
			int dragTableHeight, int dragTableWidth, int dragTableRawWidth,
			int dragTableRawHeight) {
		for (int i = 1; i <= dragTableHeight + 1; i++) {
			for (int j = 1; j <= dragTableWidth + 1; j++) { // 画竖线
				TextView tv = new TextView(context);
				tv.setBackgroundColor(lineColor);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						1, dragTableRawHeight * dragTableHeight);
				lp.setMargins((j - 1) * dragTableRawWidth, 0, 0, 0);
				layout.addView(tv, lp);

			}

			TextView tv = new TextView(context); // 画横线
			tv.setBackgroundColor(lineColor);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					dragTableRawWidth * dragTableWidth, 1);
			lp.setMargins(0, (i - 1) * dragTableRawHeight, 0, 0);
			layout.addView(tv, lp);

		}
	}

	/**
	 * Inflates week_row_head for every cell. The upper text comes from strRes, and the lower text
	 * is the date for that column.
	 */
	private void fillWeekHeader(RelativeLayout layout, int dragTableHeight,
			int dragTableWidth, int dragTableRawWidth, int dragTableRawHeight,
			String[][] strRes, int textcolor) {
		SharedPreferences sp_bg = context.getSharedPreferences("pref_kb_bg",
				Activity.MODE_PRIVATE);
		String bg_path = sp_bg.getString("imageFile", null);
		for (int i = 1; i <= dragTableHeight; i++) {
			for (int j = 1; j <= dragTableWidth; j++) {
				LayoutInflater li = (( Activity) context)
						.getLayoutInflater();
				View v = li.inflate(R.layout.week_row_head, null);
				TextView tv_zc = (TextView) v.findViewById(R.id.week_zc);
				TextView tv_rq = (TextView) v.findViewById(R.id.week_rq);
				tv_zc.setTextColor(textcolor);
				tv_zc.setTextSize(12);
				tv_zc.setText(strRes[i - 1][j - 1]);
				tv_zc.setBackgroundColor(Color.argb(0, 0, 0, 0));
				tv_zc.setGravity(Gravity.CENTER);

				tv_rq.setTextColor(textcolor);
				tv_rq.setTextSize(12);
				// qsrq must split on "/" into at least three parts, or index [2] below throws.
				this.qsrq = this.qsrq.replace("-", "/");
				// 每月1日显示月份,其余显示日期
				if (j == 1) {
					if (qsrq.split("/")[2].trim().equals("1")
							|| qsrq.split("/")[2].trim().equals("01")) {
						tv_rq.setText(qsrq.split("/")[1] + "月");
					} else {
						tv_rq.setText(qsrq.split("/")[2] + "日");
					}

				} else {
					qsrq = AppUtils2.getNextDay(qsrq);
					if (qsrq.split("/")[2].trim().equals("1")
							|| qsrq.split("/")[2].trim().equals("01")) {
						tv_rq.setText(qsrq.split("/")[1] + "月");
					} else {
						tv_rq.setText(qsrq.split("/")[2] + "日");
					}
				}

				// 今日所在列设为浅蓝色背景
				if (j == AppUtils.getDayOfWeek()) {
					v.setBackgroundColor(context.getResources().getColor(
							R.color.theme_blue_bg));
				}
				// The cell is 1 px smaller and offset by 1 px each way, so it sits inside the grid
				// lines instead of covering them. With rawWidth 100, column 2 starts at x = 101
				// and is 99 px wide.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						dragTableRawWidth - 1, dragTableRawHeight - 1);
				lp.setMargins((j - 1) * dragTableRawWidth + 1, (i - 1)
						* dragTableRawHeight + 1, 0, 0);

				// 增加
				layout.addView(v, lp);
			}
		}

	}

	/**
	 * Draws every vertical line, including the left edge, but skips the top horizontal line, which
	 * the header's bottom row of lines already supplies.
	 */
	private void drawBodyGridLines(RelativeLayout layout, int dragTableHeight,
			int dragTableWidth, int dragTableRawWidth, int dragTableRawHeight) {
		for (int i = 1; i <= dragTableHeight + 1; i++) {
			for (int j = 1; j <= dragTableWidth + 1; j++) { // 画竖线
				TextView tv = new TextView(context);
				tv.setBackgroundColor(lineColor);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						1, dragTableRawHeight * dragTableHeight);
				lp.setMargins((j - 1) * dragTableRawWidth, 0, 0, 0);
				layout.addView(tv, lp);

			}

			TextView tv = new TextView(context); // 画横线
			tv.setBackgroundColor(lineColor);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					dragTableRawWidth * dragTableWidth, 1);
			lp.setMargins(0, (i - 1) * dragTableRawHeight, 0, 0);
			if (i != 1) {
				layout.addView(tv, lp);
			}

		}
	}

	/**
	 * Row height for the left column and the content grid, set in the constructor.
	 */
	private int cellHeight;

	public final void buildTable(LinearLayout mainLayout, String[][] strRowRes,
			String[][] strColumnRes, int columnTextColor, int rowTextColor,
			String strTitle, TableDecorator decorator) {
		// context must be an Activity, because it is cast here for the inflater and later for the
		// window metrics.
		LayoutInflater inflater = (( Activity) context)
				.getLayoutInflater();
		View view = inflater.inflate(R.layout.dragtable_new, null);
		mainLayout.addView(view);

		RelativeLayout headlayout = null;
		RelativeLayout lielayout = null;
		RelativeLayout contentlayout = null;
		headlayout = (RelativeLayout) view.findViewById(R.id.head);
		lielayout = (RelativeLayout) view.findViewById(R.id.lie);
		contentlayout = (RelativeLayout) view
				.findViewById(R.id.dragtable_content);
		TextView kbTitile = (TextView) view.findViewById(R.id.dragtable_lable);
		kbTitile.setGravity(Gravity.CENTER);
		kbTitile.setText(strTitle);
		qsrq = qsrq.replace("-", "/");
		SimpleDateFormat sdf = null;
		// AppUtils2.getToday's result is compared with 7; when it matches, qsrq is moved one day
		// later through addDaysToDate. A ParseException is swallowed and qsrq stays as it was.
		try {
			sdf = new SimpleDateFormat("yyyy/MM/dd");
			Date curDate = sdf.parse(qsrq);

			String dayOfWeek = AppUtils2.getToday(curDate);
			String weekInfo = "WEEK=" + dayOfWeek + " qsrq=" + qsrq;
			// 起始日为第7天时顺延一天
			if (Integer.valueOf(dayOfWeek) == 7) {
				qsrq = AppUtils2.addDaysToDate(curDate, 1);
			}
		} catch (ParseException e) {

		}
		SharedPreferences sp_bg = context.getSharedPreferences("pref_kb_bg",
				Activity.MODE_PRIVATE);
		String bg_path = sp_bg.getString("imageFile", null);
		// The label ends up showing the month field of qsrq above 月, replacing the strTitle set
		// earlier.
		kbTitile.setText(qsrq.split("/")[1] + "\n月");

		kbTitile.setTextSize(12);
		ViewGroup.LayoutParams layout_params = kbTitile.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		(( Activity) context).getWindowManager()
				.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		// Picks the corner label size by screen width band. For example, 720 px gives 64×70, 1080
		// px gives 96×120, and below 240 px keeps the defaults 34×70. The width becomes the left
		// column width, and the height plus 2 becomes the header row height.
		int label_row_height = 70;
		int label_row_width = 34;
		if (screenWidth >= 240 && screenWidth < 320) {
			label_row_width = 30;
			label_row_height = 70;
		} else if (screenWidth >= 320 && screenWidth < 480) {
			label_row_width = 34;
			label_row_height = 70;
		} else if (screenWidth >= 480 && screenWidth < 640) {
			label_row_width = 34;
			label_row_height = 70;
		} else if (screenWidth >= 640 && screenWidth < 800) {
			label_row_width = 64;
			label_row_height = 70;
		} else if (screenWidth >= 800 && screenWidth < 960) {
			label_row_width = 80;
			label_row_height = 100;
		} else if (screenWidth >= 960 && screenWidth < 1120) {
			label_row_width = 96;
			label_row_height = 120;
		} else if (screenWidth >= 1120) {
			label_row_width = 96;
			label_row_height = 130;
		}

		kbTitile.setTextColor(lineColor);
		RelativeLayout label_ll_sub = (RelativeLayout) view
				.findViewById(R.id.label_ll_sub);
		label_ll_sub.setBackgroundColor(Color.argb(0, 0, 0, 0));
		LinearLayout label_ll_subb = (LinearLayout) view
				.findViewById(R.id.label_ll_subb);
		label_ll_subb.setBackgroundColor(Color.argb(0, 0, 0, 0));
		kbTitile.setBackgroundColor(context.getResources().getColor(
				R.color.kb_label_bg));
		// Draws two horizontal lines at y = 0 and y = label_row_height+1, and two vertical lines
		// at x = 0 and x = label_row_width, framing the corner label. At 96×120 these are y = 0
		// and 121, and x = 0 and 96.
		for (int i = 1; i <= 2; i++) { // 画横线
			View tv = new View(context);
			tv.setBackgroundColor(lineColor);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					label_row_width, 1);
			lp.setMargins(0, (i - 1) * (label_row_height + 1), 0, 0);
			RelativeLayout r = (RelativeLayout) view
					.findViewById(R.id.label_ll_sub);

			r.addView(tv, lp);

		}
		for (int i = 1; i <= 2; i++) { // 画竖线
			View tv = new View(context);
			tv.setBackgroundColor(lineColor);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(1,
					label_row_height);
			lp.setMargins((i - 1) * label_row_width, 0, 0, 0);
			RelativeLayout r = (RelativeLayout) view
					.findViewById(R.id.label_ll_sub);
			r.addView(tv, lp);

		}
		layout_params.width = label_row_width - 1;
		layout_params.height = label_row_height;
		kbTitile.setLayoutParams(layout_params);

		/* debug */
		String strDebugInfo = "strRowRes.length" + strRowRes.length
				+ "strRowRes[0].length" + strRowRes[0].length;
		strDebugInfo = "strColumnRes.length" + strColumnRes.length
				+ "strColumnRes[0].length" + strColumnRes[0].length;

		// header : 格子线
		drawHeaderGridLines(headlayout, strColumnRes.length,
				strColumnRes[0].length, cellWidth, label_row_height + 2);
		// content: 格子线
		drawBodyGridLines(lielayout, strRowRes.length, strRowRes[0].length,
				label_row_width, cellHeight);

		// header:cells
		fillWeekHeader(headlayout, strColumnRes.length, strColumnRes[0].length,
				cellWidth, label_row_height + 2, strColumnRes, columnTextColor);
		// content:cells
		fillCells(lielayout, strRowRes.length, strRowRes[0].length,
				label_row_width, cellHeight, strRowRes, rowTextColor);

		// 滚动视图
		OmnidirectionalScrollView_New contentScrollView = (OmnidirectionalScrollView_New) view
				.findViewById(R.id.ScrollViewContent);
		OmnidirectionalScrollView_New headScrollView = (OmnidirectionalScrollView_New) view
				.findViewById(R.id.ScrollViewHead);
		OmnidirectionalScrollView_New lieScrollView = (OmnidirectionalScrollView_New) view
				.findViewById(R.id.ScrollViewLie);

		// 滚动关联
		contentScrollView.addScrollViewListener(new ContentScrollListener(this,
				headScrollView));
		contentScrollView.addScrollViewListener(new ContentScrollListener(this,
				lieScrollView));
		headScrollView.addScrollViewListener(new HeadScrollListener(this,
				contentScrollView));
		lieScrollView.addScrollViewListener(new LieScrollListener(this,
				contentScrollView));

		// 记录当前触摸的是哪个滚动视图
		contentScrollView.setOnTouchListener(new ContentTouchListener(this));
		headScrollView.setOnTouchListener(new HeadTouchListener(this));
		lieScrollView.setOnTouchListener(new LieTouchListener(this));

		// content: 网格线
		drawGridLines(contentlayout, strRowRes.length, strColumnRes[0].length,
				cellWidth, cellHeight);

		// The decorator is optional and is called last. Its views are added after the grid lines,
		// so RelativeLayout draws them on top.
		if (decorator != null) {
			decorator.decorate(contentlayout, strRowRes.length,
					strColumnRes[0].length, cellWidth, cellHeight);
		}

	}
}
