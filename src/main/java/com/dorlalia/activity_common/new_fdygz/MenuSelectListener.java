/*
 * Turns a grid menu selection into a page change on the home activity's view pager.
 */
package com.dorlalia.activity_common.new_fdygz;

import com.dorlalia.activity_common.a.GridMenuListener;

final class MenuSelectListener implements GridMenuListener {
  final WjtfjlHomeActivity activity;

  MenuSelectListener(WjtfjlHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onMenuItemSelected(String id) {
    int i = 0;
    // Only indices below items.size() are tried; "menu_stu_id_2" moves the pager to page 2, and an
    // ID with no match leaves the current page as it is.
    for (; i < activity.items.size(); i++) {
      // 菜单ID为"menu_stu_id_"+第i个索引
      if (("menu_stu_id_" + i).equals(id)) {
        activity.viewPager.setCurrentItem(i);
        break;
      }
    }
  }
}
