/*
 * Dialog button listener whose onClick does nothing; it keeps the AttachmentOpenListener passed to
 * its constructor.
 */
package com.dorlalia.activity_common.office;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener
{
	EmptyDialogListener(AttachmentOpenListener owner){
		this.owner = owner;
	}
	
	final AttachmentOpenListener owner;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
  
	}
}
