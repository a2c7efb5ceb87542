/*
 * Keeps the student list in step with the search box. After each edit it passes the full text to
 * the activity's filterStudents and scrolls permissionListView to the position that call returns.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * @description 搜索框监听器
 */
final class StudentSearchTextWatcher implements TextWatcher {

    final GetSkbjStudentListActivity activity;

    public StudentSearchTextWatcher(GetSkbjStudentListActivity studentListActivity) {
        this.activity = studentListActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String message = "afterTextChanged" + editable.toString();
        // Filtering runs only here, after the edit is applied, so it always sees the final text;
        // the two earlier callbacks do no filtering.
        this.activity.permissionListView.setSelection(this.activity
                .filterStudents(editable.toString()));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String message = "beforeTextChanged" + charSequence;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
