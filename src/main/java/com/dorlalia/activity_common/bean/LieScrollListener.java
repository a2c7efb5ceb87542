/*
 * Mirrors scrolls reported through onScroll onto a second OmnidirectionalScrollView_New: the
 * target is scrolled to the owner's stored scrollX and the reported land value, which is then
 * saved as the owner's scrollY.
 */
package com.dorlalia.activity_common.bean;

import android.view.ViewTreeObserver;

import com.dorlalia.activity_common.new_view.OmnidirectionalScrollView_New;
import com.dorlalia.activity_common.new_view.ScrollCallbackNew;

final class LieScrollListener implements ViewTreeObserver.OnScrollChangedListener,
		ScrollCallbackNew {
	final DragTableView owner;

	public LieScrollListener(DragTableView owner,
			OmnidirectionalScrollView_New target) {
		this.owner = owner;
		this.target = null;
		this.target = target;
	}

	OmnidirectionalScrollView_New target;

	@Override
	public final void onScrollChanged() {

	}

	@Override
	public final void onScroll(int port, int land) {
		// Nothing moves while the owner's contentTouched flag is set or no target exists; port is
		// ignored.
		if (target != null && !this.owner.contentTouched) {
			target.scrollTo(this.owner.scrollX, land);
			this.owner.scrollY = land;
		}
	}
}
