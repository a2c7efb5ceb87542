/*
 * Holds one entry of four strings (code, title, count and note) for JiaoCaiPJTJCXActivity.
 * toString returns the title, so a list adapter that renders items through toString shows the
 * title.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

final class PjtjItem {
    public PjtjItem(JiaoCaiPJTJCXActivity activity) {
        this.activity = activity;
    }

    public final String getCode() {
        return code;
    }

    public final void setCode(String s) {
        code = s;
    }

    public final String getCount() {
        return count;
    }

    public final void setTitle(String s) {
        title = s;
    }

    public final String getNote() {
        return note;
    }

    public final void setCount(String s) {
        count = s;
    }

    public final void setNote(String s) {
        note = s;
    }

    /**
     * Returns null until setTitle has been called.
     */
    @Override
    public final String toString() {
        return title;
    }

    private String code;
    private String title;
    private String count;
    private String note;
    final JiaoCaiPJTJCXActivity activity;
}
