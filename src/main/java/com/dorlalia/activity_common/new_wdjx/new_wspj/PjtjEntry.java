/*
 * Holds one evaluation round's id, name and remark for NetworkPJTJCXActivity. toString returns the
 * name, so a toString-based adapter shows it, while id and remark are read back through getters.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

/**
 * 评价轮次：封装编号、名称和备注
 */
final class PjtjEntry {
    final NetworkPJTJCXActivity activity;
    private String id;
    private String name;
    private String remark;

    public PjtjEntry(NetworkPJTJCXActivity activity) {
        this.activity = activity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return name;
    }
}
