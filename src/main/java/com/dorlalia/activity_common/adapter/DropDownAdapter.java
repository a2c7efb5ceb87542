/*
 * Supplies rows for a single-choice drop-down list, each row showing text beside a radio button. A
 * map from row index to Boolean decides which radio button is drawn checked. It is built at
 * construction with only the chosen index set to true, and getCheckedStates hands out that same
 * map so callers can read or change it. Each row picks its layout by position, so first, last,
 * middle and sole rows can look different.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*************************************************
 * 
 * 下拉列表框适配器
 * 
 */
public final class DropDownAdapter extends BaseAdapter {
  /**
   * Defaults to the first row; the three-argument constructor overrides it.
   */
  private int selectedPosition = 0;// 选中的位置

  private LayoutInflater inflater;

  private List items;

  private Map checkedStates;

  public DropDownAdapter(Context context, List items) {
    this.inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.items = items;
    this.selectedPosition = 0;
    initCheckStates();
  }

  public DropDownAdapter(Context context, List items, int selectedPosition) {
    this.inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.items = items;
    this.selectedPosition = selectedPosition;
    initCheckStates();
  }

  /** 初始化checkbox状态集合 **/
  private void initCheckStates() {
    // Keys are boxed indices 0..size-1, all false; the selected index is then put as true. With
    // three items and selectedPosition 1 the map is {0=false, 1=true, 2=false}. An index outside
    // that range adds an extra key and leaves every row unchecked.
    checkedStates = new HashMap();
    for (int i = 0; i < items.size(); i++) {
      checkedStates.put(i, false);
    }
    checkedStates.put(selectedPosition, true);
  }

  /**
   * Returns the live map rather than a copy, so changes to it show on the next redraw.
   */
  public Map getCheckedStates() {
    return checkedStates;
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

    View view = null;
    // With two or more items, row 0 gets the top layout, the last row the bottom layout and any
    // other row the middle one; a single item uses the single layout. With 3 items: 0 top, 1
    // middle, 2 bottom.
    if (items.size() > 1) {
      if (position == 0) {
        view = inflater.inflate(R.layout.drop_down_view_item_top, null);
      } else if (position == (items.size() - 1)) {
        view = inflater.inflate(R.layout.drop_down_view_item_bottom, null);
      } else {
        view = inflater.inflate(R.layout.drop_down_view_item, null);
      }
    } else {
      view = inflater.inflate(R.layout.drop_down_view_item_single, null);
    }
    // A fresh view and holder are made on every call, since convertView is not used.
    DropDownHolder holder = new DropDownHolder(this);
    holder.textView = (TextView) view.findViewById(R.id.xDropDownViewInfo);
    holder.radioButton = (RadioButton) view.findViewById(R.id.xDropDownViewRadio);
    view.setTag(holder);
    // ListItem rows show their title and other objects their toString; both read the checked flag
    // for this position from the map.
    if (items.get(position) instanceof ListItem) {
      holder.textView.setText(((ListItem) items.get(position)).getTitle());
      holder.radioButton.setChecked((Boolean) this.checkedStates.get(position));
    } else {
      holder.textView.setText(items.get(position).toString());
      holder.radioButton.setChecked((Boolean) this.checkedStates.get(position));
    }
    return view;

  }

}
