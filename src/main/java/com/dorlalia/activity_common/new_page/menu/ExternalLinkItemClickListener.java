/*
 * Handles a tap on an ExternalLinkMenu grid cell. It stores the tapped entry's itemId in the
 * owner, then, unless that id is menu_tea_id_fh, creates a LoadingDialog bound to the owner's
 * callback and shows it.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.util.LoadingDialog;

import java.util.HashMap;

final class ExternalLinkItemClickListener
    implements AdapterView.OnItemClickListener
{
  ExternalLinkItemClickListener(ExternalLinkMenu paramLinkMenu)
  {
    this.owner = paramLinkMenu;
  }

  private final ExternalLinkMenu owner;

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Adapter items are the HashMaps that ExternalLinkMenu put into its SimpleAdapter.
    HashMap<?, ?> localHashMap = (HashMap<?, ?>)paramAdapterView.getItemAtPosition(paramInt);
    // Set before the dialog starts, because the owner's getResult and onComplete both branch on
    // this id.
    this.owner.selectedId = ((String)localHashMap.get("itemId"));
    if ("menu_tea_id_fh".equals(this.owner.selectedId))
      return;
    this.owner.linkHelper = new LoadingDialog(this.owner.context, this.owner.listener);
    this.owner.linkHelper.showLoadingDialog();
  }
}
