/*
 * Orders record maps ascending by their "time" entries, parsing each with AppUtils.parseTime and
 * comparing the results with their own compareTo. TableFormScheduleView sorts its records with it
 * before building any views.
 */
package com.dorlalia.activity_common.new_view;

import com.dorlalia.util.AppUtils;

import java.util.Comparator;
import java.util.Map;

final class TimeOrderComparator implements Comparator {
    final TableFormScheduleView owner;

    TimeOrderComparator(TableFormScheduleView tableFormView) {
        this.owner = tableFormView;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Map map = (Map) obj;
        Map map2 = (Map) obj2;
        return AppUtils.parseTime((String) map.get("time")).compareTo(AppUtils.parseTime((String) map2.get("time")));
    }
}
