/*
 * Groups the time, state, title and content text views and the check box of one
 * ZsyxCheckBtnAdapter row, with the adapter that made it.
 */
package com.dorlalia.activity_common.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ZsyxCheckBtnHolder {
  final ZsyxCheckBtnAdapter owner;

  public ZsyxCheckBtnHolder(ZsyxCheckBtnAdapter owner) {
    this.owner = owner;
  }

  public TextView time;

  public TextView state;
  public TextView title;

  public TextView content;

  public CheckBox checkBox;
}
