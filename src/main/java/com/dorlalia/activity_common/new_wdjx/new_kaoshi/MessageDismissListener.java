/*
 * Button handler for the single-pick error dialog in KaoshengMingceActivityNew; its empty onClick
 * means a press just closes the dialog.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.content.DialogInterface;

final class MessageDismissListener implements DialogInterface.OnClickListener{
	final KaoshengMingceActivityNew activity;
	
	MessageDismissListener (KaoshengMingceActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
	
}
