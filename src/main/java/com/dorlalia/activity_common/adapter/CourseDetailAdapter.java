/*
 * Builds course detail rows from maps holding an "item" label and a "content" value, picking a
 * top, middle, bottom or single row layout by position. The row whose label is "上课班级：" also gets a
 * MyButton wired to CourseRosterClickListener, which reads this adapter's context, so that context
 * must then be a CourseDetailActivity.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;

import java.util.HashMap;
import java.util.List;

public final class CourseDetailAdapter extends BaseAdapter
{
    /**
     * Package-visible so CourseRosterClickListener can reach the activity through it.
     */
    Context context;
    private List items;

    public CourseDetailAdapter(Context context, List data)
    {
        this.context = context;
        items = data;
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

    /**
     * Inflates a fresh view on every call; convertView is never reused.
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = null;
        // Example: with three items, position 0 is top, 2 is bottom and 1 is middle; a lone item
        // uses the single layout.
        if (items.size() > 1)
        {
            if (position == 0)
                view = View.inflate(context, R.layout.list_item_top, null);
            else if (position == items.size() - 1)
                view = View.inflate(context, R.layout.list_item_bottom, null);
            else
                view = View.inflate(context, R.layout.list_item_middle, null);
        }
        else
        {
            view = View.inflate(context, R.layout.list_item_single, null);
        }

        Object obj = ((HashMap) items.get(position)).get("item");

        String s = // 课程班级
                (String) ((HashMap) items.get(position)).get("item");
        // Each map's "item" must be a non-null String, or equals here throws.
        if (s.equals("上课班级："))
        { // 上课班级一行附加查看名册的按钮

            MyButton btn = new MyButton(this.context);// 创建按钮
            // A blank content falls back to a default caption; the content value must be non-null
            // for trim.
            if (((String) ((HashMap) items.get(position)).get("content")).trim().equals(""))
            {
                btn.setText("查看班级学生名册");
            }
            else
            {
                btn.setText((String) ((HashMap) items.get(position))
                        .get("content"));
            }
            btn.setFocusable(false);
            btn.setOnClickListener(new CourseRosterClickListener(this));

            ((LinearLayout) view).addView(btn);
            ((TextView) view.findViewById(R.id.title)).setText((String) ((HashMap) items
                    .get(position)).get("item"));
            ((TextView) view.findViewById(R.id.content)).setText("");
        }
        else
        {
            ((TextView) view.findViewById(R.id.title)).setText((String) ((HashMap) items
                    .get(position)).get("item"));
            ((TextView) view.findViewById(R.id.content)).setText((String) ((HashMap) items
                    .get(position)).get("content"));
        }

        return view;
    }

}
