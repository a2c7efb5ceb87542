/*
 * Listener interface that is notified of a scroll position as x and y.
 */
package com.dorlalia.activity_common.new_view;

public interface ScrollListener {
    void onScroll(int x, int y);
}
