/*
 * Builds the rows of a notice list. Each row's title view shows the ListItem's sub-text on one
 * line, cut off at the end, and its grade view shows the item's title. One chosen position gets a
 * highlighted background and white text. The row and its down button each get a
 * NoticeItemClickListener that carries the item and its position.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

public final class NoticeArrowListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List items;
    /**
     * -1 means no row is highlighted, because positions start at 0.
     */
    private int selectedPosition = -1;
    View.OnClickListener clickListener;
    private Context context;

    public NoticeArrowListAdapter(Context context, List data,
                              View.OnClickListener listener)
    {
        items = data;
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        clickListener = listener;
    }

    /**
     * Only stores the value; the caller must refresh the list, for example with
     * notifyDataSetChanged, before the highlight moves.
     */
    public void setSelectedPosition(int pos)
    {
        selectedPosition = pos;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so each call inflates a new row and rows are never recycled.
        View v = inflater.inflate(R.layout.new_ggfw_school_notify_item, null);
        ((TextView) v.findViewById(R.id.notify_title)).setSingleLine();
        ((TextView) v.findViewById(R.id.notify_title))
                .setEllipsize(TextUtils.TruncateAt.END);

        ((TextView) v.findViewById(R.id.notify_title))
                .setText(((ListItem) items.get(position)).getSubText());

        ((TextView) v.findViewById(R.id.notify_grade))
                .setText(((ListItem) items.get(position)).getTitle());
        // Only the selected row is restyled. Other rows need no reset branch because every row
        // starts fresh from the layout.
        if (selectedPosition == position)
        {
            v.setBackgroundResource(R.drawable.shape_bg_cjcx_select);
            ((TextView) v.findViewById(R.id.notify_grade))
                    .setTextColor(Color.WHITE);
            ((TextView) v.findViewById(R.id.notify_title))
                    .setTextColor(Color.WHITE);
        }
        ((ImageButton) v.findViewById(R.id.notify_downbtn)).setFocusable(true);
        ((ImageButton) v.findViewById(R.id.notify_downbtn)).setClickable(true);
        ((ImageButton) v.findViewById(R.id.notify_downbtn))
                .setOnClickListener(new NoticeItemClickListener(this,
                        (ListItem) items.get(position), position, this));

        // The row gets its own listener instance, separate from the button's, with the same item
        // and position.
        v.setOnClickListener(new NoticeItemClickListener(this,
                (ListItem) items.get(position), position, this));
        return v;
    }
}
