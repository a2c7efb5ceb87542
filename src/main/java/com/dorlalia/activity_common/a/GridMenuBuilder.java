/*
 * Builds a menu block for an activity: a vertical layout holding a thin colored bar above a row of
 * inflated menu items, each tagged and wired to one click listener. Text views and their item
 * roots are kept in parallel lists, and mode 1 uses them to give the second item a shadow
 * background. The menu event callback is stored through setListener.
 */
package com.dorlalia.activity_common.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import java.util.ArrayList;

public final class GridMenuBuilder {
	/**
	 * Parallel to views, so index j holds the text view of item j; entries accumulate across
	 * buildMenu calls.
	 */
	private ArrayList items = null;// 横条中的元素集合

	private ArrayList views = null;

	private TextView selectedView = null;// 被选中的文本

	Activity activity;// 当前的Activity

	View.OnClickListener clickListener = new GridMenuClickListener(this);// 点击事件监听器

	GridMenuListener listener;// 菜单事件监听器

	private int bgColor;

	private int padding;

	private int columns;

	private int itemMargin;

	private int mode = 0;

	public GridMenuBuilder(Activity activity, int bgColor, int itemMargin,
			int padding, int columns, int mode) {

		this.activity = activity;
		this.items = new ArrayList();
		this.views = new ArrayList();
		this.bgColor = bgColor;
		this.itemMargin = itemMargin;
		this.padding = padding;
		this.columns = columns;
		this.mode = mode;
	}

	public final View buildMenu(String[] _title, String[] _tag, int width,
			int itemCount) {
		LinearLayout linearlayout = new LinearLayout(activity);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		linearlayout.setBackgroundColor(Color.argb(255, 28, 82, 168));

		// Wrap-content items pinned to the top (48 is Gravity.TOP), with 10px on each side.
		LinearLayout.LayoutParams custom_1 = new LinearLayout.LayoutParams(-2,
				-2);
		custom_1.gravity = 48;
		custom_1.leftMargin = 10;
		custom_1.rightMargin = 10;

		LinearLayout.LayoutParams default_3 = new LinearLayout.LayoutParams(-1,
				10);
		TextView view2 = new TextView(activity);
		view2.setHeight(10);
		view2.setBackgroundColor(Color.argb(255, 109, 173, 217));
		linearlayout.addView(view2, default_3);

		LinearLayout linearlayout1 = new LinearLayout(activity);
		linearlayout1.setOrientation(LinearLayout.HORIZONTAL);

		for (int j = 0; j < _title.length; j++) {

			View item = activity.getLayoutInflater().inflate(
					R.layout.menu_indicate_normal, null);// 加载菜单项布局
			// _tag must have at least as many entries as _title.
			item.setTag(_tag[j]);
			item.setOnClickListener(clickListener);

			TextView menuTxt = (TextView) item.findViewById(R.id.menu_name);
			menuTxt.setTag(_tag[j]);
			// Subtracts each item's 20px of side margins before dividing, so width 480 with
			// itemCount 4 gives (480 - 80) / 4 = 100px; itemCount must not be zero.
			menuTxt.setWidth((width - itemCount * 20) / itemCount);
			menuTxt.setText(_title[j]);
			menuTxt.setTextColor(Color.argb(255, 255, 255, 255));
			menuTxt.setBackgroundColor(bgColor);
			menuTxt.setBackgroundResource(R.drawable.btn_spe_normal);
			menuTxt.setOnClickListener(clickListener);

			linearlayout1.addView(item, custom_1);

			items.add(menuTxt);
			views.add(item);
		}

		// Mode 1 reads items 0 and 1, so it needs at least two titles, and it casts each inflated
		// root to LinearLayout.
		if (mode == 1) {
			View viewObj1FirstChild = ((LinearLayout) views.get(0))
					.getChildAt(0);
			viewObj1FirstChild.setBackgroundResource(R.drawable.btn_spe_normal);
			// 第二个按钮使用阴影背景
			View viewObj2FirstChild = ((LinearLayout) views.get(1))
					.getChildAt(0);
			viewObj2FirstChild.setBackgroundResource(R.drawable.btn_spe_shadow);
		}
		linearlayout.addView(linearlayout1);
		return linearlayout;
	}

	public final void setListener(GridMenuListener listener) {
		this.listener = listener;
	}
}
