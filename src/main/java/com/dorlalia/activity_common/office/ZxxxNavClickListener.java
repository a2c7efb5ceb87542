/*
 * Navigation listener for a menu list: selecting an item stores its key in the activity's
 * searchText, and a click opens the sent box, inbox or contacts screen for that key. The key is
 * read only at click time, so the latest selection wins.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

final class ZxxxNavClickListener implements View.OnClickListener, ItemSelectListener {
	final GetZxxxActivity activity;

	ZxxxNavClickListener(GetZxxxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(ListItem listItem) {
		// Only records the key; nothing opens until onClick.
		activity.searchText = listItem.getKey();
	}

	@Override
	public final void onClick(View v) {
		// searchText must not be null here, or equals throws; a key other than "01", "02" or "03"
		// does nothing.
		if (activity.searchText.equals("01")) {// 发信箱
			Intent intent = new Intent(activity.context, GetSendMessageListActivity.class);
			AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
		} else if (activity.searchText.equals("02")) {// 收信箱
			// Only this branch finishes the current activity after opening the new one, so
			// pressing back in the inbox does not return here; the other two leave it open.
			Intent intent = new Intent(activity.context, GetZxxxReceiveMessageListActivity.class);
			AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
			((Activity) activity.context).finish();
		} else if (activity.searchText.equals("03")) {// 通讯录
			Intent intent = new Intent(activity.context, GetZxxxInterMemberListActivity.class);
			AppUtils2.openActivityOrAlert((Activity) activity.context, intent);
		}
	}
}
