/*
 * Holds a code, name and display label for one round or teacher entry, each filled in by a setter
 * after construction. toString returns the label, so views that render items by toString show it;
 * it is null until setLabel runs.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

/**
 * 评教结果查询（教师版）：教学评价轮次/教师项。
 */
final class TeacherItem {
    private String code;
    private String label;
    private String name;
    final NetworkTeaPJTJCXActivity activity;

    public TeacherItem(NetworkTeaPJTJCXActivity activity) {
        super();
        this.activity = activity;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getCode() {
        return code;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return label;
    }
}
