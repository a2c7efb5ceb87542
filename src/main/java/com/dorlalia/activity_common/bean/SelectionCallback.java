/*
 * Receives the new dropdown selection plus a flag marking the initial selection.
 */
package com.dorlalia.activity_common.bean;

/**
 * 下拉框选项改变后回调接口
 */
public interface SelectionCallback {
	public void onSelectionChanged(Object selection,
			boolean initialSelectionFlag);
	
}
