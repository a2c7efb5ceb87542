/*
 * Click handler that switches ZsyxYlbxActivity's layout: R.id.yyd is hidden, while R.id.tj and
 * R.id.select are made visible.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlalia.activity_common.R;

final class YlbxShowSelectClickListener implements View.OnClickListener {
    final ZsyxYlbxActivity activity;

    YlbxShowSelectClickListener(ZsyxYlbxActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three ids must exist in the activity's current layout with these view types, or the
        // lookup returns null or the cast fails. GONE also frees the space yyd took up.
        RelativeLayout yydList = (RelativeLayout) activity.findViewById(R.id.yyd);
        yydList.setVisibility(View.GONE);
        RelativeLayout tjList = (RelativeLayout) activity.findViewById(R.id.tj);
        tjList.setVisibility(View.VISIBLE);
        ((LinearLayout) activity.findViewById(R.id.select)).setVisibility(View.VISIBLE);
    }
}
