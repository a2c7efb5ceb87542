/*
 * Lets GetGbglYdActivity choose a target screen from a list and open it on click. onItemSelected
 * records the chosen item's key in the activity's pendingText, and onClick maps that key: "01"
 * opens GetGbglYdGzjhListActivity, "02" GetGbglYdGzjhShActivity, "03" GetGbglYdGzjhCxActivity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class GbglYdRouter
  implements View.OnClickListener, ItemSelectListener
{
  final GetGbglYdActivity owner;

  public GbglYdRouter(GetGbglYdActivity paramGetGbglYdActivity)
  {
    this.owner = paramGetGbglYdActivity;
  }

  @Override
  public final void onItemSelected(ListItem paramListItem)
  {
    this.owner.pendingText = paramListItem.getKey();
  }

  @Override
  public final void onClick(View paramView)
  {
    // Any other key does nothing; pendingText must be non-null at click time or equals throws
    // NullPointerException.
    if (this.owner.pendingText.equals("01"))
    {
      Intent localIntent1 = new Intent(this.owner.context, GetGbglYdGzjhListActivity.class);
      // The context is cast to Activity, so it must be one, and the start goes through
      // AppUtils2.openActivityOrAlert.
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent1);
    }
    else if (this.owner.pendingText.equals("02"))
    {
      Intent localIntent2 = new Intent(this.owner.context, GetGbglYdGzjhShActivity.class);
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent2);
    }
    else if (this.owner.pendingText.equals("03"))
    {
      Intent localIntent3 = new Intent(this.owner.context, GetGbglYdGzjhCxActivity.class);
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent3);
    }
  }
}
