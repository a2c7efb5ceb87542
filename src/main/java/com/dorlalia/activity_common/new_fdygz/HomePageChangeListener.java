/*
 * Forwards ViewPager page changes to WjtfjlHomeActivity, so that swiping loads the selected page
 * and highlights its tab. Scroll progress and scroll-state events are ignored.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class HomePageChangeListener implements OnPageChangeListener {
 	final WjtfjlHomeActivity activity;
 	
 	HomePageChangeListener(WjtfjlHomeActivity activity) {
 		this.activity = activity;
 	}
        @Override
        public final void onPageScrollStateChanged(int state) {
        }

        @Override
        public final void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /*
         * 当页面切换时,更新页面和选项卡的指示状态
         */
        @Override
        public final void onPageSelected(int position) {
            activity.switchTab(position);
            // Both calls get the same position, which keeps the tab bar in step with the pager.
            activity.highlightTab(position);
        }
}
