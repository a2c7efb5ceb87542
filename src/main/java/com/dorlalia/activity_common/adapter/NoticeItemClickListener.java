package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

public final class NoticeItemClickListener implements View.OnClickListener
{
    final NoticeListAdapter2 adapter;
    private ListItem notice;
    private int position;
    private NoticeListAdapter2 owner;

    NoticeItemClickListener(NoticeListAdapter2 adapter, ListItem data,
                            int position, NoticeListAdapter2 owner)
    {
        this.adapter = adapter;
        notice = data;
        this.position = position;
        this.owner = owner;
    }

    public void onClick(View v)
    {

        owner.setSelectedPosition(position);
        owner.notifyDataSetChanged();

        if (adapter.clickListener != null)
        {
            ((ItemSelectListener) adapter.clickListener).onItemSelected(notice);
            adapter.clickListener.onClick(v);
        }
    }
}
