/*
 * Holds the time, state, title, content and checkbox views of one message row, tied to the
 * CheckableMessageAdapter passed in.
 */
package com.dorlalia.activity_common.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ViewHolder
{
    public TextView timeView;
    public TextView stateView;
    public TextView titleView;
    public TextView contentView;
    public CheckBox checkBox;

    final CheckableMessageAdapter adapter;


    public ViewHolder(CheckableMessageAdapter adapter){
    	this.adapter = adapter;
    }
}
