/*
 * Click handler bound to one GetTiKqjlActivity, whose dropdown button text it reads on each click.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;

/**
 * Click listener for GetTiKqjlActivity
 * Package-private listener class
 */
final class GetTiKqjlClickListener implements View.OnClickListener {
    final GetTiKqjlActivity activity;

    GetTiKqjlClickListener(GetTiKqjlActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(View arg0) {
        // String concatenation turns the button's CharSequence text into a String, and a null text
        // into the word null.
        String str = activity.dropdownButton.getText() + "";
    }
}
