package com.dorlalia.activity_common.oa.selectdays_calendar;

public final class WeekdayUtils {

    // Weekday names indexed from 1 (Sunday) to 7 (Saturday)
    private static final String weekNames[] = {null, "周日", "周一", "周二", "周三", "周四", "周五", "周六", null, null};


    // Interval 1 gives the next day; interval 2 gives two days later, falling back to 1 past 7; any other interval gives -1
    public static int nextWeekday(int start, int interval) {
        return interval == 1 ? ++start : interval == 2 ? (start + interval <= 7 ? start + interval : 1) : -1;
    }


    public static String weekName(int day) {
        return weekNames[day];
    }


}
