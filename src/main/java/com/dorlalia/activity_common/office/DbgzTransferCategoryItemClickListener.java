/*
 * Row-click handler for the category dialog: it records the tapped position, keeps at most that
 * row checked, redraws the list, and copies the row's key and title into the handler's category.
 */
package com.dorlalia.activity_common.office;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

final class DbgzTransferCategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DbgzTransferCategoryClickListener host;

  DbgzTransferCategoryItemClickListener(DbgzTransferCategoryClickListener paramDbgzTransferCategoryClickListener)
  {
    this.host = paramDbgzTransferCategoryClickListener;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // secondIndex is what the opening click handler passes to the next adapter, so the choice
    // carries over when the dialog is reopened.
    this.host.host.secondIndex = paramInt;
    DropDownHolder localDropDownHolder = (DropDownHolder)paramView.getTag();
    for (int i = 0; i < this.host.host.secondAdapter.getCount(); i++)
      this.host.host.secondAdapter.getCheckedStates().put(i, Boolean.valueOf(false));
    // The toggle reads the shown state, so tapping the already checked row leaves no row checked,
    // while category still takes that row's values.
    localDropDownHolder.radioButton.toggle();
    this.host.host.secondAdapter.getCheckedStates().put(paramInt, Boolean.valueOf(localDropDownHolder.radioButton.isChecked()));
    this.host.host.secondAdapter.notifyDataSetChanged();
    String str = ((ListItem)this.host.host.secondAdapter.getItem(paramInt)).getTitle();
    String logMessage = DbgzTransferHandler.TAG + " data=" + str;
    this.host.host.category.setCode(((ListItem)this.host.host.secondAdapter.getItem(paramInt)).getKey());
    this.host.host.category.setName(((ListItem)this.host.host.secondAdapter.getItem(paramInt)).getTitle());
  }
}
