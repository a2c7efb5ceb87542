/*
 * Rebuilds ZhengxuanBean objects from a Parcel through its package-private Parcel constructor and
 * makes ZhengxuanBean arrays for the framework.
 */
package com.dorlalia.activity_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ZhengxuanBeanCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return new ZhengxuanBean(source);
	}

	@Override
	public Object[] newArray(int size) {
		return new ZhengxuanBean[size];
	}
}
