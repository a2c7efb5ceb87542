/*
 * Lays tag buttons out left to right, wrapping to a new row when the next would pass the right
 * padding, and reports taps to one TagSelectListener. setTags builds one TagView per TagItem and
 * stores the item as the view's tag, which lets onClick and getViewByTag map between views and
 * items.
 */
package com.dorlalia.activity_common.ui.tagview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorlalia.activity_common.R;

import java.util.List;

/**
 * 标签列表：标签逐个横排，一行放不下时换行
 */
public class TagListView extends ViewGroup implements View.OnClickListener {
	/**
	 * Gap in raw pixels, between tags in a row and between rows.
	 */
	private static final int SPACING = 10;
	private TagSelectListener onTagSelectListener;

	public TagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 用标签实体列表重建标签
	 */
	public void setTags(List tags) {
		removeAllViews();
		for (int i = 0; i < tags.size(); i++) {
			TagItem tag = (TagItem) tags.get(i);
			TagView tagView = new TagView(getContext());
			tagView.setTextOn(tag.getTitle());
			tagView.setTextOff(tag.getTitle());
			tagView.setChecked(tag.isChecked());
			tagView.setBackgroundResource(R.drawable.yuanjiao);
			// The item object is the view tag, so getViewByTag returns null for an item not passed
			// to the last setTags.
			tagView.setTag(tag);
			tagView.setOnClickListener(this);
			addView(tagView);
		}
	}

	public void setOnTagSelectListener(TagSelectListener listener) {
		this.onTagSelectListener = listener;
	}

	public TagView getViewByTag(TagItem tag) {
		return (TagView) findViewWithTag(tag);
	}

	@Override
	public void onClick(View v) {
		// With no listener set, clicks are ignored; as a ToggleButton, the TagView has already
		// flipped its checked state.
		if (onTagSelectListener != null) {
			onTagSelectListener.onTagSelected((TagView) v, (TagItem) v.getTag());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int maxRight = width - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// The x check keeps the first tag of a row on that row even when it is wider than the
			// space, so no row is left empty.
			if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + SPACING;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + SPACING;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// Example: width 300, no padding, three tags 100 wide and 40 high: the third would end at
		// 320, so it wraps, and height is 40 + 10 + 40 = 90.
		int height = y + rowHeight + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// Same wrapping rule as onMeasure, so the laid-out rows fit the measured height; the
			// two loops must change together.
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += rowHeight + SPACING;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + SPACING;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
