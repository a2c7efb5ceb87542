/*
 * Pairs a sort key with a display label for GetZsbxActivity entries. toString returns the label,
 * so anything that prints the item shows it. ZsbxItemComparator orders items by their parsed sort
 * key.
 */
package com.dorlalia.activity_common.new_wdsw;

@SuppressWarnings("unused")
final class ZsbxItem {
    final GetZsbxActivity activity;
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


    private ZsbxItem(GetZsbxActivity getZsbxActivity) {
        this.activity = getZsbxActivity;
    }

    /**
     * The byte argument is ignored; this is the constructor other classes in the package can
     * reach.
     */
    ZsbxItem(GetZsbxActivity getZsbxActivity, byte unused) {
        this(getZsbxActivity);
    }

}
