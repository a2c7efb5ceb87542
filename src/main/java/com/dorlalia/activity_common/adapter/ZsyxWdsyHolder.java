/*
 * Groups the four content text views and the check box of one ZsyxWdsyAdapter row, with the
 * adapter that made it.
 */
package com.dorlalia.activity_common.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ZsyxWdsyHolder {
  final ZsyxWdsyAdapter owner;

  public ZsyxWdsyHolder(ZsyxWdsyAdapter owner) {
    this.owner = owner;
  }

  public TextView content2;

  public TextView content1;

  public TextView content3;

  public TextView content4;

  public CheckBox checkBox;
}
