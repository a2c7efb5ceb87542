/*
 * Parcelable.Creator behind CourseBean.CREATOR. It builds a course from a parcel through the
 * package-private constructor and makes CourseBean arrays of the requested size.
 */
package com.dorlalia.activity_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CourseBeanCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return new CourseBean(source);
	}

	@Override
	public Object[] newArray(int size) {
		return new CourseBean[size];
	}
}
