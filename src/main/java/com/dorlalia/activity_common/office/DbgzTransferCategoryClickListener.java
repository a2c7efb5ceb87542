/*
 * Click handler that opens the category selection dialog: each click inflates a fresh dropdown
 * layout, stores its list, search box and adapter on the shared handler, and shows them in a
 * dialog with save and back buttons.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.DropDownAdapter;

import java.util.List;

final class DbgzTransferCategoryClickListener
  implements View.OnClickListener
{
  final DbgzTransferHandler host;
  /**
   * Rows shown in the dialog, passed in at construction and reused on every click.
   */
  private final List items;

  DbgzTransferCategoryClickListener(DbgzTransferHandler paramDbgzTransferHandler, List paramList)
  {
    this.host = paramDbgzTransferHandler;
    this.items = paramList;
  }

  public final void onClick(View paramView)
  {
    new TextView(this.host.activity).setText("对话框");
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.host.layoutInflater = (LayoutInflater)this.host.activity.getSystemService("layout_inflater");
    // These handler fields are overwritten on each click, so they always point at the views of the
    // most recently opened dialog.
    this.host.spareView = ((RelativeLayout)this.host.layoutInflater.inflate(R.layout.new_drop_down_listview_noboader_seacher, null));
    this.host.secondListView = ((ListView)this.host.spareView.findViewById(R.id.xListViewDropdownlistListView));
    this.host.unusedSearchInput = ((EditText)this.host.spareView.findViewById(R.id.txl_ck_seacher));
    // secondIndex, the position last tapped, is passed to the adapter and to setSelection, and the
    // item-click handler updates it.
    this.host.secondAdapter = new DropDownAdapter(this.host.activity, this.items, this.host.secondIndex);
    this.host.secondListView.setSelection(this.host.secondIndex);
    this.host.secondListView.setOnItemClickListener(new DbgzTransferCategoryItemClickListener(this));
    this.host.secondListView.setAdapter(this.host.secondAdapter);
    EditText localEditText = this.host.unusedSearchInput;
    DbgzTransferHandler localDbgzTransferHandler = this.host;
    GetDbgzDealActivity localGetDbgzDealActivity = this.host.activity;
    ListView localListView = this.host.secondListView;
    DropDownAdapter localDropDownAdapter = this.host.secondAdapter;
    // A watcher is added on each click, but each click also inflates a new search box, so watchers
    // do not pile up on one view.
    localEditText.addTextChangedListener(new SearchTextWatcher(localDbgzTransferHandler, localGetDbgzDealActivity, "DropDownAdapter"));
    // With no rows the list turns transparent and the search box is hidden; otherwise the box is
    // shown and the list gets the shape_bg_cjcx_list background.
    if (this.host.secondListView.getAdapter().isEmpty())
    {
      this.host.secondListView.setBackgroundColor(0);
      this.host.unusedSearchInput.setVisibility(View.GONE);
    }
    else
    {
      this.host.unusedSearchInput.setVisibility(View.VISIBLE);
      this.host.secondListView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
    }
    new AlertDialog.Builder(this.host.activity).setTitle("选择").setView(this.host.spareView).setPositiveButton("保存", new DbgzTransferCategoryConfirmListener(this)).setNegativeButton("返回", new DbgzTransferCategoryCancelListener(this)).show();
  }
}
