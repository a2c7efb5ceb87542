/*
 * Holds one evaluation entry's code, display label and list of sub-items. toString returns the
 * label, so any list or spinner adapter that renders entries by toString shows the label.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import java.util.List;

/**
 * 评价项目：封装代码、名称和子项列表
 */
final class PjItem {
    private String code;
    private String label;
    private List items;
    final NetworkTeaPJTJCXActivity activity;

    public PjItem(NetworkTeaPJTJCXActivity activity) {
        this.activity = activity;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
