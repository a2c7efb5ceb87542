/*
 * Orders PkzzItem objects ascending by the integer value of their sortIndex strings.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class PkzzComparator implements Comparator {
	final GetPkzzActivity activity;

	private PkzzComparator(GetPkzzActivity p1GetPkzzActivity) {
		this.activity = p1GetPkzzActivity;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	PkzzComparator(GetPkzzActivity p1GetPkzzActivity, byte unused) {
		this(p1GetPkzzActivity);
	}

	@Override
	public final int compare(Object lho, Object rho) {
		// 获取对象数据
		PkzzItem k1 = (PkzzItem) lho;
		PkzzItem k2 = (PkzzItem) rho;
		// 转换为整数
		int lval = Integer.parseInt(k1.getSortIndex());
		int rval = Integer.parseInt(k2.getSortIndex());
		// 比较两个参数值
		return lval > rval ? 1 : (lval < rval ? -1 : 0);
	}
}
