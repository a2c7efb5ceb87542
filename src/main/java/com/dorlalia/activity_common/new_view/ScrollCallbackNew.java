/*
 * Callback interface that receives a scroll position as x and y values.
 */
package com.dorlalia.activity_common.new_view;

public interface ScrollCallbackNew {
    void onScroll(int x, int y);
}
