/*
 * Opens a mail composer addressed to the stored address by starting an ACTION_SENDTO intent with a
 * mailto: URI.
 */
package com.dorlalia.activity_common.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 点击电子邮箱：给该地址写邮件
 */
public final class EmailClickListener implements View.OnClickListener {
	private String address;
	private Context context;

	public EmailClickListener(String address, Context context) {
		this.address = address;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		// The address is appended as is; with no mail app installed startActivity throws
		// ActivityNotFoundException.
		context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
	}
}
