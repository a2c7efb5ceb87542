/*
 * Supplies rows for the preselection course list, one row per YuxuanBean in the list passed in. A
 * map from row position to Boolean holds each row's checkbox state. The map is seeded from each
 * bean's chosen flag, and item clicks elsewhere write into it through getCheckStates. Recycled row
 * views are re-checked from the map rather than keeping their old state. Each row's detail button
 * opens a detail screen for that row's position.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.YuxuanBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class YuxuanAdapter extends BaseAdapter {
    final YuxuanActivity activity;
    private LayoutInflater inflater = null;
    private Context context;
    private List items;
    /**
     * Position to Boolean; it gets an entry for every position present at construction, so getView
     * can unbox the value for those positions without a null check.
     */
    private HashMap checkedStates;
    public List pendingItems = new ArrayList();
    /**
     * Receives the tag of each newly inflated checkbox, which is the position that view was first
     * created for; reused views add nothing.
     */
    public List boundTags = new ArrayList();

    public YuxuanAdapter(YuxuanActivity activity, Context context, List items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = new HashMap();
        this.initCheckStates();
    }

    private void initCheckStates() {
        for (int i = 0; i < this.items.size(); ++i) {
            this.checkedStates.put(i, false);
            // A chosen flag of "1" starts the row checked, and any other value leaves it false;
            // getChosenFlag must not return null here.
            if (((YuxuanBean) this.items.get(i)).getChosenFlag().equals("1")) {
                this.checkedStates.put(i, true);
            }
        }

    }

    public final HashMap getCheckStates() {
        return this.checkedStates;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int pos) {
        return this.items.get(pos);
    }

    @Override
    public final long getItemId(int pos) {
        return (long) pos;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        YuxuanViewHolder holder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.yuxuan_item, (ViewGroup) null);
            holder = new YuxuanViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.xtextViewImport);
            holder.detailButton = (Button) view.findViewById(R.id.xButtonDetail);
            holder.checkBox = (CheckBox) view.findViewById(R.id.xcheckBoxImport);
            // The tag records only the position the view was first inflated for and is not updated
            // when the view is reused for another row.
            holder.checkBox.setTag(pos);
            holder.checkBox.setButtonDrawable(R.drawable.dianxuankuang);
            this.boundTags.add(holder.checkBox.getTag());
            view.setTag(holder);
        } else {
            holder = (YuxuanViewHolder) view.getTag();
        }

        // Already-chosen courses get the disabled drawable. This runs on every bind, so a recycled
        // view never keeps the previous row's drawable.
        if (((YuxuanBean) this.items.get(pos)).getChosenFlag().equals("1")) {
            holder.checkBox.setButtonDrawable(R.drawable.dianxuankuangdisable);
        } else {
            holder.checkBox.setButtonDrawable(R.drawable.dianxuankuang);
        }

        holder.titleView.setText(((YuxuanBean) this.items.get(pos)).getCourseName());
        // The state comes from the map, not from the view, so a reused view shows the checked
        // state of its current position.
        holder.checkBox.setChecked((Boolean) this.checkedStates.get(pos));

        // A fresh listener is attached on each bind, so it always refers to the current position
        // and bean.
        holder.detailButton.setOnClickListener(new YuxuanDetailClickListener(this, context, pos, (YuxuanBean) this.items.get(pos)));

        return view;
    }
}
