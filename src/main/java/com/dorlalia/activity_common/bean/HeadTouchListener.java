/*
 * Clears the owner's contentTouched flag on any touch of the header. It returns false so the view
 * still handles the event.
 */
package com.dorlalia.activity_common.bean;

import android.view.MotionEvent;
import android.view.View;

final class HeadTouchListener implements View.OnTouchListener {
	final DragTableView owner;

	HeadTouchListener(DragTableView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		owner.contentTouched = false;
		return false;
	}
}
