/*
 * Flips the checkbox inside the tapped row of GetGbglTjNdGzjhActivity's monthGrid, so repeated
 * taps alternate a row between selected and not selected.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.dorlalia.activity_common.R;

import java.util.HashMap;

final class GbglTjItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GetGbglTjNdGzjhActivity owner;

  GbglTjItemClickListener(GetGbglTjNdGzjhActivity paramGetGbglTjNdGzjhActivity)
  {
    this.owner = paramGetGbglTjNdGzjhActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ((HashMap)paramAdapterView.getItemAtPosition(paramInt)).get("itemId");
    String str = GetGbglTjNdGzjhActivity.logTag;
    // Toggles the checkbox of the tapped row
    CheckBox localCheckBox = (CheckBox)this.owner.monthGrid.getChildAt(paramInt).findViewById(R.id.list_checkbox_cb);
    // The new state depends only on the checkbox's current state; nothing else records the
    // selection here.
    if (localCheckBox.isChecked())
      localCheckBox.setChecked(false);
    else
      localCheckBox.setChecked(true);
  }
}
