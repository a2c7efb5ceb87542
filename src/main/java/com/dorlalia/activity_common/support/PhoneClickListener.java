/*
 * Places a call to the stored number on click by starting an ACTION_CALL intent with a tel: URI.
 */
package com.dorlalia.activity_common.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 点击电话号码：拨打该号码
 */
public final class PhoneClickListener implements View.OnClickListener {
	private String phoneNumber;
	private Context context;

	public PhoneClickListener(String phoneNumber, Context context) {
		this.phoneNumber = phoneNumber;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		// ACTION_CALL dials without the dialer's confirmation and needs the CALL_PHONE permission,
		// otherwise startActivity throws SecurityException.
		context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
	}
}
