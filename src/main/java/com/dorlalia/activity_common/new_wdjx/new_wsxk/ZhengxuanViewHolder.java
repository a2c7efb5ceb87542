/*
 * Holds the three views of one Zhengxuan list row. The row view keeps it in its tag, so a recycled
 * view can be rebound without looking up its children again.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public final class ZhengxuanViewHolder {
    public TextView titleView;
    public Button detailButton;
    public CheckBox checkBox;
    final ZhengxuanAdapter adapter;

    public ZhengxuanViewHolder(ZhengxuanAdapter adapter) {
        this.adapter = adapter;
    }
}
