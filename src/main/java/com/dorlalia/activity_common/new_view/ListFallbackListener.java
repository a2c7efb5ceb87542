/*
 * Fallback selection callback that the titled ListSpinnerView uses when its listener argument is
 * null; it stores the owner and does nothing on selection.
 */
package com.dorlalia.activity_common.new_view;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 带标题列表单选框的选中响应事件（无后续事件）
 */
final class ListFallbackListener implements SelectionCallback {
    final ListSpinnerView owner;

    ListFallbackListener(ListSpinnerView p) {
        super();
        owner = p;
    }

    /**
     * 不做任何事情
     */
    public final void onSelectionChanged(Object item, boolean selected) {
    }
}
