/*
 * Draws into a RelativeLayout given row and column counts and one cell's size.
 */
package com.dorlalia.activity_common.listener;

import android.widget.RelativeLayout;

/**
 * 绘制表格内容
 */
public interface TableDecorator {
	void decorate(RelativeLayout layout, int rows, int cols, int cellWidth, int cellHeight);
}
