/*
 * Extends ListView with a pull-down header that can trigger a refresh and a footer that loads more
 * rows, either on tap or when scrolling stops at the end. Both actions go through a
 * ChangeCallback: check(true) for refresh, check(false) for load more, and a true result ends the
 * action at once. init must run before use, since it creates the header, footer and progress views
 * that the complete methods touch and registers the list as its own scroll listener.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、底部加载更多的ListView
 * 回调 check(true) 表示下拉刷新，check(false) 表示加载更多；
 * 返回 true 时立即结束，否则由调用者在数据加载后调用 onRefreshComplete()/onLoadMoreComplete()
 */
public class DynamicListView extends ListView implements AbsListView.OnScrollListener {
	private RefreshHeaderView headerView;
	private ProgressBar moreProgress;
	private TextView moreText;
	private ChangeCallback refreshCallback;
	private ChangeCallback loadMoreCallback;
	private boolean loadingMore = false;
	/**
	 * Y where the current pull started; -1 means no pull is being tracked.
	 */
	private float startY = -1;

	public DynamicListView(Context context) {
		super(context);
	}

	public DynamicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 加入下拉刷新工具栏和“加载更多”栏
	 */
	public final void init() {
		headerView = new RefreshHeaderView(this, getContext());
		// A top padding of minus the header height pushes the header fully above the list, hiding
		// it until pulled.
		headerView.setPadding(0, -headerView.headerHeight, 0, 0);
		addHeaderView(headerView, null, false);

		LinearLayout moreView = new LinearLayout(getContext());
		moreView.setGravity(Gravity.CENTER);
		moreProgress = new ProgressBar(getContext());
		moreProgress.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
		moreProgress.setVisibility(View.GONE);
		moreText = new TextView(getContext());
		moreText.setPadding(5, 10, 0, 10);
		moreText.setText("加载更多");
		moreView.addView(moreProgress);
		moreView.addView(moreText);
		moreView.setOnClickListener(new LoadMoreClickListener(this));
		addFooterView(moreView, null, false);
		setOnScrollListener(this);
	}

	public final void setRefreshCallback(ChangeCallback callback) {
		this.refreshCallback = callback;
	}

	public final void setLoadMoreCallback(ChangeCallback callback) {
		this.loadMoreCallback = callback;
	}

	/**
	 * 下拉刷新结束，收起工具栏
	 */
	public final void onRefreshComplete() {
		headerView.setState(RefreshState.normal);
		headerView.setPadding(0, -headerView.headerHeight, 0, 0);
	}

	/**
	 * 加载更多结束
	 */
	public final void onLoadMoreComplete() {
		loadingMore = false;
		moreProgress.setVisibility(View.GONE);
		moreText.setText("加载更多");
	}

	/**
	 * 开始加载更多
	 */
	final void loadMore() {
		// loadingMore stops a tap and a scroll from starting two loads at once; it clears only in
		// onLoadMoreComplete.
		if (loadingMore || loadMoreCallback == null) {
			return;
		}
		loadingMore = true;
		moreProgress.setVisibility(View.VISIBLE);
		moreText.setText("正在加载...");
		if (loadMoreCallback.check(false)) {
			onLoadMoreComplete();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While a refresh runs, pulls are ignored until onRefreshComplete resets the state.
		if (headerView != null && headerView.getState() != RefreshState.refreshing) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull counts only when it begins with the first row in view; otherwise -1 turns
				// tracking off.
				startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (startY < 0 && getFirstVisiblePosition() == 0) {
					startY = ev.getY();
				}
				// The drag is halved, so the header moves at half speed: with headerHeight 100, a
				// 300 px drag gives distance 150, padding 50 and willrefresh, while 160 px gives
				// 80, padding -20 and normal.
				int distance = (int) (ev.getY() - startY) / 2;
				if (startY >= 0 && distance > 0) {
					headerView.setPadding(0, distance - headerView.headerHeight, 0, 0);
					headerView.setState(distance > headerView.headerHeight ? RefreshState.willrefresh
							: RefreshState.normal);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				// Only a release past the threshold starts a refresh, with the header fully shown
				// at padding 0; any other release collapses it.
				if (headerView.getState() == RefreshState.willrefresh && refreshCallback != null) {
					headerView.setState(RefreshState.refreshing);
					headerView.setPadding(0, 0, 0, 0);
					if (refreshCallback.check(true)) {
						onRefreshComplete();
					}
				} else {
					onRefreshComplete();
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes header and footer, so this fires when the footer row is in view and
		// scrolling has stopped.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
