/*
 * Returns an OmnidirectionalScrollView child to the bounds saved in originalRect. It first stops
 * any running animation, then resets the rect to empty.
 */
package com.dorlalia.activity_common.new_view;

final class ScrollResetTask implements Runnable {
    final OmnidirectionalScrollView scrollView;

    ScrollResetTask(OmnidirectionalScrollView scrollView) {
        this.scrollView = scrollView;
    }

	public final void run() {
        // The animation is cleared first, so it stops transforming the child once the child sits
        // at its saved bounds.
        this.scrollView.childView.clearAnimation();
        this.scrollView.childView.layout(this.scrollView.originalRect.left, this.scrollView.originalRect.top, this.scrollView.originalRect.right, this.scrollView.originalRect.bottom);
        this.scrollView.originalRect.setEmpty();
    }
}
