/*
 * Mirrors the radio group's checked button id into the owning ZsyxYlbxActivity's choiceCode as
 * text on every checked change.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.widget.RadioGroup;

final class YlbxCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ZsyxYlbxActivity activity;

    YlbxCheckedChangeListener(ZsyxYlbxActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Concatenation stores the id as text; a cleared group reports -1, which is stored as
        // "-1".
        activity.choiceCode = "" + radioGroup.getCheckedRadioButtonId();
    }
}
