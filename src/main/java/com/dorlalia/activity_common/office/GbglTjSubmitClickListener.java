/*
 * Handles the submit button on the yearly plan submission screen by walking the owner's month grid
 * and building a '#'-separated list of checked row positions.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.CheckBox;

import com.dorlalia.activity_common.R;

final class GbglTjSubmitClickListener
  implements View.OnClickListener
{
  final GetGbglTjNdGzjhActivity owner;

  GbglTjSubmitClickListener(GetGbglTjNdGzjhActivity paramGetGbglTjNdGzjhActivity)
  {
    this.owner = paramGetGbglTjNdGzjhActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str = GetGbglTjNdGzjhActivity.logTag;
    String localTag = paramView.getTag() + "";
    StringBuffer localStringBuffer = new StringBuffer();
    // Only a tag exactly equal to "bt_ti" after trimming acts; concatenating with "" turns a null
    // tag into "null" instead of throwing.
    if (localTag.trim().equals("bt_ti"))
    {
      // Collects the 1-based positions of the checked rows, separated by '#'
      for (int i = 0; i < this.owner.monthGrid.getChildCount(); i++)
      {
        // Each grid child must hold a CheckBox with id list_checkbox_cb; for example, checked rows
        // at indexes 0 and 2 produce "1#3#".
        if (((CheckBox)this.owner.monthGrid.getChildAt(i).findViewById(R.id.list_checkbox_cb)).isChecked())
          localStringBuffer.append(i + 1).append("#");
      }
      String str2 = GetGbglTjNdGzjhActivity.logTag;
      localStringBuffer.toString();
      return;
    }
  }
}
