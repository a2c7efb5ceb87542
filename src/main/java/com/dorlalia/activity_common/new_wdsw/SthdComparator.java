/*
 * Orders StuSthdItem objects ascending by the integer value of their sortIndex strings.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class SthdComparator implements Comparator {
	final GetSthdActivity activity;

	private SthdComparator(GetSthdActivity p1GetSthdActivity) {
		this.activity = p1GetSthdActivity;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	SthdComparator(GetSthdActivity p1GetSthdActivity, byte unused) {
		this(p1GetSthdActivity);
	}

	@Override
	public final int compare(Object lho, Object rho) {
		// 获取对象数据
		StuSthdItem k1 = (StuSthdItem) lho;
		StuSthdItem k2 = (StuSthdItem) rho;
		// 转换为整数
		int lval = Integer.parseInt(k1.getSortIndex());
		int rval = Integer.parseInt(k2.getSortIndex());
		// 比较两个参数值
		return lval > rval ? 1 : (lval < rval ? -1 : 0);
	}
}
