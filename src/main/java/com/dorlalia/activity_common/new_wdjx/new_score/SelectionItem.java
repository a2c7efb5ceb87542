/*
 * Holds a label and code pair; toString returns the label, so any view that displays the object
 * through toString shows the label. Both stay null until their setters run.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

final class SelectionItem {
    private String label;
    private String code;
    final DengjiKaoshiActivityNew owner;

    public SelectionItem(DengjiKaoshiActivityNew act) {
        owner = act;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
