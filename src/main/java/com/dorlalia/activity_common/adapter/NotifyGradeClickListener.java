/*
 * On a click, stores this row's position as selected in the NotifyGradeAdapter and asks it to
 * redraw. Then, if the owner's listener is set, it passes the item to that listener as an
 * ItemSelectListener and forwards the click.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

public final class NotifyGradeClickListener implements View.OnClickListener {

  final NotifyGradeAdapter owner;

  private ListItem item;

  private int position;

  private NotifyGradeAdapter adapter;

  NotifyGradeClickListener(NotifyGradeAdapter owner, ListItem item, int position,
      NotifyGradeAdapter adapter) {
    this.owner = owner;
    this.item = item;
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    // The selection is stored before notifyDataSetChanged so the redraw shows it.
    this.adapter.setSelectedPosition(position);
    adapter.notifyDataSetChanged();
    // The owner's listener must also implement ItemSelectListener, or the cast fails.
    if (this.owner.listener != null) {
      ((ItemSelectListener) this.owner.listener).onItemSelected(item);
      this.owner.listener.onClick(v);
    }

  }

}
