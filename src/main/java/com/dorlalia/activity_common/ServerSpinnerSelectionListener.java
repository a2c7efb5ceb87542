/*
 * Keeps the school-edit form in step with the spinner. Choosing any row but the first stores that
 * SchoolInfo in selectedSchool and fills the name and address fields. Choosing row 0 clears both
 * fields and sets selectedSchool to null, which makes the save button refuse to update.
 */
package com.dorlalia.activity_common;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.model.SchoolInfo;

final class ServerSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    final UpdateServerActivity owner;

    ServerSpinnerSelectionListener(final UpdateServerActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

        if (position != 0) {
            final SchoolInfo info = (SchoolInfo) (parent.getAdapter()).getItem(position);

            owner.selectedSchool = info;

            owner.schoolNameEdit.setText(info.getSchoolName());
            owner.serverPathEdit.setText(info.getServiceAddress());

        } else {
            owner.schoolNameEdit.setText("");
            owner.serverPathEdit.setText("");
            owner.selectedSchool = null;
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
