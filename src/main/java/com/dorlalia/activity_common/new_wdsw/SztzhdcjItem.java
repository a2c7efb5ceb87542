/*
 * Pairs a sort key with a display label for GetSztzhdcjActivity entries. toString returns the
 * label, so anything that prints the item shows it. SztzhdcjItemComparator orders items by their
 * parsed sort key.
 */
package com.dorlalia.activity_common.new_wdsw;

@SuppressWarnings("unused")
final class SztzhdcjItem {
    final GetSztzhdcjActivity activity;
    private String sortKey;
    private String label;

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


    private SztzhdcjItem(GetSztzhdcjActivity getSztzhdcjActivity) {
        this.activity = getSztzhdcjActivity;
    }

    /**
     * The byte argument is ignored; this is the constructor other classes in the package can
     * reach.
     */
    SztzhdcjItem(GetSztzhdcjActivity getSztzhdcjActivity, byte unused) {
        this(getSztzhdcjActivity);
    }

}
