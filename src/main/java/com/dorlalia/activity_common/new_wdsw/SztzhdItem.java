/*
 * Pairs a sort key with a display label for GetSztzhdActivity entries. toString returns the label,
 * so anything that prints the item shows it. SztzhdItemComparator orders items by their parsed
 * sort key.
 */
package com.dorlalia.activity_common.new_wdsw;

@SuppressWarnings("unused")
final class SztzhdItem {
    final GetSztzhdActivity activity;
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


    private SztzhdItem(GetSztzhdActivity getSztzhdActivity) {
        this.activity = getSztzhdActivity;
    }

    /**
     * The byte argument is ignored; this is the constructor other classes in the package can
     * reach.
     */
    SztzhdItem(GetSztzhdActivity getSztzhdActivity, byte unused) {
        this(getSztzhdActivity);
    }

}
