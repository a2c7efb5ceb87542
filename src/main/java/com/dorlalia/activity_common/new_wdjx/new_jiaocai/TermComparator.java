/*
 * Orders TermItem objects in ascending order by their code parsed as a decimal integer.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import java.util.Comparator;

/**
 * 排序比较器
 */
final class TermComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj1) {
        TermItem termitem = (TermItem) obj;
        TermItem termitem1 = (TermItem) obj1;
        // Numeric parsing puts code 9 before 10, whereas string order would not; a null or
        // non-numeric code throws NumberFormatException and aborts the sort.
        int i = Integer.parseInt(termitem.getCode());
        int j = Integer.parseInt(termitem1.getCode());
        if (i > j)
            return 1;
        // Only -1, 0 or 1 is returned.
        return i != j ? -1 : 0;
    }

    final LqJiaoCaiduizhangActivity activity;
    TermComparator(LqJiaoCaiduizhangActivity duizhangactivity) {
        activity = duizhangactivity;
    }

}
