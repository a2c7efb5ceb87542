/*
 * Pairs a key with display text. toString returns the text, so anything that renders the object
 * through toString shows the text, while code reads the key through getKey.
 */
package com.dorlalia.activity_common.new_wdsw;

final class KeyedLabel {

    private String key;
    
    private String text;

    final GetZxjActivity activity;
    
    private KeyedLabel(final GetZxjActivity activity) {
        this.activity = activity;
        
    }

    /**
     * The marker byte is ignored; this constructor only delegates to the private one.
     */
    KeyedLabel(final GetZxjActivity activity, byte marker) {
        this(activity);
    }
    
    public final String getKey() {
        return this.key;
    }
    
    public final void setKey(String key) {
        this.key = key;
    }
    
    public final void setText(String text) {
        this.text = text;
    }
    
    @Override
    public final String toString() {
        // Returns null until setText has been called.
        return this.text;
    }
}
