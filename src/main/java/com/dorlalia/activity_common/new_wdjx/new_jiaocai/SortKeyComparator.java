/*
 * Orders SortKeyItem objects ascending by their sort key parsed as an int, returning only -1, 0 or
 * 1.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import java.util.Comparator;

/**
 * 重写Comparator方法
 * 
 * 
 */

final  class SortKeyComparator implements Comparator {

	SortKeyComparator(JiaoCaiduizhangActivity activity) {
		this.activity = activity;
	}

	SortKeyComparator(JiaoCaiduizhangActivity activity, byte marker) {
		this(activity);
	}

	@Override
	public final int compare(Object objectA, Object objectB) {
		// Parsing as numbers puts 9 before 10, where comparing the strings would put 10 first. A
		// non-numeric or null key throws NumberFormatException.
		int keyA = Integer.parseInt(((SortKeyItem) objectA).getSortKey());
		int keyB = Integer.parseInt(((SortKeyItem) objectB).getSortKey());
		if(keyA  > keyB)
		{
			return 1;
		}else if(keyA  < keyB)
		{
			return -1;
		}
		return 0;
	}

	final JiaoCaiduizhangActivity activity;

}
