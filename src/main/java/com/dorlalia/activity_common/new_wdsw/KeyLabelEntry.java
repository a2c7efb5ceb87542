package com.dorlalia.activity_common.new_wdsw;

/**
 * Holds a key and its display label; toString returns the label.
 */
final class KeyLabelEntry {
    private String key;
    private String label;
    final GetJfxxActivity activity;

    KeyLabelEntry(GetJfxxActivity activity) {
        this.activity = activity;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Returns null until setLabel has been called. The key never appears in the displayed
        // text.
        return label;
    }
}
