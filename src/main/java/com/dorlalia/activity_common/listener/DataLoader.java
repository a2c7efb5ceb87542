/*
 * Single method that produces a TripleListResult for a table or list.
 */
package com.dorlalia.activity_common.listener;

import com.dorlalia.activity_common.bean.TripleListResult;

/**
 * 表格、列表的数据来源
 */
public interface DataLoader {
	TripleListResult load();
}
