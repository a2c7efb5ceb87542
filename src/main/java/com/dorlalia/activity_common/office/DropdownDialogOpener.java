/*
 * Builds and shows, on click, a dialog for picking one entry from the list given at construction.
 * It inflates a layout holding a list and a search box, stores those views and a new
 * DropDownAdapter on the owning transfer handler, and wires up selection, search, save and cancel
 * listeners. The listeners reach that handler through this opener's owner field, so its fields
 * must be set here before any of them runs.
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

final class DropdownDialogOpener implements View.OnClickListener {
	final DbgzTransferHandler owner;
	private final List items;

	DropdownDialogOpener(DbgzTransferHandler dbgztransferhandler, List list) {
		owner = dbgztransferhandler;
		items = list;
	}

	public final void onClick(View view) {
		GetDbgzDealActivity activity = owner.activity;
		(new TextView(activity)).setText("对话框");
		owner.layoutInflater = (LayoutInflater) owner.activity
				.getSystemService("layout_inflater");
		owner.contentView = (RelativeLayout) owner.layoutInflater
				.inflate(R.layout.new_drop_down_listview_noboader_seacher, null);
		owner.firstListView = (ListView) owner.contentView
				.findViewById(R.id.xListViewDropdownlistListView);
		owner.unusedSearchInput = (EditText) owner.contentView
				.findViewById(R.id.txl_ck_seacher);
		DbgzTransferHandler dbgztransferhandler = owner;
		GetDbgzDealActivity getdbgzdealactivity = owner.activity;
		List list = items;
		int i = owner.firstIndex;
		// The owner's firstIndex is rewritten by DropdownSelectListener on each pick, so reopening
		// the dialog passes the last picked row to the new adapter.
		dbgztransferhandler.firstAdapter = new DropDownAdapter(
				getdbgzdealactivity, list, i);
		owner.firstListView.setSelection(owner.firstIndex);
		// The listener is handed this opener rather than the handler, so it reaches shared state
		// through owner.owner.
		owner.firstListView.setOnItemClickListener(new DropdownSelectListener(this));
		owner.firstListView.setAdapter(owner.firstAdapter);
		EditText edittext = owner.unusedSearchInput;
		DbgzTransferHandler dbgztransferhandler1 = owner;
		GetDbgzDealActivity getdbgzdealactivity1 = owner.activity;
		ListView listview = owner.firstListView;
		DropDownAdapter dropdownadapter = owner.firstAdapter;
		// The watcher receives the handler, the activity and a tag string, and filters through the
		// handler's fields.
		edittext
				.addTextChangedListener(new SearchTextWatcherSecond(dbgztransferhandler1,
						getdbgzdealactivity1, "DropDownAdapter"));
		// With an empty list the background colour is 0, which is transparent, and the search box
		// is hidden. Otherwise the search box is shown and the list gets its drawable background.
		if (owner.firstListView.getAdapter().isEmpty()) {
			owner.firstListView.setBackgroundColor(0);
			owner.unusedSearchInput.setVisibility(View.GONE);
		} else {
			owner.unusedSearchInput.setVisibility(View.VISIBLE);
			owner.firstListView.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
		}
		// The save and cancel listeners are built with this opener too, so they see the same
		// adapter and selection state.
		activity = owner.activity;
		(new android.app.AlertDialog.Builder(activity)).setTitle("选择")
				.setView(owner.contentView).setPositiveButton(
						"\u4FDD\u5B58", new DropdownSaveListener(this))
				.setNegativeButton("\u8FD4\u56DE", new DropdownCancelListener(this))
				.show();
	}
}
