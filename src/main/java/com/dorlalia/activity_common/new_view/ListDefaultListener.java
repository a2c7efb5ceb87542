/*
 * Default selection callback that ListSpinnerView uses when its untitled constructor gets a null
 * listener; it keeps its owner and ignores every change.
 */
package com.dorlalia.activity_common.new_view;

import com.dorlalia.activity_common.bean.SelectionCallback;

/**
 * 列表单选框的选中响应事件（默认）
 */
final class ListDefaultListener implements SelectionCallback {
    final ListSpinnerView owner;

    ListDefaultListener(ListSpinnerView p) {
        super();
        owner = p;
    }
    /**
     * 无响应
     */
    public final void onSelectionChanged(Object item, boolean selected) {

    }
}
