package com.dorlalia.activity_common.new_view;

import com.dorlalia.util.AppUtils;

import java.util.Comparator;
import java.util.Map;

final class ScheduleTableTimeComparator implements Comparator{

	ScheduleTableTimeComparator(){
	}

	@Override
	public final int compare(Object obj, Object obj1){
		java.util.Map map = (java.util.Map)obj;
		java.util.Map map1 = (java.util.Map)obj1;
		String s = (String)map.get("time");
		String s1 = (String)map1.get("time");
		java.util.Date d = AppUtils.parseTime(s);
		java.util.Date d1 = AppUtils.parseTime(s1);
		return d.compareTo(d1);
	}
}
