/*
 * Pairs a code with a display name for LqJiaoCaiduizhangActivity; toString returns the name for
 * list display, while TermComparator sorts items by code.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

/**
 * 学年学期数据类
 */
final class TermItem {
    TermItem(LqJiaoCaiduizhangActivity activity) {
        this.activity = activity;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String s) {
        code = s;
    }

    public final void setName(String s) {
        name = s;
    }

    @Override
    public final String toString() {
        // Returns null until setName has been called.
        return name;
    }

    private String code;
    private String name;
    final LqJiaoCaiduizhangActivity activity;
}
