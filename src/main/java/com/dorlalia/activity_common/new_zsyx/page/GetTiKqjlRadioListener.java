/*
 * Radio-group listener holding a GetTiKqjlActivity; its callback ignores both the group and the
 * checked id, so picking an option changes no state.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.widget.RadioGroup;

/**
 * Radio listener for GetTiKqjlActivity
 * Package-private listener class
 */
final class GetTiKqjlRadioListener implements RadioGroup.OnCheckedChangeListener {
    final GetTiKqjlActivity activity;

    GetTiKqjlRadioListener(GetTiKqjlActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
