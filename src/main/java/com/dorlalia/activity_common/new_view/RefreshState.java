/*
 * Four pull-to-refresh states, whose ordinals index RefreshHeaderView's case table.
 */
package com.dorlalia.activity_common.new_view;

/**
 * 下拉刷新工具栏状态枚举类
 */
enum RefreshState {
	none, normal, willrefresh, refreshing;
}
