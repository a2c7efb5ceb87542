/*
 * Builds a transparent horizontal row of equally weighted text buttons, one per title. Each button
 * is tagged, sized from the given width, colored by cycling through five background shapes and
 * wired to one click listener. Created views are collected in items, and the menu callback is set
 * through setListener.
 */
package com.dorlalia.activity_common.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

import java.util.ArrayList;

public final class HorizontalMenuBuilder {
	private ArrayList items = null;// 横条中的元素集合

	private int[] backgroundResources = new int[] { R.drawable.shape_bg_1,
			R.drawable.shape_bg_4, R.drawable.shape_bg_3,
			R.drawable.shape_bg_2, R.drawable.shape_bg_5 };// 背景资源集合

	TextView selectedView = null;// 被选中的文本

	Activity activity;// 当前的Activity

	View.OnClickListener clickListener = new HorizontalMenuClickListener(this);// 点击事件监听器

	HorizontalMenuListener listener;// 菜单事件监听器

	private int marginPx;

	private int widthPx;

	private int heightPx;

	private int paddingPx;

	public HorizontalMenuBuilder(Activity activity, int widthPx, int heightPx,
			int marginPx, int paddingPx) {

		this.activity = activity;
		this.items = new ArrayList();
		this.widthPx = widthPx;
		this.heightPx = heightPx;
		this.marginPx = marginPx;
		this.paddingPx = paddingPx;
	}

	public final View buildMenu(String[] _title, String[] _tag, int width,
			int itemCount) {

		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setBackgroundColor(Color.argb(255, 236, 237, 228));
		linearLayout.setBackgroundColor(Color.TRANSPARENT);

		// Wrap content with weight 1 lets the items share leftover width evenly; gravity 1 is
		// horizontal centering, and a 1px left margin separates the items.
		LinearLayout.LayoutParams customParams = new LinearLayout.LayoutParams(
				-2, -2, 1.0F);
		customParams.gravity = 1;
		customParams.leftMargin = 1;

		for (int j = 0; j < _title.length; j++) {

			TextView textView = new TextView(activity);
			textView.setTag(_tag[j]);
			// These params are replaced by customParams when the view is added below.
			textView.setLayoutParams(new ViewGroup.LayoutParams(100, 30));
			textView.setTextSize(12.0F);
			// Reserves one pixel for each of the itemCount + 1 gaps, so width 480 with 4 items
			// gives (480 - 5) / 4 = 118px after integer division.
			textView.setWidth((width - (itemCount + 1) * 1) / itemCount);
			textView.setText(_title[j]);
			textView.setTextColor(Color.argb(255, 255, 255, 255));
			textView.setGravity(17);
			// Cycles through the five shapes, so item 5 reuses the first.
			textView.setBackgroundResource(backgroundResources[j % 5]);
			textView.setOnClickListener(clickListener);

			linearLayout.addView(textView, customParams);
			items.add(textView);
		}
		return linearLayout;
	}

	public final void setListener(HorizontalMenuListener listener) {
		this.listener = listener;
	}
}
