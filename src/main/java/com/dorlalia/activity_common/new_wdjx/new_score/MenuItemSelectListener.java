/*
 * Moves the owner activity's view pager to the page whose generated menu id matches the selected
 * item.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import com.dorlalia.activity_common.a.HorizontalMenuListener;

final class MenuItemSelectListener implements
        HorizontalMenuListener {
    final DengjiKaoshiActivityNew owner;

    MenuItemSelectListener(DengjiKaoshiActivityNew act) {
        owner = act;
    }

    @Override
    public final void onMenuItemSelected(String itemId) {
        // Ids have the form menu_stu_id_ plus an index, so menu_stu_id_2 selects page 2; an id
        // with no match leaves the page unchanged.
        for (int i = 0; i < owner.menuItems.size(); i++) {
            String tabId = "menu_stu_id_" + i;
            if (tabId.equals(itemId)) {
                owner.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
