/*
 * Pages the loss screen's ViewPager through the activity's prebuilt tabLayouts list. Each page
 * object is the layout view itself, which is added to the pager when needed and removed when the
 * pager discards it.
 */
package com.dorlalia.activity_common.new_swzl;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class LossPagerAdapter extends PagerAdapter{
	final LossActivity activity;

	LossPagerAdapter(LossActivity lossActivity){
		this.activity = lossActivity;
	}

	@Override
	public final void destroyItem(View arg0, int arg1, Object arg2){
		((ViewPager)arg0).removeView((View)activity.tabLayouts.get(arg1));
	}

	@Override
	public final void finishUpdate(View container){}

	@Override
	public final int getCount(){
		// The page count always matches the number of prebuilt tab layouts.
		return activity.tabLayouts.size();
	}

	@Override
	public final int getItemPosition(Object object){
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(View arg0, int arg1){
		((ViewPager)arg0).addView((View)activity.tabLayouts.get(arg1));
		// The view itself is returned as the page key, so the identity check in isViewFromObject
		// matches it.
		return activity.tabLayouts.get(arg1);
	}

	@Override
	public final boolean isViewFromObject(View arg0, Object arg1){
		return arg0 == arg1;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader){}

	@Override
	public final Parcelable saveState(){
		// No pager state is saved, and restoreState ignores what it gets.
		return null;
	}

	@Override
	public final void startUpdate(View container){}

}
