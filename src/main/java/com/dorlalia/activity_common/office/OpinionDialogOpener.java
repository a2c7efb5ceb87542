/*
 * Click handler that opens a dialog for editing the activity's opinion text. The constructor
 * inflates the layout once and fills its EditText with the current opinion as a multi-line,
 * wrapping field. onClick builds the AlertDialog on first use and reuses it afterwards. Because
 * the same view is reused, unsaved text stays in the field between openings.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.R;

public final class OpinionDialogOpener implements View.OnClickListener {
	GetZbgzDealActivity activity;
	private LayoutInflater inflater;
	private View view;
	private AlertDialog dialog;
	EditText input;

	public OpinionDialogOpener(Activity activity1) {
		// The cast requires the passed Activity to be a GetZbgzDealActivity.
		activity = (GetZbgzDealActivity) activity1;
		inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.oa_dbgz_yj, null);
		input = (EditText) view.findViewById(R.id.oa_dbgz_yj);
		input.setText(activity.getOpinion());
		input.setInputType(0x20000);
		input.setGravity(48);
		input.setText(activity.getOpinion());
		input.setSingleLine(false);
		input.setHorizontallyScrolling(false);
		input.setHint("请录入您对该工作的意见和建议...");
	}

	public final void onClick(View view1) {
		if (dialog == null)
			dialog = (new android.app.AlertDialog.Builder(activity)).setTitle("意见")
					.setView(view).setPositiveButton(
							"\u4FDD\u5B58", new OpinionSaveListener(this))
					.setNegativeButton("\u8FD4\u56DE", new OpinionCancelListener(this))
					.create();
		dialog.show();
	}
}
