/*
 * Holds one GetStxxActivity option: a sort key, which StuStxxItemComparator parses as an integer,
 * and a label returned by toString, which is null until setLabel runs. The byte constructor only
 * forwards to the private one.
 */
package com.dorlalia.activity_common.new_wdsw;

@SuppressWarnings("unused")
final class StuStxxItem {

    private String sortKey;
    private String label;
    final GetStxxActivity activity;

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String toString() {
        return label;
    }


    private StuStxxItem(GetStxxActivity getStxxActivity) {
        this.activity = getStxxActivity;
    }

    StuStxxItem(GetStxxActivity getStxxActivity, byte unused) {
        this(getStxxActivity);
    }

}
