/*
 * Refills a table whenever watched text changes. After each edit it removes every view from the
 * table and calls the refresh callback. The before-change and on-change hooks do nothing.
 */
package com.dorlalia.activity_common.new_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TableLayout;

import com.dorlalia.activity_common.listener.RefreshCallback;

public final class FilterWatcher implements TextWatcher {
    private static String logTag = "MyTextWatch";
    private Context context;
    private RefreshCallback filterCallback;
    private TableLayout table;

    public FilterWatcher(Context context, TableLayout tableLayout, RefreshCallback callback) {
        this.context = context;
        this.table = tableLayout;
        this.filterCallback = callback;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {

        // The table is cleared before the callback runs, so whatever the callback adds lands in an
        // empty table.
        table.removeAllViews();

        RefreshCallback callback = this.filterCallback;
        s.toString();
        callback.onRefresh();
    }

}
