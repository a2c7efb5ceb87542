/*
 * Lets GetGbglNdActivity choose a target screen from a list and open it on click. onItemSelected
 * records the chosen item's key in the activity's filterText, and onClick maps that key to a
 * screen: "01" to GetGbglNdGzjhListActivity, "02" to GetGbglNdGzjhShActivity, "03" to
 * GetGbglNdGzjhCxActivity.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class GbglNdRouter
  implements View.OnClickListener, ItemSelectListener
{
  final GetGbglNdActivity owner;

  public GbglNdRouter(GetGbglNdActivity paramGetGbglNdActivity)
  {
    this.owner = paramGetGbglNdActivity;
  }

  @Override
  public final void onItemSelected(ListItem paramListItem)
  {
    this.owner.filterText = paramListItem.getKey();
  }

  @Override
  public final void onClick(View paramView)
  {
    // Any other key does nothing; filterText must be non-null at click time or equals throws
    // NullPointerException.
    if (this.owner.filterText.equals("01"))
    {
      Intent localIntent1 = new Intent(this.owner.context, GetGbglNdGzjhListActivity.class);
      // The activity's context must be an Activity for this cast, and the start goes through
      // AppUtils2.openActivityOrAlert.
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent1);
    }
    else if (this.owner.filterText.equals("02"))
    {
      Intent localIntent2 = new Intent(this.owner.context, GetGbglNdGzjhShActivity.class);
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent2);
    }
    else if (this.owner.filterText.equals("03"))
    {
      Intent localIntent3 = new Intent(this.owner.context, GetGbglNdGzjhCxActivity.class);
      AppUtils2.openActivityOrAlert((Activity)this.owner.context, localIntent3);
    }
  }
}
