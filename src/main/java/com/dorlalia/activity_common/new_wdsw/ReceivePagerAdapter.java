/*
 * Serves GetReceiveActivity's prebuilt tabLayouts views as ViewPager pages. The page count is the
 * list size, instantiateItem adds the view at a position to the pager and returns that same view
 * as the page key, and destroyItem removes it again. Because the key is the view itself,
 * isViewFromObject compares by identity. Saving and restoring state do nothing.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ReceivePagerAdapter extends PagerAdapter {
	final GetReceiveActivity activity;

	ReceivePagerAdapter(GetReceiveActivity p1GetReceiveActivity) {
		this.activity = p1GetReceiveActivity;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.activity.tabLayouts.get(position));
		return;
	}

	@Override
	public final void finishUpdate(View v) {
		return;
	}

	@Override
	public final int getCount() {
		return this.activity.tabLayouts.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		// The default keeps existing pages in place, so changing tabLayouts does not rebuild pages
		// already shown.
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.activity.tabLayouts.get(position));
		return this.activity.tabLayouts.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
		return;
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View v) {
		return;
	}
}
