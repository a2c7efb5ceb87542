/*
 * Orders SztzhdcjItem objects by their sort keys read as decimal integers, in ascending order.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class SztzhdcjItemComparator implements Comparator {
    final GetSztzhdcjActivity activity;

    private SztzhdcjItemComparator(GetSztzhdcjActivity getSztzhdcjActivity) {
        this.activity = getSztzhdcjActivity;
    }

    SztzhdcjItemComparator(GetSztzhdcjActivity getSztzhdcjActivity, byte unused) {
        this(getSztzhdcjActivity);
    }

    public int compare(Object obj1, Object obj2) {
        SztzhdcjItem objectA = (SztzhdcjItem) obj1;
        SztzhdcjItem objectB = (SztzhdcjItem) obj2;
        // parseInt throws on a null or non-numeric key, so every compared item needs a numeric
        // sort key. Keys "10" and "9" compare as 1, whereas comparing them as strings would give
        // the opposite order.
        int idA = Integer.parseInt(objectA.getSortKey());
        int idB = Integer.parseInt(objectB.getSortKey());
        return idA > idB ? 1 : (idA < idB ? -1 : 0);
    }
}
