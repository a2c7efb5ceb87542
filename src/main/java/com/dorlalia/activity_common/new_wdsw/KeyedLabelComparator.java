/*
 * Orders KeyedLabel objects by their keys read as integers, in ascending order.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class KeyedLabelComparator implements Comparator {

    private KeyedLabelComparator(final GetZxjActivity activity) {
        this.activity = activity;
        
    }

    KeyedLabelComparator(final GetZxjActivity activity, byte marker) {
        this(activity);
    }
    
    final GetZxjActivity activity;
    
    @Override
    public final int compare(Object stringa,Object stringb){ 
        //排序规则，int 值
        
        
        KeyedLabel sa =(KeyedLabel)stringa;
        KeyedLabel sb =(KeyedLabel)stringb; 
        // Both keys must parse as int, or NumberFormatException is thrown. Because the order is
        // numeric, key "9" sorts before "10", the reverse of string order.
        int a= Integer.parseInt(sa.getKey());
        int b= Integer.parseInt(sb.getKey());
        
        return a>b ?  1 : a<b ? -1 : 0;
              
        }
}
