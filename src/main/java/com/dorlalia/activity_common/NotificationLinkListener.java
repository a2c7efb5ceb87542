/*
 * Click handler for a link in a notification. Targets starting with http:, https:, tel: or geo:
 * open through a VIEW intent. Any other target starts the class named by the activity's
 * packageName and className. In either case the details activity then finishes.
 */
package com.dorlalia.activity_common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 处理连接的类 - 处理通知中的超链接
 */
final class NotificationLinkListener implements View.OnClickListener {
	final NotificationDetailsActivity activity;
	private final String target;

	NotificationLinkListener(NotificationDetailsActivity activity, String target) {
		this.activity = activity;
		this.target = target;
	}

	public final void onClick(View v) {
		Intent intent;
		// 根据链接地址判断跳转方式
		if (target != null && target.length() > 0
				&& (target.startsWith("http:") || target.startsWith("https:")
						|| target.startsWith("tel:") || target.startsWith("geo:"))) {
			intent = new Intent("android.intent.action.VIEW", Uri.parse(target));
		} else {
			intent = new Intent().setClassName(activity.packageName, activity.className);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		activity.startActivity(intent);
		activity.finish();
	}
}
