/*
 * Reports a clicked row's item to the adapter's listener as a selection, then forwards the raw
 * click to that same listener.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

public final class CheckItemClickListener implements View.OnClickListener
{
    final CheckableMessageAdapter adapter;

    private ListItem notice;
    private int position;

    CheckItemClickListener(CheckableMessageAdapter adapter, ListItem data)
    {
        this.adapter = adapter;
        notice = data;
        this.position = 0;
    }

    public void onClick(View v)
    {
        // A null listener drops the click; a set one must also implement ItemSelectListener, else
        // the cast throws.
        if (adapter.clickListener != null)
        {
            ((ItemSelectListener) adapter.clickListener)
                    .onItemSelected(notice);
            adapter.clickListener.onClick(v);
        }
    }
}
