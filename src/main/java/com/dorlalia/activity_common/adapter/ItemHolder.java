/*
 * Holds the text view, check box and a text string for one CheckBoxAdapter row, reached through
 * getters and setters, along with the adapter that made it.
 */
package com.dorlalia.activity_common.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ItemHolder {
  final CheckBoxAdapter owner;

  public ItemHolder(CheckBoxAdapter owner) {
    this.owner = owner;
  }

  private String text;

  private TextView textView;

  private CheckBox checkBox;

  public TextView getTextView() {
    return textView;
  }

  public void setCheckBox(CheckBox checkBox) {
    this.checkBox = checkBox;
  }

  public void setTextView(TextView textView) {
    this.textView = textView;
  }

  public void setText(String text) {
    this.text = text;
  }

  public CheckBox getCheckBox() {
    return checkBox;
  }
}
