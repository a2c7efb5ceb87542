/*
 * No-op selection callback given to the titled SpinnerView when its listener argument is null.
 */
package com.dorlalia.activity_common.new_view;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 带标题下拉单选框的默认事件处理类
 */
final class SpinnerFallbackListener implements SelectionCallback {
    SpinnerFallbackListener(SpinnerView p) {
        super();
        owner = p;
    }

    /**
     * 什么都不做
     */
    public final void onSelectionChanged(Object item, boolean selected) {
    }
    final SpinnerView owner;
}
