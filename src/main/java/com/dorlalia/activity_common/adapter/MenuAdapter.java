/*
 * SimpleAdapter over menu maps. For each row it looks up a count for the map's itemId in static
 * counters on other classes and puts a badge on the icon when the count is positive.
 */
package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_page.menu.CampusMenuItems;
import com.dorlalia.activity_common.new_page.menu.OaMenu;
import com.dorlalia.activity_common.new_page.stu.StuMenuBuilder;
import com.dorlalia.activity_common.new_view.BadgeView;

import java.util.List;
import java.util.Map;

/**
 * 菜单九宫格适配器：每项显示图标 itemImage 和文字 itemText，“消息通知”和OA的待办、通知、督办的图标上显示条数
 */
public final class MenuAdapter extends SimpleAdapter {
	private final Context context;

	public MenuAdapter(Context context, List items) {
		super(context, items, R.layout.menu_item, new String[] { "itemImage", "itemText" },
				new int[] { R.id.ItemImage, R.id.ItemText });
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 角标会改动条目的布局，条目不复用
		View view = super.getView(position, null, parent);
		// An absent or unmatched itemId gives a count of 0.
		Object itemId = ((Map) getItem(position)).get("itemId");
		// Example: for itemId "menu_oa_id_tztg" the count is OaMenu.notifyCount; if that is 3, the
		// badge reads "3".
		int count = "menu_stu_id_xxtz".equals(itemId) ? StuMenuBuilder.flag
				: "menu_tea_id_xxtz".equals(itemId) ? CampusMenuItems.menuCounter
				: "menu_oa_id_dbgz".equals(itemId) ? OaMenu.pendingCount
				: "menu_oa_id_tztg".equals(itemId) ? OaMenu.notifyCount
				: "menu_oa_id_dcdb".equals(itemId) ? OaMenu.supervisionCount : 0;
		// A count of zero or below adds no badge. Because rows are rebuilt on each call, a cleared
		// counter loses its badge on the next redraw.
		if (count > 0) {
			BadgeView badge = new BadgeView(context, (View) view.findViewById(R.id.ItemImage));
			badge.setText(String.valueOf(count));
			badge.show();
		}
		return view;
	}
}
