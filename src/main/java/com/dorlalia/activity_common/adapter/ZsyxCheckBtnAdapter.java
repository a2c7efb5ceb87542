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

public final class ZsyxCheckBtnAdapter extends BaseAdapter {
  private int selectedPosition = 0;// 选中的位置

  private LayoutInflater inflater;

  private List items;

  private Map checkedStates;

  View.OnClickListener listener;

  public ZsyxCheckBtnAdapter(Context context, List items, View.OnClickListener listener) {
    inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.items = items;
    this.selectedPosition = 0;
    this.listener = listener;
    initCheckStates();
  }

  /** 初始化checkbox状态集合 **/
  private void initCheckStates() {
    checkedStates = new HashMap();
    for (int i = 0; i < items.size(); i++) {
      checkedStates.put(i, false);
    }

  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Object getItem(int arg0) {
    return this.items.get(arg0);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    convertView = inflater.inflate(R.layout.zsyx_list_chek_btn_item, null);
    ZsyxCheckBtnHolder holder = new ZsyxCheckBtnHolder(this);
    holder.time = (TextView) convertView.findViewById(R.id.xDropDownViewInfoTime);
    holder.state = (TextView) convertView.findViewById(R.id.xDropDownViewInfoState);
    holder.title = (TextView) convertView.findViewById(R.id.xDropDownViewInfoTitle);
    holder.content = (TextView) convertView.findViewById(R.id.xDropDownViewInfoContent);
    holder.checkBox = (CheckBox) convertView.findViewById(R.id.xDropDownViewRadio);
    convertView.setTag(holder);
    if (items.get(position) instanceof ListItem) {
      holder.time.setText(((ListItem) items.get(position)).getKey());
      Spanned span = Html.fromHtml(((ListItem) items.get(position)).getSubText());
      holder.title.setText(span);

      holder.content.setText(((ListItem) items.get(position)).getRemark());
      holder.state.setText(((ListItem) items.get(position)).getTitle());
      if (((ListItem) items.get(position)).getTitle().trim().equals("未阅读")) {
        holder.state.setTextColor(Color.RED);
      }
      else {
        holder.state.setTextColor(Color.BLUE);
      }

      holder.checkBox.setChecked((Boolean) checkedStates.get(position));
      checkedStates.put(position, (Boolean) checkedStates.get(position));
      holder.checkBox.toggle();

      convertView.setOnClickListener(new ZsyxCheckBtnClickListener(this, (ListItem) items
          .get(position)));

    } else {
      holder.time.setText(items.get(position).toString());
      holder.title.setText(items.get(position).toString());
      holder.content.setText(items.get(position).toString());
      holder.state.setText(items.get(position).toString());
      holder.checkBox.setChecked((Boolean) checkedStates.get(position));
      holder.checkBox.toggle();
      convertView.setOnClickListener(new ZsyxCheckBtnClickListener(this, (ListItem) items
          .get(position)));
    }

    holder.checkBox.setVisibility(View.INVISIBLE);
    return convertView;

  }

}
