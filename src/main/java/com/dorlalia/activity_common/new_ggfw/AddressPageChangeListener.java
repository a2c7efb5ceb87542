/*
 * Keeps the address list activity in step with its pager: when a page becomes selected, the
 * matching tab is highlighted first and then that page is shown, while scroll events are ignored.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.support.v4.view.ViewPager;

final class AddressPageChangeListener implements ViewPager.OnPageChangeListener {
	final GetAddressListActivity activity;

	AddressPageChangeListener(GetAddressListActivity getAddressListActivity) {
		this.activity = getAddressListActivity;
	}

	public final void onPageScrollStateChanged(int i) {
	}

	public final void onPageScrolled(int i, float f, int i2) {
	}

	public final void onPageSelected(int page) {
		GetAddressListActivity.highlightTab(this.activity, page);

		this.activity.showPage(page);
	}
}
