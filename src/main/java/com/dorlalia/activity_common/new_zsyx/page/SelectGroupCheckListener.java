/*
 * Records the checked button id as syddkFlag and shows the three loan views together when it is
 * "1", hiding them otherwise.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.RadioGroup;

import com.dorlalia.activity_common.R;

/**
 * 是否办理生源地信用贷款：办理时显示贷款信息栏
 */
final class SelectGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ZsyxLstdActivity activity;

    SelectGroupCheckListener(ZsyxLstdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.syddkFlag = "" + group.getCheckedRadioButtonId();
        // The view id, not the button's position, is compared, so the button with id 1 opens the
        // section.
        int visibility = activity.syddkFlag.equals("1") ? View.VISIBLE : View.GONE;
        activity.findViewById(R.id.syddkinfo).setVisibility(visibility);
        activity.findViewById(R.id.syddktip).setVisibility(visibility);
        activity.findViewById(R.id.ll_gg).setVisibility(visibility);
    }
}
