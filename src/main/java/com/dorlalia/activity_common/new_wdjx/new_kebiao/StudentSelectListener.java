/*
 * Handles both picking an item from the student list and pressing the query button on the student
 * list screen.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

/**
 * @description 学生选择及查询按钮点击事件监听器
 */
public final class StudentSelectListener implements View.OnClickListener, ItemSelectListener {

    final GetSkbjStudentListActivity activity;

    public StudentSelectListener(GetSkbjStudentListActivity studentListActivity) {
        this.activity = studentListActivity;
    }

    @Override
    public final void onItemSelected(ListItem listItem) {
        // Only the selected item's key is kept, in the activity's queryText field.
        this.activity.queryText = listItem.getKey();
    }

    @Override
    public final void onClick(View view) {
        // Each click builds a new loading dialog, replacing the one stored on the activity, and
        // then shows it.
        this.activity.studentLoader = new LoadingDialog(
                this.activity);
        this.activity.studentLoader.showLoadingDialog();
    }
}
