/*
 * Checks the school name and server address typed on the add-school screen and, when both are
 * non-empty, builds a SchoolInfo and asks the activity's dbHelper to insert it. Every outcome is
 * reported in a non-cancelable AlertDialog. An empty field shows an input-error message and moves
 * focus back to that field. After an insert attempt, insertServiceIfAbsent's result code chooses
 * the dialog: 1 warns that the school already exists and 2 confirms it was saved.
 */
package com.dorlalia.activity_common;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dorlalia.model.SchoolInfo;

final class AddSchoolClickListener implements View.OnClickListener {

	private final AddSchoolInfoActivity activity;
	
	AddSchoolClickListener (final AddSchoolInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		TextView addserverschoolnameTxt = (TextView) activity
                .findViewById(R.id.addserverschoolnameTxt);
		TextView addserversserverpathTxt = (TextView) activity
                .findViewById(R.id.addserversserverpathTxt);
        String rsxxmc = addserverschoolnameTxt.getText().toString();
        String rsxxdz = addserversserverpathTxt.getText().toString();
        // Only an exactly empty string fails here, so text made of spaces passes. The name is
        // checked before the address, so when both are empty only the name error appears.
        if ("".equals(rsxxmc)) {
            AlertDialog.Builder b = new AlertDialog.Builder(
                    activity);
            b.setTitle("输入错误").setMessage("学校名称不能为空！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new NoOpDialogListener(AddSchoolClickListener.this)).show();
            // Focus returns to the empty field so the user can type straight away after dismissing
            // the dialog.
            addserverschoolnameTxt.requestFocus();
        } else if ("".equals(rsxxdz)) {
            AlertDialog.Builder b = new AlertDialog.Builder(
                    activity);
            b.setTitle("输入错误").setMessage("服务器地址不能为空！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new AddSchoolNoOpDialogListener(AddSchoolClickListener.this)).show();
            addserversserverpathTxt.requestFocus();
        } else {
			SchoolInfo info = new SchoolInfo();
        	info.setSchoolName(rsxxmc);
        	info.setServiceAddress(rsxxdz);
        	// Only codes 1 and 2 are handled below; any other result shows no dialog at all.
        	int result = activity.dbHelper.insertServiceIfAbsent(info);
        	if(result==1){
                AlertDialog.Builder b = new AlertDialog.Builder(
                        activity);
                b.setTitle("输入错误").setMessage("该学校系统中已存在！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new ProfileDialogNoticeListener(AddSchoolClickListener.this)).show();
        	}else if(result==2){
                AlertDialog.Builder b = new AlertDialog.Builder(
                        activity);
                b.setTitle("保存成功").setMessage("添加成功！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogNoticeListener(AddSchoolClickListener.this)).show();
        	}
        }

	}

}
