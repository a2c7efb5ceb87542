/*
 * Orders StuStxxItem objects by their sort keys read as decimal integers.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class StuStxxItemComparator implements Comparator {
    final GetStxxActivity activity;

    private StuStxxItemComparator(GetStxxActivity getStxxActivity) {
        this.activity = getStxxActivity;
    }

    StuStxxItemComparator(GetStxxActivity getStxxActivity, byte unused) {
        this(getStxxActivity);
    }

    /**
     * Compares numerically, so "3" against "10" returns -1, though string order would rank "10"
     * first; a non-numeric or null key throws NumberFormatException.
     */
    public int compare(Object obj1, Object obj2) {
        StuStxxItem objectA = (StuStxxItem) obj1;
        StuStxxItem objectB = (StuStxxItem) obj2;
        int idA = Integer.parseInt(objectA.getSortKey());
        int idB = Integer.parseInt(objectB.getSortKey());
        return idA > idB ? 1 : (idA < idB ? -1 : 0);
    }
}
