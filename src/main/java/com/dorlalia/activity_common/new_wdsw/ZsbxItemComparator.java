/*
 * Orders ZsbxItem objects by their sort keys read as decimal integers, in ascending order.
 */
package com.dorlalia.activity_common.new_wdsw;

import java.util.Comparator;

final class ZsbxItemComparator implements Comparator {
    final GetZsbxActivity activity;

    private ZsbxItemComparator(GetZsbxActivity getZsbxActivity) {
        this.activity = getZsbxActivity;
    }

    ZsbxItemComparator(GetZsbxActivity getZsbxActivity, byte unused) {
        this(getZsbxActivity);
    }

    public int compare(Object obj1, Object obj2) {
        ZsbxItem objectA = (ZsbxItem) obj1;
        ZsbxItem objectB = (ZsbxItem) obj2;
        // parseInt throws on a null or non-numeric key, so every compared item needs a numeric
        // sort key. Keys "10" and "9" compare as 1, unlike plain string order.
        int idA = Integer.parseInt(objectA.getSortKey());
        int idB = Integer.parseInt(objectB.getSortKey());
        return idA > idB ? 1 : (idA < idB ? -1 : 0);
    }
}
