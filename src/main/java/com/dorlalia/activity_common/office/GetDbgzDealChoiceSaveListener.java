/*
 * Copies the checked radio button's tag into the owner's target edit field when the dialog button
 * is pressed. Nothing changes when no button is checked or the trimmed tag is empty.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;
import android.widget.RadioButton;

import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;

final class GetDbgzDealChoiceSaveListener implements DialogInterface.OnClickListener {
	GetDbgzDealChoiceSaveListener(GetDbgzDealChoiceClickListener owner){
		this.owner = owner;
	}
	
	final GetDbgzDealChoiceClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int radioButtonId = owner.activity.radioGroup.getCheckedRadioButtonId();
		// Android gives -1 when no radio button in the group is checked.
		if(radioButtonId != -1){
			String selectText = "";
			RadioButton rb = (RadioButton) owner.activity.rootView.findViewById(radioButtonId);
			String tag = rb.getTag().toString().trim();
			// An empty tag leaves whatever text the target field already holds.
			if(!"".equals(tag)){
				owner.targetEdit.setText(tag);
			}
		}
	}
}
