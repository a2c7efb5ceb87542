/*
 * Stand-in for kankan.wheel.widget.WheelView of the android-wheel library, which the app carried inside itself
 * (obfuscated) and no registry serves. A small working wheel with only what the year/month picker
 * (rs.YearMonthPickerClickListener, rs.ConfirmClickListener) uses: setAdapter, setCurrentItem, getCurrentItem,
 * setCyclic. It shows the current item between its neighbours; dragging up or down, or tapping a neighbour,
 * turns the wheel one item at a time.
 */
package com.dorlalia.activity_common.kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {
	/**
	 * Fixed at three rows in this stub; the android-wheel WheelView defaults to five and lets
	 * callers change the count.
	 */
	private static final int VISIBLE_ITEMS = 3;

	private NumericWheelAdapter adapter;
	private int currentItem;
	private boolean cyclic;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastY;
	private float dragged;
	private float moved;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			index = ((index % count) + count) % count;
		} else {
			// This stub clamps an out-of-range index; when not cyclic, the android-wheel WheelView
			// leaves the current item unchanged for such an index instead.
			index = Math.max(0, Math.min(count - 1, index));
		}
		currentItem = index;
		invalidate();
	}

	private int getItemHeight() {
		return (int) (paint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
		for (int offset = -(VISIBLE_ITEMS / 2); offset <= VISIBLE_ITEMS / 2; offset++) {
			int index = currentItem + offset;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, centerY + offset * itemHeight, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int itemHeight = getItemHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = 0;
			moved = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			dragged += lastY - event.getY();
			moved += Math.abs(lastY - event.getY());
			lastY = event.getY();
			while (dragged >= itemHeight) {
				setCurrentItem(currentItem + 1);
				dragged -= itemHeight;
			}
			while (dragged <= -itemHeight) {
				setCurrentItem(currentItem - 1);
				dragged += itemHeight;
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (moved < itemHeight / 4) {
				if (event.getY() < getHeight() / 2f - itemHeight / 2f) {
					setCurrentItem(currentItem - 1);
				} else if (event.getY() > getHeight() / 2f + itemHeight / 2f) {
					setCurrentItem(currentItem + 1);
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
