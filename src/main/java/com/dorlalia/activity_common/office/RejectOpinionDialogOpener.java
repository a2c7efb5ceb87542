/*
 * Shows a dialog in which the user types the reason for sending a work item back. The constructor
 * inflates the input view once and fills it with the activity's current extra id. The AlertDialog
 * is built on the first click and reused afterwards, so typed text survives between openings. Save
 * goes to RejectOpinionConfirmListener and back goes to RejectOpinionCancelListener; both reach
 * the activity and the input through this object's package-visible fields.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.R;

/**
 * 此类负责处理被拒绝的理由
 * 
 */
public final class RejectOpinionDialogOpener implements View.OnClickListener {

	GetZbgzDealActivity	activity;

	private View		view;

	private LayoutInflater inflater;

	public RejectOpinionDialogOpener(final Activity activity) {
		// The cast needs the activity to be a GetZbgzDealActivity; any other Activity throws
		// ClassCastException here.
		this.activity = (GetZbgzDealActivity) activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.view = this.inflater.inflate(R.layout.oa_dbgz_yj, null);
		this.input = (EditText) this.view.findViewById(R.id.oa_dbgz_yj);
		this.input.setText(this.activity.getExtraId());
		this.input.setInputType(131072);
		this.input.setGravity(Gravity.TOP);
		this.input.setText(this.activity.getExtraId());
		// Together with top gravity, lets the opinion wrap across several lines starting at the
		// top of the box, instead of scrolling sideways.
		this.input.setSingleLine(false);
		this.input.setHorizontallyScrolling(false);

		this.input.setHint("请录入您对该工作的退回意见...");
	}

	EditText		input;
	private AlertDialog	dialog;

	@Override
	public final void onClick(final View v) {
		// 拒绝意见框
		if (this.dialog == null) {
			// Built only once, because the same inflated view cannot be given to a second dialog
			// while it is still attached to the first.
			this.dialog = new AlertDialog.Builder(this.activity).setTitle("退回意见").setView(this.view).setPositiveButton("保存", new RejectOpinionConfirmListener(this))
					.setNegativeButton("返回", new RejectOpinionCancelListener(this)).create();
		}
		this.dialog.show();
	}

}
