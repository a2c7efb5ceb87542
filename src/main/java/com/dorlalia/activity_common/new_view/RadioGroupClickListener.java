/*
 * Keeps a single row selected among the radio buttons that TableFormRadioView builds. A click
 * reads the row index from the clicked button's tag, then walks the owner's shared Boolean list.
 * The clicked row is marked true, and every other row is unchecked and marked false, so the list
 * and the buttons stay in step.
 */
package com.dorlalia.activity_common.new_view;

import android.view.View;
import android.widget.RadioButton;

final class RadioGroupClickListener implements View.OnClickListener {
    final TableFormRadioView owner;
    private final RadioButton[] radioButtons;

    RadioGroupClickListener(TableFormRadioView tableFormRadioView, RadioButton[] radioButtonArr) {
        this.owner = tableFormRadioView;
        this.radioButtons = radioButtonArr;
    }

    @Override
    public final void onClick(View view) {
        String str = this.owner.tag;
        StringBuilder stringBuilder = new StringBuilder("setOnClickListener--");
        stringBuilder.append(this.owner.arrayList.size()).toString();
        // the tag is "check" followed by the row index
        int intValue = Integer.valueOf(((String) ((RadioButton) view).getTag()).substring(5)).intValue();
        // The list and the button array both hold one entry per data row, so index i addresses the
        // same row in each. For example, a click on the button tagged "check2" of four leaves only
        // index 2 true.
        for (int i = 0; i < this.owner.arrayList.size(); i++) {
            if (i != intValue) {
                this.owner.arrayList.set(i, Boolean.valueOf(false));
                this.radioButtons[i].setChecked(false);
            } else {
                this.owner.arrayList.set(intValue, Boolean.valueOf(true));
            }
        }
    }
}
