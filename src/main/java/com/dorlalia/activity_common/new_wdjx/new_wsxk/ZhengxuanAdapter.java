/*
 * Supplies list rows for a list of ZhengxuanBean courses, each row showing the course name, a
 * check box and a detail button. The constructor builds a map from row position to checked state,
 * and getView reads it to set each box. A newly inflated row stores its holder in the view's tag,
 * so a recycled row skips the view lookups. Beans whose chosen flag is "1" start checked and get
 * the disabled check-box drawable.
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
import com.dorlalia.activity_common.bean.ZhengxuanBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 正选适配器
 */
final class ZhengxuanAdapter extends BaseAdapter {
    final ZhengxuanActivity activity;
    private LayoutInflater inflater = null;
    private Context context;
    private List items;
    /**
     * Keys are Integer positions and values are Boolean; getCheckStates hands out this same map,
     * so changes made through it show on the next bind.
     */
    private HashMap checkedStates;
    public List pendingItems = new ArrayList();
    public List boundTags = new ArrayList();

    public ZhengxuanAdapter(ZhengxuanActivity activity, Context ctx, List data) {
        super();
        this.activity = activity;
        this.context = ctx;
        this.items = data;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = new HashMap();
        // Must run after items is assigned, and covers only the positions present at this point.
        this.initCheckStates();
    }

    private void initCheckStates() {
        for (int i = 0; i < this.items.size(); ++i) {
            // Each position is first set to false, so every position has an entry; for example,
            // flags "0","1" give {0=false, 1=true}.
            this.checkedStates.put(i, false);
            if (((ZhengxuanBean) this.items.get(i)).getChosenFlag().equals("1")) {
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
    public final Object getItem(int idx) {
        return this.items.get(idx);
    }

    @Override
    public final long getItemId(int idx) {
        return (long) idx;
    }

    @Override
    public final View getView(int idx, View cv, ViewGroup parent) {
        ZhengxuanViewHolder holder;
        if (cv == null) {
            cv = this.inflater.inflate(R.layout.yuxuan_item, (ViewGroup) null);
            holder = new ZhengxuanViewHolder(this);
            holder.titleView = (TextView) cv.findViewById(R.id.xtextViewImport);
            holder.detailButton = (Button) cv.findViewById(R.id.xButtonDetail);
            holder.checkBox = (CheckBox) cv.findViewById(R.id.xcheckBoxImport);
            // The tag is set only when a row is inflated, so a recycled row keeps its first
            // position, and boundTags gains one entry per inflated row.
            holder.checkBox.setTag(idx);
            holder.checkBox.setButtonDrawable(R.drawable.dianxuankuang);
            this.boundTags.add(holder.checkBox.getTag());
            cv.setTag(holder);
        } else {
            holder = (ZhengxuanViewHolder) cv.getTag();
        }

        // The drawable is set again on every bind because a recycled row may still show the
        // drawable of another position.
        if (((ZhengxuanBean) this.items.get(idx)).getChosenFlag().equals("1")) {
            holder.checkBox.setButtonDrawable(R.drawable.dianxuankuangdisable);
        } else {
            holder.checkBox.setButtonDrawable(R.drawable.dianxuankuang);
        }

        holder.titleView.setText(((ZhengxuanBean) this.items.get(idx)).getCourseName());
        holder.checkBox.setChecked((Boolean) this.checkedStates.get(idx));
        // A new listener is attached on each bind so that the click uses this position and bean,
        // not those the recycled row had before.
        holder.detailButton.setOnClickListener(new ZhengxuanDetailClickListener(this, this.context, idx, (ZhengxuanBean) this.items.get(idx)));
        return cv;
    }
}
