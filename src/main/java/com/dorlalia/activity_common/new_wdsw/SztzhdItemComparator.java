/*
 * Orders SztzhdItem objects by their sort keys read as decimal integers, in ascending order.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class SztzhdItemComparator implements Comparator {
    final GetSztzhdActivity activity;

    private SztzhdItemComparator(GetSztzhdActivity getSztzhdActivity) {
        this.activity = getSztzhdActivity;
    }

    SztzhdItemComparator(GetSztzhdActivity getSztzhdActivity, byte unused) {
        this(getSztzhdActivity);
    }

    public int compare(Object obj1, Object obj2) {
        SztzhdItem objectA = (SztzhdItem) obj1;
        SztzhdItem objectB = (SztzhdItem) obj2;
        // parseInt throws on a null or non-numeric key, so every compared item needs a numeric
        // sort key. For keys "10" and "9" the result is 1, where string order would give -1.
        int idA = Integer.parseInt(objectA.getSortKey());
        int idB = Integer.parseInt(objectB.getSortKey());
        return idA > idB ? 1 : (idA < idB ? -1 : 0);
    }
}
