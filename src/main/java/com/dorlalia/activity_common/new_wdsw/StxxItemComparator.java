/*
 * Sorts StxxItem objects in ascending order of their value string, read as a decimal integer.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class StxxItemComparator implements Comparator {
	final GetFdyStxxActivity activity;
	
	private StxxItemComparator(GetFdyStxxActivity activity){
		this.activity=activity;
	}

	StxxItemComparator(GetFdyStxxActivity activity, byte unused){
		this(activity);
	}
	
	@Override
	public final int compare(Object obj1, Object obj2){
	    // Both arguments must be StxxItem, or these casts throw ClassCastException.
	    StxxItem item1 = (StxxItem) obj1;   
	    StxxItem item2 = (StxxItem) obj2;

	    // A null or non-numeric value makes parseInt throw NumberFormatException, which aborts the
	    // sort. For example, "10" against "9" compares 10 > 9 and returns 1, whereas string order
	    // would put "10" first.
	    int key1 = Integer.parseInt(item1.getValue());
	    int key2 = Integer.parseInt(item2.getValue());
	    
	    if (key1 > key2)
	        return 1;
	    else if(key1 < key2)
	        return -1;
	    return 0;
	}
}
