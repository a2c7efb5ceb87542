/*
 * Callback that receives the position picked in a DropDownSearchPopupWindow.
 */
package com.dorlalia.activity_common.new_view;

public interface OnIndexSelectedListener {
	public abstract void onIndexSelected(int position);
}
