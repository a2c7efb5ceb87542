/*
 * On a click, if the owning ZsyxCheckBtnAdapter has a listener, hands it the stored ListItem as an
 * ItemSelectListener and then forwards the clicked view.
 */
package com.dorlalia.activity_common.adapter;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;

public final class ZsyxCheckBtnClickListener implements View.OnClickListener {
  final ZsyxCheckBtnAdapter owner;

  private ListItem item;
  private int position;

  ZsyxCheckBtnClickListener(ZsyxCheckBtnAdapter owner, ListItem item) {
    this.owner = owner;
    this.item = item;
    this.position = 0;

  }

  @Override
  public void onClick(View v) {

    // The owner's listener must also implement ItemSelectListener, or the cast fails.
    if (this.owner.listener != null) {
      ((ItemSelectListener) this.owner.listener).onItemSelected(item);
      this.owner.listener.onClick(v);
    }

  }

}
