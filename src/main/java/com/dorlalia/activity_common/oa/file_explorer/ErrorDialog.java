/*
 * Shows a cancelable alert with the given title and message, plus one neutral button that only
 * closes it.
 */
package com.dorlalia.activity_common.oa.file_explorer;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialog
{
  public static void showAlert(Context paramContext, String paramString1, String paramString2)
  {
    new AlertDialog.Builder(paramContext).setMessage(paramString2).setTitle(paramString1).setCancelable(true).setNeutralButton(17039370, new EmptyClickListener()).show();
  }
}
