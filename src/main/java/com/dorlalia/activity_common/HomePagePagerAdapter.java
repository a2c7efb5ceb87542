/*
 * Supplies the home pager's pages straight from the activity's pageLayouts list, using each page
 * view itself as the item key. instantiateItem adds the view to the pager and returns it, so
 * isViewFromObject can match by identity; destroyItem removes the view at that position again.
 */
package com.dorlalia.activity_common;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class HomePagePagerAdapter extends PagerAdapter {
	final HomePageDotActivity activity;

	HomePagePagerAdapter(HomePageDotActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) activity.pageLayouts.get(position));
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		return activity.pageLayouts.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		// The inherited default reports every page as unchanged, so existing pages keep their
		// places after a data set change.
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) activity.pageLayouts.get(position));
		return activity.pageLayouts.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		// Returning null saves no adapter state, in line with the empty restoreState.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
