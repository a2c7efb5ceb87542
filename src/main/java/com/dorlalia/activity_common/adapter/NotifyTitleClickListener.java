/*
 * On a click, marks this row as selected in the NotifyTitleAdapter, sets the clicked item's status
 * to "1" and redraws. If the owner's listener is set, it then passes the item to that listener as
 * an ItemSelectListener and forwards the click.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

public final class NotifyTitleClickListener implements View.OnClickListener {

  final NotifyTitleAdapter owner;

  private ListItem item;

  private int position;

  private NotifyTitleAdapter adapter;

  NotifyTitleClickListener(NotifyTitleAdapter owner, ListItem item, int position,
      NotifyTitleAdapter adapter) {
    this.owner = owner;
    this.item = item;
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    this.adapter.setSelectedPosition(position);// 显示选中
    // The item is read back from the adapter by position and updated before notifyDataSetChanged,
    // so the refreshed row shows the new status.
    ListItem clicked = (ListItem) this.adapter.getItem(position);
    clicked.setStatus("1");

    this.adapter.notifyDataSetChanged();
    // The listener must also implement ItemSelectListener for the cast below.
    if (this.owner.listener != null) {

      ((ItemSelectListener) this.owner.listener).onItemSelected(item);
      this.owner.listener.onClick(v);
    }

  }

}
