/*
 * Click handler that keeps the search activity and, on any click, asks it to reset its search.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class ContactDetailClickListener  implements View.OnClickListener {
	final OaContactSeacherActivity activity;

	ContactDetailClickListener  (OaContactSeacherActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        activity.resetSearch();
    }
}
