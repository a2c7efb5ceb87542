/*
 * Opens a dialog for entering a comment on GetDbgzDealActivity. The constructor inflates the input
 * view once and prefills it with the activity's current comment from getYj. The dialog is built on
 * the first click and reused after that, so text typed but cancelled stays in the box. Saving is
 * done by SaveCommentListener, which reads the package-visible activity and input fields.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.R;

/**
 * Shows the dialog for entering a comment.
 */
public final class CommentDialogClickListener implements View.OnClickListener {
	
	/** The activity. */
	GetDbgzDealActivity activity;
	
	/** The input. */
	EditText input;
	
	/** The view. */
	private View view;
	
	/** The inflater. */
	private LayoutInflater inflater;
	
	/** The dialog. */
	private AlertDialog dialog;

	/**
	 * Instantiates a new comment dialog click listener.
	 *
	 * @param a the activity
	 */
	public CommentDialogClickListener(Activity a) {
		// The cast throws ClassCastException if any other activity is passed in.
		activity = (GetDbgzDealActivity) a;
		inflater = LayoutInflater.from(activity);
		view = inflater.inflate(R.layout.oa_dbgz_yj, null);
		input = (EditText) view.findViewById(R.id.oa_dbgz_yj);
		input.setText(activity.getYj());
		// setInputType replaces all input flags with only the multi-line flag;
		// setSingleLine(false) and no horizontal scrolling then let the text wrap.
		input.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		input.setGravity(Gravity.TOP);
		input.setText(activity.getYj());
		input.setSingleLine(false);
		input.setHorizontallyScrolling(false);
		input.setHint("请录入您对该工作的意见和建议...");
	}

	@Override
	public void onClick(View view) {
		// The single inflated view can belong to only one dialog, so the dialog is created once
		// and shown again on later clicks.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(activity)
					.setTitle("意见")
					.setView(this.view)
					.setPositiveButton("保存",
							new SaveCommentListener(
									CommentDialogClickListener.this))
					.setNegativeButton("返回",
							new CancelCommentListener(
									CommentDialogClickListener.this)).create();
		}
		dialog.show();
	}
}
