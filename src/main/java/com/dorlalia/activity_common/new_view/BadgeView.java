/*
 * Draws a bold white count label on a red rounded background, usually laid over another view.
 * Given a TabWidget anchor, the badge goes hidden into a FrameLayout added to its first tab. Any
 * other anchor is swapped in its parent for a FrameLayout at the same index, and a BadgeLayoutTask
 * is posted 300 ms later. Without an anchor the badge is applied at once. setTopLeft and
 * setBadgeMargin take effect on the next show or toggle.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {

	// 运行参数

	private Handler handler = new Handler();
	private Context context;
	private ShapeDrawable backgroundDrawable;
	/**
	 * Starts as the view passed in; for a TabWidget it is replaced by the tab view at tabIndex.
	 */
	View anchor;
	private static Animation showAnimation;
	private static Animation hideAnimation;

	// 显示参数
	private int gravityMode;
	private int margin;
	private int color;
	private boolean visible;
	/**
	 * Always 0 here, so a TabWidget anchor badges its first tab.
	 */
	private int tabIndex;

	public BadgeView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, android.R.attr.textViewStyle);
	}

	public BadgeView(Context context, AttributeSet attributeSet, int defStyle) {
		this(context, attributeSet, defStyle, null);
	}

	public BadgeView(Context context, View anchor) {
		this(context, null, android.R.attr.textViewStyle, anchor);
	}

	private BadgeView(Context context, AttributeSet attributeSet, int defStyle, View anchor) {
		super(context, attributeSet, defStyle);

		// 显示参数
		this.context = context;
		this.anchor = anchor;
		this.tabIndex = 0;
		this.gravityMode = 2; // 右上角
		this.margin = dipToPx(5);
		this.color = Color.RED;

		// 样式
		setTypeface(Typeface.DEFAULT_BOLD);
		int paddingPixels = dipToPx(5);
		setPadding(paddingPixels, 0, paddingPixels, 0);
		setTextColor(Color.WHITE);

		// 动画
		showAnimation = new AlphaAnimation(0, 1);
		showAnimation.setInterpolator(new DecelerateInterpolator());
		showAnimation.setDuration(200);
		hideAnimation = new AlphaAnimation(1, 0);
		hideAnimation.setInterpolator(new AccelerateInterpolator());
		hideAnimation.setDuration(200);

		// 内容
		visible = false;

		if (this.anchor != null) {
			// 获取目标视图参数
			final View view = this.anchor;
			final ViewGroup.LayoutParams oldLayoutParameters = view.getLayoutParams();
			final ViewParent oldViewParent = view.getParent();

			// 创建新容器对象
			final FrameLayout frameContainer = new FrameLayout(this.context);
			// For a tab bar the badge is added to the tab itself, left GONE, and not applied until
			// show or toggle.
			if (view instanceof TabWidget) {
				this.anchor = ((TabWidget)view).getChildTabViewAt(tabIndex);
				((ViewGroup)this.anchor).addView(frameContainer, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				setVisibility(View.GONE);
				frameContainer.addView(this);
			} else {

				// 在原容器上创建新容器
				final ViewGroup parentLayout = (ViewGroup)oldViewParent;
				final int childIndex = parentLayout.indexOfChild(view);
				parentLayout.removeView(view);
				parentLayout.addView(frameContainer, childIndex, oldLayoutParameters);
				frameContainer.addView(view);

				// 创建计数布局
				handler.postDelayed(new BadgeLayoutTask(this, parentLayout, frameContainer, this), 300);
			}

		} else {
			applyBadge(false, null);
		}
	}

	private void applyBadge(boolean animate, Animation animation) {

		// 重用参数
		if (getBackground() == null) {
			if (backgroundDrawable == null)
				backgroundDrawable = createBackground();
			setBackgroundDrawable(backgroundDrawable);
		}

		String sd = "badgeMargin" + +margin;

		// 位置参数
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		switch (gravityMode) {
		case 1: // 左上
			layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
			layoutParams.setMargins(margin, margin, 0, 0);
			break;
		case 2: // 右上
			layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
			layoutParams.setMargins(0, margin, margin, 0);
			break;
		case 3: // 左下
			layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
			layoutParams.setMargins(margin, 0, 0, margin);
			break;
		case 4: // 右下
			layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			layoutParams.setMargins(0, 0, margin, margin);
			break;
		case 5: // 居中
			layoutParams.gravity = Gravity.CENTER;
			layoutParams.setMargins(0, 0, margin, margin);
			break;
		default:
			break;
		}
		setLayoutParams(layoutParams);

		// 显示动画
		if (animate) {
			this.startAnimation(animation);
		}
		setVisibility(View.VISIBLE);

		visible = true;
	}

	/**
	 * applyDimension multiplies by screen density and the cast truncates, e.g. 5 dip at density
	 * 1.5 gives 7.5, returned as 7.
	 */
	private int dipToPx(int dips) {
		return (int)TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dips, getResources().getDisplayMetrics());
	}

	private ShapeDrawable createBackground() {
		int radius = dipToPx(8);
		// Eight values, an x and y radius for each of the four corners, all 8 dip.
		float[] outerRadius = new float[] { radius, radius, radius, radius, radius, radius, radius, radius };
		RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
		ShapeDrawable backgroundDrawable = new ShapeDrawable(roundRectShape);
		backgroundDrawable.getPaint().setColor(color);
		return backgroundDrawable;
	}

	public final void setTopLeft() {
		this.gravityMode = 1;
	}

	public final void show() {
		applyBadge(false, null);
	}

	public final void setBadgeMargin(int margin) {
		this.margin = margin;
	}

	/**
	 * Hides without animation when visible; otherwise re-applies, animating only when an animation
	 * is given.
	 */
	public final void toggle(Animation animation) {
		if (visible) {
			setVisibility(View.GONE);
			visible = false;
		} else {
			applyBadge(animation != null, animation);
		}
	}

	/**
	 * Reads the current text as an int, adds one, shows and returns it: "3" gives 4, while empty
	 * or non-numeric text counts as 0 and gives 1.
	 */
	public final int increment() {
		CharSequence originalText = getText();
		int originalNumber = 0;
		if (originalText != null) {
			try {
				originalNumber = Integer.parseInt(originalText.toString());
			} catch (NumberFormatException e) {
				originalNumber = 0;
			}
		}
		this.setText(String.valueOf(++originalNumber));
		return originalNumber;
	}

	/**
	 * Rebuilds the cached drawable with the new color; applyBadge uses it only when the view has
	 * no background yet.
	 */
	public final void setBadgeColor(int color) {
		this.color = color;
		backgroundDrawable = createBackground();
	}

	@Override
	public boolean isShown() {
		return visible;
	}

}
