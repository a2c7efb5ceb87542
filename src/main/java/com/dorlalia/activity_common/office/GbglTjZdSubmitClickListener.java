/*
 * Click handler for the submit button on the supporting plan screen; it reads the clicked view's
 * tag and reacts only to the submit tag.
 */
package com.dorlalia.activity_common.office;

import android.view.View;

final class GbglTjZdSubmitClickListener
  implements View.OnClickListener
{
  final GetGbglTjZdGzjhActivity owner;

  GbglTjZdSubmitClickListener(GetGbglTjZdGzjhActivity paramGetGbglTjZdGzjhActivity)
  {
    this.owner = paramGetGbglTjZdGzjhActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str = GetGbglTjZdGzjhActivity.logTag;
    // Concatenating with "" turns a null tag into "null", so trim below never sees null.
    String localTag = paramView.getTag() + "";
    StringBuffer localStringBuffer = new StringBuffer();
    if (localTag.trim().equals("bt_ti"))
    {
      String str2 = GetGbglTjZdGzjhActivity.logTag;
      localStringBuffer.toString();
    }
  }
}
