/*
 * Header row for a pull-to-refresh list: a progress bar and a status label laid out side by side
 * and centered. The constructor measures the row once with unspecified constraints and stores the
 * result in the public headerHeight and headerWidth fields. setState moves between RefreshState
 * values, shows the progress bar only while refreshing, and picks the label text through
 * updateView. setTexts replaces the three texts and refreshes the label for the current state.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新工具栏
 *
 */
final class RefreshHeaderView extends LinearLayout {


	/**
	 * Lazily built table from a RefreshState ordinal to the case number used in updateView; it is
	 * static, so all headers share it.
	 */
	private static int[] stateOrdinalMap = null;

	/**
	 * 进度条
	 */
	private ProgressBar progressBar = null;
	/**
	 * 提示信息窗口
	 */
	private TextView label = null;
	/**
	 * 所属的 DynamicListView
	 */
	final DynamicListView listView;
	/**
	 * 当前下拉刷新状态
	 */
	private RefreshState state = RefreshState.none;
	/**
	 * 下拉刷新窗口文本内容
	 * pullText 下拉刷新提示
	 * releaseText 松开刷新提示
	 * refreshingText 刷新中提示
	 */
	private String pullText = "下拉刷新";
	private String releaseText = "松开刷新";
	private String refreshingText = "正在刷新";

	/**
	 * 下拉刷新工具栏实体类
	 * 加载进度条和提示文本框，并测量工具栏尺寸
	 * @param dynamiclistview
	 * @param context
	 */
	public RefreshHeaderView(DynamicListView dynamiclistview, Context context) {
		super(context);
		listView = dynamiclistview;

		// 横向布置
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER);
		// 进度条实例化
		progressBar = new ProgressBar(context);
		// 设置进度条大小
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(30, 30);
		progressBar.setLayoutParams(lp);
		label = new TextView(context);
		// 设置提示信息窗口内边框
		label.setPadding(5, 0, 0, 0);

		addView(progressBar);
		addView(label);
		// 宽度测量规格
		int w = MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// 高度测量规格
		int h = MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// Measuring with UNSPECIFIED specs lets the children take their natural size, which gives
		// the header's preferred size before it is laid out.
		measure(w, h);

		// 记录窗口高度
		headerHeight = this.getMeasuredHeight();
		// 记录窗口宽度
		headerWidth = this.getMeasuredWidth();

		// The state field starts as none, so setting normal passes the inequality check in
		// setState: the label gets the pull text and the progress bar is hidden.
		setState(RefreshState.normal);

	}


	public int headerHeight;
	public int headerWidth;

	/**
	 * 根据刷新状态刷新工具栏文本内容
	 */
	private void updateView() {
		// Example: willrefresh has ordinal 2, the table maps it to 3, and the label shows
		// releaseText; none maps to 1 and leaves the label unchanged.
		switch (stateIndexMap()[state.ordinal()]) {
			case 2:
				label.setText(pullText);
				progressBar.setProgress(0);
				break;
			case 3:
				label.setText(releaseText);
				break;
			// The refreshing case sets its text and then falls into the empty case 1 branch, which
			// only breaks.
			case 4:
				label.setText(refreshingText);
			case 1:
			default:
				break;
		}
	}

	/**
	 * 刷新状态到分支序号的映射
	 */
	private static int[] stateIndexMap() {
		// Each constant's ordinal gets the case number from updateView; an entry left unset would
		// stay 0 and reach the default branch.
		int[] arr = stateOrdinalMap;
		if (arr == null) {
			arr = new int[RefreshState.values().length];
			try {
				arr[RefreshState.none.ordinal()] = 1;
			} catch (NoSuchFieldError localNoSuchFieldError3) {
			}
			try {
				arr[RefreshState.normal.ordinal()] = 2;
			} catch (NoSuchFieldError localNoSuchFieldError2) {
			}
			try {
				arr[RefreshState.refreshing.ordinal()] = 4;
			} catch (NoSuchFieldError localNoSuchFieldError1) {
			}
			try {
				arr[RefreshState.willrefresh.ordinal()] = 3;
			} catch (NoSuchFieldError localNoSuchFieldError) {
			}
			stateOrdinalMap = arr;
		}
		return arr;
	}

	/**
	 * 获取当前刷新状态
	 * @return
	 */
	public final RefreshState getState() {
		return state;
	}

	/**
	 * 设置刷新状态
	 * 刷新中时显示进度条，否则隐藏，并刷新工具栏窗口
	 * @param state
	 */
	public final void setState(RefreshState state) {
		// Setting the current state again returns at once, with no visibility change and no
		// redraw.
		if (this.state != state) {
			this.state = state;

			if (state == RefreshState.refreshing) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}

			updateView();
			invalidate();
		}
	}

	/**
	 * 添加三个提示信息窗口文本
	 * @param pullText
	 * @param releaseText
	 * @param refreshingText
	 */
	public final void setTexts(String pullText, String releaseText, String refreshingText) {
		this.pullText = pullText;
		this.releaseText = releaseText;
		this.refreshingText = refreshingText;
		// The label is refreshed immediately for the current state; in state none it keeps its old
		// text.
		updateView();
	}
}
