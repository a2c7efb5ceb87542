/*
 * Puts an OmnidirectionalScrollView_New child back at its saved bounds. It clears the child's
 * animation, lays the child out at originalRect, then empties that rect.
 */
package com.dorlalia.activity_common.new_view;

final class ScrollResetNewTask implements Runnable {
    final OmnidirectionalScrollView_New scrollViewNew;

    ScrollResetNewTask(OmnidirectionalScrollView_New scrollViewNew) {
        this.scrollViewNew = scrollViewNew;
    }

	public final void run() {
        this.scrollViewNew.childView.clearAnimation();
        this.scrollViewNew.childView.layout(this.scrollViewNew.originalRect.left, this.scrollViewNew.originalRect.top, this.scrollViewNew.originalRect.right, this.scrollViewNew.originalRect.bottom);
        // After this the rect holds zeroes, so the bounds must be saved again before another
        // reset.
        this.scrollViewNew.originalRect.setEmpty();
    }
}
