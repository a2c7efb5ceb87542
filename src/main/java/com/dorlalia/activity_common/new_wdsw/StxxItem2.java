package com.dorlalia.activity_common.new_wdsw;

@SuppressWarnings("unused")
final class StxxItem2 {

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


    private StxxItem2(GetStxxActivity getStxxActivity) {
        this.activity = getStxxActivity;
    }

    StxxItem2(GetStxxActivity getStxxActivity, byte unused) {
        this(getStxxActivity);
    }

}
