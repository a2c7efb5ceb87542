package com.dorlalia.activity_common.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.R;

import java.util.List;

/**
 * 菜单九宫格适配器：每项显示图标 itemImage 和文字 itemText
 */
public final class MenuAdapter extends SimpleAdapter {

	public MenuAdapter(Context context, List items) {
		super(context, items, R.layout.menu_item, new String[] { "itemImage", "itemText" },
				new int[] { R.id.ItemImage, R.id.ItemText });
	}
}
