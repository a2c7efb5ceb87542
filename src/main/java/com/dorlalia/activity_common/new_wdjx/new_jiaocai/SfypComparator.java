/*
 * Orders row maps ascending by their sfyp value parsed as an integer.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import java.util.Comparator;
import java.util.Map;

/**
  * 按 sfyp 字段的数值升序比较
  */
 
    final class SfypComparator implements Comparator {
   
    SfypComparator(JiaoCaiPJTJCXActivity jiaoCaiPJTJCXActivity)
    {
    	super();
		this.activity = jiaoCaiPJTJCXActivity;
	}

	@Override
    public final int compare(Object objectA, Object objectB) {
    	Map	a = (Map)objectA;
    	Map b= (Map)objectB;
		// Both sfyp values must be numeric strings. For example, 3 against 10 yields -7, so the
		// row with 3 comes first.
		return  Integer.valueOf((String)a.get("sfyp"))-Integer.valueOf((String)b.get("sfyp"));
    }

	final JiaoCaiPJTJCXActivity activity;
}
