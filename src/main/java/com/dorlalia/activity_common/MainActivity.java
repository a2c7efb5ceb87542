/*
 * Demo list with pull-to-refresh and load-more. The activity registers itself as both callbacks of
 * a DynamicListView. check starts a worker thread whose task holds this activity and so can reach
 * items, adapter and handler.
 */
package com.dorlalia.activity_common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;

import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、上拉加载更多的列表
 */
public class MainActivity extends Activity implements ChangeCallback {
	List<String> items = new ArrayList<String>();
	/**
	 * Built while the activity is constructed on the main thread, so the handler is bound to the
	 * main looper and worker threads can post to it.
	 */
	Handler handler = new MainMessageHandler(this);
	ArrayAdapter<String> adapter;
	DynamicListView refreshView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_refresh);
		refreshView = (DynamicListView) findViewById(R.id.mainRefreshList);
		refreshView.init();
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
		refreshView.setAdapter(adapter);
		refreshView.setRefreshCallback(this);
		refreshView.setLoadMoreCallback(this);
		refreshView.setOnItemClickListener(new MainItemClickListener(this));
	}

	// 下拉刷新时在头部添加数据，否则在尾部加载更多
	@Override
	public final boolean check(boolean refresh) {
		// refresh true picks the refresh task; false picks the load-more task.
		new Thread(refresh ? new MainRefreshTask(this) : new MainLoadMoreTask(this)).start();
		// Returns at once without waiting for the thread.
		return false;
	}
}
