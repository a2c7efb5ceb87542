/*
 * Holds a value and a display label for GetFdySthdActivity. toString returns only the label, so a
 * widget that shows items through toString displays the label while code reads getValue(). The
 * label stays null until set.
 */
package com.dorlalia.activity_common.new_wdsw;

final class SthdItem {
	final GetFdySthdActivity activity;
	private String value;
    private String label;
    
    private SthdItem(GetFdySthdActivity activity){
    	this.activity=activity;
    }

    SthdItem(GetFdySthdActivity activity, byte unused){
    	this(activity);
    }
    
    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
    
    @Override
    public final String toString() {
    	return label;
    }
}
