/*
 * Callback that receives the AdapterView and position reported by DropDownItemClickListener.
 */
package com.dorlalia.activity_common.new_view;

import android.widget.AdapterView;

public interface OnItemSelectedListener {
	public abstract void onItemSelected(AdapterView parent, int position);
}
