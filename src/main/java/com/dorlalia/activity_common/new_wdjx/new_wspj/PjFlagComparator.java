/*
 * Orders row maps in ascending order of their "pj_flag" value read as an integer, so a row with
 * "0" comes before one with "1".
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import java.util.Comparator;
import java.util.Map;

/**
 * pj_flag排序比较器
 */
final class PjFlagComparator implements Comparator {
    final NetworkPJTJCXActivity activity;

    PjFlagComparator(NetworkPJTJCXActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Map m1 = (Map) o1;
        Map m2 = (Map) o2;
        // A missing or non-numeric flag makes Integer.valueOf throw NumberFormatException, which
        // ends the sort.
        int i1 = Integer.valueOf((String) m1.get("pj_flag")).intValue();
        int i2 = Integer.valueOf((String) m2.get("pj_flag")).intValue();
        return i1 - i2;
    }
}
