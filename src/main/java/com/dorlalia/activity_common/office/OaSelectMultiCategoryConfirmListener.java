/*
 * Confirm button of the category dialog. It copies the chosen category's name onto the category
 * button, sets the grandparent's step to 2, then creates and shows a LoadingDialog with that
 * grandparent as its second argument.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

import com.dorlalia.util.LoadingDialog;

final class OaSelectMultiCategoryConfirmListener implements DialogInterface.OnClickListener {
	final DropDownDialogOpener	owner;

	OaSelectMultiCategoryConfirmListener(final DropDownDialogOpener o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		this.owner.owner.categoryButton.setText(this.owner.owner.categoryItem.getName());
		// 通知列表更新
		this.owner.owner.step = 2;
		this.owner.owner.loadTask = new LoadingDialog(this.owner.owner.activity, this.owner.owner);
		this.owner.owner.loadTask.showLoadingDialog();
	}
}
