/*
 * Handles a tap on one notice row by marking that row selected in its owner adapter, redrawing the
 * list, then passing the row's item and view to the adapter's listener when one is set.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

public final class NoticeItemClickListener implements View.OnClickListener
{
    final NoticeArrowListAdapter adapter;
    private ListItem notice;
    private int position;
    private NoticeArrowListAdapter owner;

    NoticeItemClickListener(NoticeArrowListAdapter adapter, ListItem data,
                            int position, NoticeArrowListAdapter owner)
    {
        this.adapter = adapter;
        notice = data;
        this.position = position;
        this.owner = owner;
    }

    public void onClick(View v)
    {

        // Set the selection before notifyDataSetChanged so rebound rows show the new selection.
        owner.setSelectedPosition(position);
        owner.notifyDataSetChanged();

        if (adapter.clickListener != null)
        {
            ((ItemSelectListener) adapter.clickListener).onItemSelected(notice);
            adapter.clickListener.onClick(v);
        }
    }
}
