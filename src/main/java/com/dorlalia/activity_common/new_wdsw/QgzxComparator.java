/*
 * Orders QgzxItem objects ascending by the integer value of their sortIndex strings.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class QgzxComparator implements Comparator {
	final GetQgzxActivity activity;

	private QgzxComparator(GetQgzxActivity p1GetQgzxActivity) {
		this.activity = p1GetQgzxActivity;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	QgzxComparator(GetQgzxActivity p1GetQgzxActivity, byte unused) {
		this(p1GetQgzxActivity);
	}

	@Override
	public final int compare(Object lho, Object rho) {
		// 获取对象数据
		QgzxItem k1 = (QgzxItem) lho;
		QgzxItem k2 = (QgzxItem) rho;
		// 转换为整数
		int lval = Integer.parseInt(k1.getSortIndex());
		int rval = Integer.parseInt(k2.getSortIndex());
		// 比较两个参数值
		return lval > rval ? 1 : (lval < rval ? -1 : 0);
	}
}
