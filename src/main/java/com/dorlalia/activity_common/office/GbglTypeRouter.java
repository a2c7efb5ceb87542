/*
 * Lets GetGbglActivity choose a target screen from a list and open it on click. onItemSelected
 * records the chosen item's key in the activity's data field, and onClick maps that key: "01"
 * opens GetGbglNdActivity, "02" GetGbglYdActivity, "03" GetGbglZdActivity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class GbglTypeRouter
  implements View.OnClickListener, ItemSelectListener
{
  final GetGbglActivity owner;

  public GbglTypeRouter(GetGbglActivity paramGetGbglActivity)
  {
    this.owner = paramGetGbglActivity;
  }

  @Override
  public final void onItemSelected(ListItem paramListItem)
  {
    this.owner.data = paramListItem.getKey();
  }

  @Override
  public final void onClick(View paramView)
  {
    // Any other key does nothing; data must be non-null when clicked or equals throws
    // NullPointerException.
    if (this.owner.data.equals("01"))
    {
      Intent localIntent1 = new Intent(this.owner.context, GetGbglNdActivity.class);
      // The context is cast to Activity, so it must be one, and the start goes through
      // AppUtils2.openActivityOrAlert.
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent1);
    }
    else if (this.owner.data.equals("02"))
    {
      Intent localIntent2 = new Intent(this.owner.context, GetGbglYdActivity.class);
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent2);
    }
    else if (this.owner.data.equals("03"))
    {
      Intent localIntent3 = new Intent(this.owner.context, GetGbglZdActivity.class);
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent3);
    }
  }
}
