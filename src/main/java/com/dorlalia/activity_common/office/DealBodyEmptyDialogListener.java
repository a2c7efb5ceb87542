/*
 * Handles the OK button of the "no body text" alert. The button click closes the dialog by itself,
 * and this listener adds nothing more.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class DealBodyEmptyDialogListener implements
    DialogInterface.OnClickListener
{
  final DealBodyViewClickListener parent;

  DealBodyEmptyDialogListener(DealBodyViewClickListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface d, int sender)
  {

  }
}
