/*
 * Reruns the query through startQuery when a picker selection is confirmed; a cancelled selection
 * does nothing.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class QueryPickerCallback implements SelectionCallback {
  final WjtfjlActivityQuery query;

  QueryPickerCallback(WjtfjlActivityQuery query) {
    this.query = query;
  }

  @Override
  public final void onSelectionChanged(Object source, boolean isCancelled) {
    if (!isCancelled) {
      query.startQuery();
    }
  }
}
