/*
 * Builds a multi-line opinion editor once, prefilled from the activity's current opinion, and on
 * click shows it in an alert dialog with save and back buttons. The dialog is created on the first
 * click and reused afterward, so the same view and any typed text persist between shows.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorlalia.activity_common.R;

public final class ReturnOpinionDialogClickListener implements View.OnClickListener {
    GetDbgzDealActivity activity;
    private AlertDialog dialog;
    private LayoutInflater inflater;
    private View view;
    EditText editText;

    public ReturnOpinionDialogClickListener(Activity act) {
        // The passed activity must be a GetDbgzDealActivity, or this cast throws
        // ClassCastException.
        activity = (GetDbgzDealActivity) act;
        inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.oa_dbgz_yj, null);
        editText = (EditText) view.findViewById(R.id.oa_dbgz_yj);
        editText.setText(activity.getOpinion());
        editText.setInputType(131072);
        editText.setGravity(Gravity.TOP);
        editText.setText(activity.getOpinion());
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);
        editText.setHint("请录入您对该工作的退回意见...");
    }

    @Override
    public final void onClick(View view) {
        if (dialog == null) {
            // Both button listeners are handed this object.
            dialog = new AlertDialog.Builder(activity).setTitle("退回意见").setView(this.view).setPositiveButton(
                "保存", new ReturnOpinionSaveListener(this)).setNegativeButton("返回", new ReturnOpinionCancelListener(this))
                .create();
        }

        dialog.show();
    }
}
