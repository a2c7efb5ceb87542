package com.dorlalia.activity_common.new_fdygz;

final class DataHolder {
  private String text;
  final WjtfjlHomeActivity activity;
  private String extra;
  private String tag;

  public DataHolder(WjtfjlHomeActivity activty) {
    this.activity = activty;
  }

  /**
   * @return the text
   */
  public final String getText() {
    return text;
  }

  /**
   * @param text the text to set
   */
  public final void setText(String text) {
    this.text = text;
  }

  /**
   * @return the extra
   */
  public final String getExtra() {
    return extra;
  }

  /**
   * @param extra the extra to set
   */
  public final void setExtra(String extra) {
    this.extra = extra;
  }

  /**
   * @param tag the tag to set
   */
  public final void setTag(String tag) {
    this.tag = tag;
  }

  @Override
  public final String toString() {
    return text;
  }
}
