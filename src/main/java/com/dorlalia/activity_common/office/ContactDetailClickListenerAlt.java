/*
 * Second click handler with the same behaviour: any click on its view calls the search activity's
 * resetSearch.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class ContactDetailClickListenerAlt  implements View.OnClickListener {
	final OaContactSeacherActivity activity;

	ContactDetailClickListenerAlt  (OaContactSeacherActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        activity.resetSearch();
    }
}
