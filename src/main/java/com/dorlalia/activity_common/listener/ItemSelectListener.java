/*
 * Callback receiving the ListItem the user picked from a list.
 */
package com.dorlalia.activity_common.listener;

import com.dorlalia.activity_common.bean.ListItem;

/**
 * 列表项被选中
 */
public interface ItemSelectListener {
	void onItemSelected(ListItem item);
}
