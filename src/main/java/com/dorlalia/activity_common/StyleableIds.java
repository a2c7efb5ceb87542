/*
 * Holds two static integer ID arrays of four and three entries; instances carry no state.
 */
package com.dorlalia.activity_common;

/**
 * 样式属性ID常量类
 */
public final class StyleableIds {
	public StyleableIds() {
	}

	/**
	 * 样式ID数组A
	 */
	public static final int[] styleableA = new int[] {
		2130771968,
		2130771969,
		2130771970,
		2130771971
	};

	/**
	 * 样式ID数组B
	 */
	public static final int[] styleableB = new int[] {
		2130771972,
		2130771973,
		2130771974
	};
}
