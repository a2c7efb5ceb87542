package com.dorlalia.activity_common.bean;

import android.view.ViewTreeObserver;

import com.dorlalia.activity_common.new_view.OmnidirectionalScrollView_New;
import com.dorlalia.activity_common.new_view.ScrollViewListener;

final class HeadScrollListener implements ViewTreeObserver.OnScrollChangedListener,
		ScrollViewListener {
	final DragTableView owner;

	public HeadScrollListener(DragTableView owner,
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
	public final void onScrolled(int port, int land) {
		if (target != null && !this.owner.contentTouched) {
			target.scrollTo(port, this.owner.scrollY);
			this.owner.scrollX = port;
		}
	}
}
