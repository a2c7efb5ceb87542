/*
 * Callback with no arguments, run when a page should reload.
 */
package com.dorlalia.activity_common.listener;

/**
 * 操作完成后刷新页面
 */
public interface RefreshCallback {
	void onRefresh();
}
