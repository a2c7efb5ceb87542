/*
 * Opens a single-choice picker dialog that fills the owner's categoryItem on a
 * WorkflowTransferHandler. Each click inflates a fresh searchable list layout into footerView and
 * extraListView and builds a new secondAdapter. It wires a SecondDropDownItemClickListener for
 * picks and a ContactFilterWatcher for the search box. The owner's selectedCount holds the index
 * of the last pick, so reopening preselects it; SecondDropDownSaveListener then applies the pick.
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

final class SecondDropDownDialogClickListener implements View.OnClickListener {
    final WorkflowTransferHandler owner;

    private final List<ListItem> items;

    SecondDropDownDialogClickListener(WorkflowTransferHandler owner,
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
        // handlers reach them through it. remarkEdit is shared with the other picker, so each open
        // takes it over.
        owner.layoutInflater = (LayoutInflater) owner.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        owner.footerView = (RelativeLayout) owner.layoutInflater
                .inflate(
                        R.layout.new_drop_down_listview_noboader_seacher,
                        null);
        owner.extraListView = (ListView) owner.footerView
                .findViewById(R.id.xListViewDropdownlistListView);
        owner.remarkEdit = (EditText) owner.footerView
                .findViewById(R.id.txl_ck_seacher);

        // selectedCount is passed as the initially checked index and then scrolled to, so the pick
        // last recorded by SecondDropDownItemClickListener shows on reopen.
        owner.secondAdapter = new DropDownAdapter(
                owner.activity, items, owner.selectedCount);
        owner.extraListView.setSelection(owner.selectedCount);
        owner.extraListView
                .setOnItemClickListener(new SecondDropDownItemClickListener(
                        this));
        owner.extraListView.setAdapter(owner.secondAdapter);

        // Typing in the search box is handled by ContactFilterWatcher, which gets the owner, the
        // activity and the adapter type by name.
        owner.remarkEdit
                .addTextChangedListener(new ContactFilterWatcher(
                        owner, owner.activity, "DropDownAdapter"));

        // With no items, the list background is cleared and the search box is hidden, since there
        // is nothing to filter.
        if (owner.extraListView.getAdapter().isEmpty()) {
            owner.extraListView.setBackgroundColor(0);
            owner.remarkEdit.setVisibility(View.GONE);
        } else {
            owner.remarkEdit.setVisibility(View.VISIBLE);
            owner.extraListView
                    .setBackgroundResource(R.drawable.shape_bg_cjcx_list);
        }
        // Save copies the pick into categoryButton and starts a step-2 load; Back only cancels the
        // dialog.
        new AlertDialog.Builder(
                owner.activity)
                .setTitle("选择")
                .setView(owner.footerView)
                .setPositiveButton("保存", new SecondDropDownSaveListener(this))
                .setNegativeButton("返回",
                        new SecondDropDownCancelListener(this)).show();
    }
}
