/*
 * Parcelable factory for ChatMsgEntity that rebuilds one entity from a Parcel and allocates typed
 * arrays for unparceled lists.
 */
package com.dorlalia.activity_common.oa.chat_session;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatMsgEntityCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return new ChatMsgEntity(source);
	}

	@Override
	public Object[] newArray(int size) {
		return new ChatMsgEntity[size];
	}
}
