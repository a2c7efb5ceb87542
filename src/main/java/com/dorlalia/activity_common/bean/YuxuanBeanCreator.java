/*
 * Rebuilds YuxuanBean objects from a Parcel through its package-private Parcel constructor and
 * makes YuxuanBean arrays for the framework.
 */
package com.dorlalia.activity_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class YuxuanBeanCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return new YuxuanBean(source);
	}

	@Override
	public Object[] newArray(int size) {
		return new YuxuanBean[size];
	}
}
