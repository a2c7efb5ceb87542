/*
 * Shows a dialog with a multi-line text field for a handling note each time a view is clicked.
 * Save passes the text on through SaveStatusListener, and return cancels the dialog.
 */
package com.dorlalia.activity_common.wsbx;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.R;

public final class RepairStatusDialog implements View.OnClickListener {

	private AlertDialog dialog;
	private View view;
	private LayoutInflater inflater;
	GetDcljlDetailActivity activity;
	EditText input;

	public RepairStatusDialog(Activity activity) {
		// The cast means the host must be a GetDcljlDetailActivity; the listeners reach that
		// activity and the input through these fields.
		this.activity = (GetDcljlDetailActivity) activity;
		inflater = LayoutInflater.from(this.activity);
		view = inflater.inflate(R.layout.wsbx_setwsbx, null);

		input = (EditText) view.findViewById(R.id.wsbx_setwsbx_wxqk);
		input.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		input.setGravity(Gravity.TOP);
		input.setSingleLine(false);

		// 设置自动换行
		input.setHorizontallyScrolling(false);
		input.setHint("请录入处理情况...");

	}

	@Override
	public final void onClick(View v) {
		// The dialog is built once and reused, so text typed earlier stays in the field on later
		// clicks.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(activity).setTitle("处理情况")
					.setView(view)
					.setPositiveButton("保存", new SaveStatusListener(this))
					.setNegativeButton("返回", new CancelStatusListener(this))
					.create();
		}
		dialog.show();
	}
}
