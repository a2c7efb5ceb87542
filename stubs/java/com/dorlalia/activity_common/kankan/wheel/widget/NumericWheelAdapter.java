/*
 * Stand-in for kankan.wheel.widget.NumericWheelAdapter of the android-wheel library, which the app
 * carried inside itself (obfuscated) and no registry serves: the numbers from min to max, each shown through a
 * String.format pattern such as "%d月". Only what the year/month picker (rs.YearMonthPickerClickListener) uses.
 */
package com.dorlalia.activity_common.kankan.wheel.widget;

public class NumericWheelAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	/** The picker also passes the field's name ("year"); the wheel shows only the formatted numbers. */
	public NumericWheelAdapter(int minValue, int maxValue, String format, String name) {
		this(minValue, maxValue, format);
	}

	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	public String getItem(int index) {
		return String.format(format, minValue + index);
	}
}
