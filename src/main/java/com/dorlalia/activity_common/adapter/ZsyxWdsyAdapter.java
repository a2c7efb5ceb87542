/*
 * Fills rows that hold four text views and a check box. A ListItem element shows its sub-text,
 * title, remark and status, and its click goes through a ZsyxWdsyClickListener. Any other element
 * shows its toString() in all four views, and its click goes straight to the listener given to the
 * constructor. At construction it also builds a map that sets a false check state for each index,
 * and it sets the selected position to 0.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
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

public final class ZsyxWdsyAdapter extends BaseAdapter {
  private int selectedPosition = 0;// 选中的位置

  private LayoutInflater inflater;

  private List items;

  /**
   * Maps Integer row index to Boolean. It is built once from the item count at construction, so
   * items added later have no entry.
   */
  private Map checkedStates;

  /**
   * Package-visible so ZsyxWdsyClickListener can read it through its owner.
   */
  View.OnClickListener listener;

  public ZsyxWdsyAdapter(Context context, List items, View.OnClickListener listener) {
    inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.items = items;
    this.selectedPosition = 0;
    this.listener = listener;
    initCheckStates();
  }

  /** 初始化checkbox状态集合 **/
  private void initCheckStates() {
    // For three items this yields {0=false, 1=false, 2=false}.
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

    // A new view and a new holder are made on every call; setTag only attaches the holder to that
    // fresh view.
    convertView = inflater.inflate(R.layout.zsyx_wdsy, null);
    ZsyxWdsyHolder holder = new ZsyxWdsyHolder(this);
    holder.content2 = (TextView) convertView.findViewById(R.id.zsyx_item_content2);
    holder.content1 = (TextView) convertView.findViewById(R.id.zsyx_item_content1);
    holder.content3 = (TextView) convertView.findViewById(R.id.zsyx_item_content3);
    holder.content4 = (TextView) convertView.findViewById(R.id.zsyx_item_content4);
    holder.checkBox = (CheckBox) convertView.findViewById(R.id.xDropDownViewRadio);
    convertView.setTag(holder);
    // The list may mix types; the element's runtime type picks both the text source and the click
    // handler.
    if (items.get(position) instanceof ListItem) {
      holder.content2.setText(((ListItem) items.get(position)).getSubText());
      holder.content1.setText(((ListItem) items.get(position)).getTitle());
      holder.content3.setText(((ListItem) items.get(position)).getRemark());
      holder.content4.setText(((ListItem) items.get(position)).getStatus());
      convertView.setOnClickListener(new ZsyxWdsyClickListener(this, (ListItem) items.get(position)));

    } else {
      // A non-ListItem element shows the same toString() text in all four fields.
      holder.content2.setText(items.get(position).toString());
      holder.content3.setText(items.get(position).toString());
      holder.content4.setText(items.get(position).toString());
      holder.content1.setText(items.get(position).toString());
      // The shared listener gets the row view directly, with no item callback.
      convertView.setOnClickListener(listener);
    }

    return convertView;

  }

}
