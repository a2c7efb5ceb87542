/*
 * Feeds the activity's pageContainers list of views to a ViewPager, so that list sets both the
 * page count and each page's view. Pages are attached to the pager when instantiated and detached
 * when destroyed, and the view itself serves as the page key.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class AddressPagerAdapter extends PagerAdapter {
	final GetAddressListActivity activity;

	AddressPagerAdapter(GetAddressListActivity getAddressListActivity) {
		this.activity = getAddressListActivity;
	}

	public final void destroyItem(View container, final int position, Object obj) {
		((ViewPager) container).removeView((View) this.activity.pageContainers.get(position));
	}

	public final void finishUpdate(View container) {
	}

	public final int getCount() {
		return this.activity.pageContainers.size();
	}

	/*
	 * 返回指定item标志到界面
	 * 
	 * @see
	 * android.support.v4.view.PagerAdapter#getItemPosition(java.lang.Object)
	 */
	public final int getItemPosition(Object obj) {

		return super.getItemPosition(obj);

	}

	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.activity.pageContainers.get(position));
		// Returning the view itself as the page key is what lets isViewFromObject match pages by
		// identity.
		return this.activity.pageContainers.get(position);
	}

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	public final void restoreState(Parcelable state, ClassLoader classLoader) {
	}

	/**
	 * No pager state is saved, so restoreState has nothing to restore.
	 */
	public final Parcelable saveState() {
		return null;
	}

	public final void startUpdate(View container) {
	}
}
