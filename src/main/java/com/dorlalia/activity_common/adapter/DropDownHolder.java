/*
 * Holds the text and radio-button views of one drop-down row, together with the DropDownAdapter
 * that created it.
 */
package com.dorlalia.activity_common.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

public final class DropDownHolder {

  final DropDownAdapter owner;

  public DropDownHolder(DropDownAdapter owner) {
    this.owner = owner;
  }

  public TextView textView;

  public RadioButton radioButton;
}
