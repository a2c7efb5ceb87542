/*
 * Orders KeyLabelEntry objects ascending by the integer value of their key strings, for sorting
 * entries shown by GetJfxxActivity.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class JfxxComparator implements Comparator {
	final GetJfxxActivity activity;

	private JfxxComparator(GetJfxxActivity p1JfxxActivity) {
		this.activity = p1JfxxActivity;
	}

	/**
	 * The byte argument is ignored; this package-visible constructor only forwards to the private
	 * one.
	 */
	JfxxComparator(GetJfxxActivity p1JfxxActivity, byte unused) {
		this(p1JfxxActivity);
	}

	@Override
	public final int compare(Object lho, Object rho) {
		// 获取对象数据
		KeyLabelEntry k1 = (KeyLabelEntry) lho;
		KeyLabelEntry k2 = (KeyLabelEntry) rho;
		// 转换为整数
		int lval = Integer.parseInt(k1.getKey());
		int rval = Integer.parseInt(k2.getKey());
		// 比较两个参数值
		return lval > rval ? 1 : (lval < rval ? -1 : 0);
	}
}
