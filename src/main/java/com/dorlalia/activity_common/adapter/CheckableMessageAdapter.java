package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CheckableMessageAdapter extends BaseAdapter
{
    private Map checkedStates;// 保存项目的选择框状态
    private LayoutInflater inflater;
    private List items;// 根据该列表的data实例来确定类型
    private int selectedIndex = 0;
    View.OnClickListener clickListener;

    public CheckableMessageAdapter(Context context, List data,
                                   View.OnClickListener listener)
    {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = data;
        selectedIndex = 0;
        clickListener = listener;
        initCheckStates();
    }

    private void initCheckStates()
    {
        checkedStates = new HashMap();
        for (int i = 0; i < items.size(); i++)
        {
            checkedStates.put(i, false);
        }
    }

    public void setItems(List data)
    {
        items = data;
        initCheckStates();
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

        View v = inflater.inflate(R.layout.list_chek_btn_item, null);
        final ViewHolder holder = new ViewHolder(this);

        holder.timeView = (TextView) v.findViewById(R.id.xDropDownViewInfoTime);
        holder.stateView = (TextView) v
                .findViewById(R.id.xDropDownViewInfoState);
        holder.titleView = (TextView) v
                .findViewById(R.id.xDropDownViewInfoTitle);
        holder.contentView = (TextView) v
                .findViewById(R.id.xDropDownViewInfoContent);
        holder.checkBox = (CheckBox) v.findViewById(R.id.xDropDownViewRadio);
        v.setTag(holder);

        // 根据数据类型确定显示内容
        if (items.get(position) instanceof ListItem)
        {
            holder.timeView.setText(((ListItem) items.get(position)).getKey());
            Spanned sp = Html.fromHtml(((ListItem) items.get(position))
                    .getSubText());
            holder.titleView.setText(sp);
            holder.contentView.setText(((ListItem) items.get(position))
                    .getRemark());
            holder.stateView.setText(((ListItem) items.get(position))
                    .getStatus());
            String str = "-----------state-"
                    + ((ListItem) items.get(position)).getStatus();
            if (((ListItem) items.get(position)).getStatus().trim().equals("0"))
            {
                holder.stateView.setText("未读");
                holder.stateView.setTextColor(Color.RED);
            }
            else
            {
                holder.stateView.setText("已读");
                holder.stateView.setTextColor(Color.BLUE);
            }
            holder.checkBox.setChecked((Boolean) checkedStates.get(position));
            checkedStates.put(position, (Boolean) checkedStates.get(position));
            holder.checkBox.toggle();
            v.setOnClickListener(new CheckItemClickListener(this, (ListItem) items
                    .get(position)));
        }
        else
        {

            holder.timeView.setText(items.get(position).toString());
            holder.titleView.setText(items.get(position).toString());
            holder.contentView.setText(items.get(position).toString());
            holder.stateView.setText(items.get(position).toString());

            holder.checkBox.setChecked((Boolean) checkedStates.get(position));
            holder.checkBox.toggle();
            v.setOnClickListener(new CheckItemClickListener(this, (ListItem) items
                    .get(position)));
        }

        holder.checkBox.setVisibility(View.INVISIBLE);
        return v;
    }

}
