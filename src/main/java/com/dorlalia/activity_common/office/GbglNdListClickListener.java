/*
 * Routes button clicks on the yearly plan list screen to one of two follow-up activities, picking
 * the target by the clicked view's tag and passing the owner's keyword along. Item selection
 * events are accepted but have no effect.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class GbglNdListClickListener
  implements View.OnClickListener, ItemSelectListener
{
  final GetGbglNdGzjhListActivity owner;

  public GbglNdListClickListener(GetGbglNdGzjhListActivity paramGetGbglNdGzjhListActivity)
  {
    this.owner = paramGetGbglNdGzjhListActivity;
  }

  /**
   * Empty on purpose of the interface contract; clicks, not item selections, drive navigation
   * here.
   */
  @Override
  public final void onItemSelected(ListItem paramListItem)
  {
  }

  @Override
  public final void onClick(View paramView)
  {
    // Matching is by prefix after trimming, so a tag such as "bt_tj2" also counts; a view with no
    // tag throws NullPointerException here, and tags matching neither prefix do nothing.
    if (paramView.getTag().toString().trim().startsWith("bt_tj"))
    {
      Intent localIntent2 = new Intent(this.owner, GetGbglTjNdGzjhActivity.class);
      // Both branches put the owner's keyword under the "data" extra, so the target activity reads
      // the same key.
      localIntent2.putExtra("data", this.owner.keyword);
      AppUtils2.openActivityOrAlert(this.owner, localIntent2);
    }
    else if (paramView.getTag().toString().trim().startsWith("bt_ck"))
    {
      Intent localIntent1 = new Intent(this.owner, GetGbglNdGzjhMxListActivity.class);
      localIntent1.putExtra("data", this.owner.keyword);
      AppUtils2.openActivityOrAlert(this.owner, localIntent1);
    }
  }
}
