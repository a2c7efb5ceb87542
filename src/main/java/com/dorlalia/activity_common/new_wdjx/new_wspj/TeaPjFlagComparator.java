/*
 * Sorts map rows by their pj_flag string parsed as an integer, in ascending order.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import java.util.Comparator;
import java.util.Map;

/**
 * 评教结果查询（教师版）：按 pj_flag 比较。
 */
final class TeaPjFlagComparator implements Comparator {
    final NetworkTeaPJTJCXActivity activity;

    TeaPjFlagComparator(NetworkTeaPJTJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Map m1 = (Map) o1;
        Map m2 = (Map) o2;
        // Each pj_flag must be a String holding an integer, or the cast or Integer.valueOf throws;
        // e.g. flags "1" and "3" give -2, so "1" sorts first.
        int v1 = Integer.valueOf((String) m1.get("pj_flag")).intValue();
        int v2 = Integer.valueOf((String) m2.get("pj_flag")).intValue();
        return v1 - v2;
    }
}
