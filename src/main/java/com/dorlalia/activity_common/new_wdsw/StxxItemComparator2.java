package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class StxxItemComparator2 implements Comparator {
    final GetStxxActivity activity;

    private StxxItemComparator2(GetStxxActivity getStxxActivity) {
        this.activity = getStxxActivity;
    }

    StxxItemComparator2(GetStxxActivity getStxxActivity, byte unused) {
        this(getStxxActivity);
    }

    public int compare(Object obj1, Object obj2) {
        StxxItem2 objectA = (StxxItem2) obj1;
        StxxItem2 objectB = (StxxItem2) obj2;
        int idA = Integer.parseInt(objectA.getSortKey());
        int idB = Integer.parseInt(objectB.getSortKey());
        return idA > idB ? 1 : (idA < idB ? -1 : 0);
    }
}
