/*
 * Builds notification rows that show the item's sub-text as a one-line, end-ellipsized title and
 * its title in red as a grade. The row at selectedPosition gets a highlight background and white
 * text. The whole row and its down button each get a NotifyFullClickListener built from this
 * adapter, the row's ListItem and its index.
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

public final class NotifyFullAdapter extends BaseAdapter {
  private Context context;

  private List items;

  private LayoutInflater inflater;

  /**
   * Package-private, so other classes in this package can reach it.
   */
  View.OnClickListener listener;

  /**
   * -1 matches no row index, so nothing is highlighted until setSelectedPosition is called.
   */
  private int selectedPosition = -1;// 选中的位置

  public NotifyFullAdapter(Context context, List items, View.OnClickListener listener) {
    this.items = items;
    this.context = context;
    inflater = (LayoutInflater) this.context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.listener = listener;
  }

  /**
   * Takes effect only when rows are redrawn, for example after notifyDataSetChanged.
   */
  public void setSelectedPosition(int position) {
    this.selectedPosition = position;
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Object getItem(int index) {
    return this.items.get(index);
  }

  @Override
  public long getItemId(int index) {
    return index;
  }

  @Override
  public View getView(int index, View convertView, ViewGroup parent) {
    // A new row is inflated on every call, so no state carries over between rows.
    View view = inflater.inflate(R.layout.new_ggfw_school_notify_item, null);

    ((TextView) view.findViewById(R.id.notify_title)).setSingleLine();
    ((TextView) view.findViewById(R.id.notify_title)).setEllipsize(TextUtils.TruncateAt.END);
    ((TextView) view.findViewById(R.id.notify_title)).setText(((ListItem) this.items
        .get(index)).getSubText());
    ((TextView) view.findViewById(R.id.notify_grade)).setText(((ListItem) this.items
        .get(index)).getTitle());

    ((TextView) view.findViewById(R.id.notify_grade)).setTextColor(Color.RED);
    // Red is set first and overwritten with white only for the selected row; because each view is
    // new, unselected rows need no reset.
    if (selectedPosition == index) {
      view.setBackgroundResource(R.drawable.shape_bg_cjcx_select);
      ((TextView) view.findViewById(R.id.notify_grade)).setTextColor(Color.WHITE);
      ((TextView) view.findViewById(R.id.notify_title)).setTextColor(Color.WHITE);
    }
    ((ImageButton) view.findViewById(R.id.notify_downbtn)).setFocusable(true);
    ((ImageButton) view.findViewById(R.id.notify_downbtn)).setClickable(true);
    ((ImageButton) view.findViewById(R.id.notify_downbtn)).setOnClickListener(new NotifyFullClickListener(
        this, (ListItem) this.items.get(index), index, this));
    // Items are cast to ListItem here and above, so every element of items must be a ListItem.
    view.setOnClickListener(new NotifyFullClickListener(this, (ListItem) this.items.get(index),
        index, this));
    return view;
  }

}
