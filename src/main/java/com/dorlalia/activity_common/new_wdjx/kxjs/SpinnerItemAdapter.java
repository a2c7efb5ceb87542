/*
 * Supplies rows for a list view in SpinnerActivity, drawing each row from the given list; getCount
 * and getItem read that list directly, and getView fills a row with one item's title and remark.
 */
package com.dorlalia.activity_common.new_wdjx.kxjs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

final class SpinnerItemAdapter extends BaseAdapter {
    final SpinnerActivity activity;
    /**
     * Raw list, but getView casts each element to ListItem, so any other element type throws
     * ClassCastException when its row is drawn.
     */
    List items;
    private Context context;

    public SpinnerItemAdapter(SpinnerActivity activity, Context context, List list) {
        super();
        this.activity = activity;
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup adapterParent) {
        // Reuses a recycled row when one is passed in and inflates a new one only otherwise.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.new_wdjx_kxjs_item2, null);
        }
        ((TextView) convertView.findViewById(R.id.Titletext)).setText(" " + ((ListItem) items.get(index)).getTitle());
        ((TextView) convertView.findViewById(R.id.Titletext2)).setText(" " + ((ListItem) items.get(index)).getRemark());
        return convertView;
    }
}
