/*
 * Drives the detail lookup on WjtfjlActivityQuery: a list selection stores the chosen item's key
 * in detailKey, and a click switches the query to "queryDetail" mode and shows a new loading
 * dialog.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class QueryItemListener implements View.OnClickListener, ItemSelectListener {
  final WjtfjlActivityQuery query;

  public QueryItemListener(WjtfjlActivityQuery query) {
    this.query = query;
  }

  @Override
  public final void onItemSelected(ListItem current) {
    query.detailKey = current.getKey();
  }

  @Override
  public final void onClick(View v) {
    // The click uses whatever detailKey the last selection stored; if no item was selected first,
    // the earlier value stays in place.
    query.mode = "queryDetail";
    query.loader = new LoadingDialog(query, query);
    query.loader.showLoadingDialog();
  }
}
