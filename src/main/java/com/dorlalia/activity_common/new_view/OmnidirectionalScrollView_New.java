/*
 * Adds scroll listeners and horizontal snapping to OmnidirectionalScrollView. Every scroll change
 * goes to each registered ScrollCallbackNew in the order added. On finger release the horizontal
 * offset is rounded to the nearest multiple of a unit shared by all instances.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 可拖动滚动视图：滚动时通知监听者，松手时横向对齐到滚动单位
 */
public class OmnidirectionalScrollView_New extends OmnidirectionalScrollView {
	/**
	 * Static, so setScrollUnit affects every instance; 0 turns snapping off.
	 */
	private static int scrollUnit = 0;
	private List listeners = new ArrayList();

	public OmnidirectionalScrollView_New(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param unit 横向滚动单位（像素），0 表示不对齐
	 */
	public static void setScrollUnit(int unit) {
		scrollUnit = unit;
	}

	public final void addScrollViewListener(ScrollCallbackNew listener) {
		listeners.add(listener);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		for (int i = 0; i < listeners.size(); i++) {
			((ScrollCallbackNew) listeners.get(i)).onScroll(l, t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_UP && scrollUnit > 0 && childView != null) {
			// With unit 50, scrollX 130 rounds to 150; it is then clamped to 0 through child width
			// minus view width, e.g. 100 for a 400 px child in a 300 px view.
			int x = Math.round((float) getScrollX() / scrollUnit) * scrollUnit;
			scrollTo(Math.max(0, Math.min(x, childView.getWidth() - getWidth())), getScrollY());
		}
		return handled;
	}

	@Override
	Runnable resetTask() {
		return new ScrollResetNewTask(this);
	}
}
