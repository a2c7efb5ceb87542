/*
 * Orders MenuOrderItem objects by their order text, trimmed and parsed as int, so "9" sorts before
 * "10". Non-numeric text throws NumberFormatException.
 */
package com.dorlalia.activity_common.bean;

import java.util.Comparator;

/**
 * 菜单项按序号升序排列
 */
public final class ItemComparator implements Comparator {

	@Override
	public final int compare(Object objectA, Object objectB) {
		int a = Integer.parseInt(((MenuOrderItem) objectA).order.trim());
		int b = Integer.parseInt(((MenuOrderItem) objectB).order.trim());
		return a > b ? 1 : a < b ? -1 : 0;
	}
}
