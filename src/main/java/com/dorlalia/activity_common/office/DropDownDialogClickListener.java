/*
 * Opens a single-choice picker dialog that fills the owner's deptItem on a
 * WorkflowTransferHandler. Each click inflates a fresh searchable list layout and stores its views
 * and a new DropDownAdapter in the owner's fields. It wires a DropDownItemClickListener for picks
 * and a ContactFilterWatcherAlt for the search box. The owner's retryCount holds the index of the
 * last pick, so reopening preselects it; DropDownSaveListener then applies the pick.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.bean.ListItem;

import java.util.List;

final class DropDownDialogClickListener implements View.OnClickListener {
    final WorkflowTransferHandler owner;

    private final List<ListItem> items;

    DropDownDialogClickListener(WorkflowTransferHandler owner,
            List<ListItem> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        TextView titleView = new TextView(
                owner.activity);
        titleView.setText("对话框");
        // Views are kept on the owner rather than in locals, because the item-click and filter
        // handlers reach them through it; each open replaces the previous ones.
        owner.layoutInflater = (LayoutInflater) owner.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        owner.rootView = (RelativeLayout) owner.layoutInflater
                .inflate(
                        R.layout.new_drop_down_listview_noboader_seacher, null);
        owner.itemListView = (ListView) owner.rootView
                .findViewById(R.id.xListViewDropdownlistListView);
        owner.remarkEdit = (EditText) owner.rootView
                .findViewById(R.id.txl_ck_seacher);

        // retryCount is passed as the initially checked index and then scrolled to, so the pick
        // last recorded by DropDownItemClickListener shows when the dialog reopens.
        owner.firstAdapter = new DropDownAdapter(
                owner.activity, items, owner.retryCount);
        owner.itemListView.setSelection(owner.retryCount);

        owner.itemListView
                .setOnItemClickListener(new DropDownItemClickListener(
                        this));
        owner.itemListView.setAdapter(owner.firstAdapter);

        // Typing in the search box is handled by ContactFilterWatcherAlt, which gets the owner,
        // the activity and the adapter type by name.
        owner.remarkEdit
                .addTextChangedListener(new ContactFilterWatcherAlt(
                        owner, owner.activity, "DropDownAdapter"));

        // With no items, the list background is cleared and the search box is hidden, since there
        // is nothing to filter.
        if (owner.itemListView.getAdapter().isEmpty()) {
            owner.itemListView.setBackgroundColor(0);
            owner.remarkEdit.setVisibility(View.GONE);
        } else {
            owner.remarkEdit.setVisibility(View.VISIBLE);
            owner.itemListView
                    .setBackgroundResource(R.drawable.shape_bg_cjcx_list);
        }
        // Save copies the pick into deptButton and starts a step-3 load; Back only cancels the
        // dialog.
        new AlertDialog.Builder(
                owner.activity)
                .setTitle("选择")
                .setView(
                        owner.rootView)
                .setPositiveButton("保存", new DropDownSaveListener(this))
                .setNegativeButton("返回",
                        new DropDownCancelListener(this)).show();
    }
}
