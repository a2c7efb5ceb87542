/*
 * Tracks the chosen item of a searchable drop-down list. When the list is not empty, the
 * constructor shows the first item's text on the button and attaches click listeners, built from
 * this controller and the anchor, to the button, the anchor and the arrow button. It also attaches
 * an index listener to the popup, makes the first item the selection and passes it to the callback
 * with true. With an empty list nothing is attached and getSelected returns null.
 */
package com.dorlalia.activity_common.bean;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.dorlalia.activity_common.new_view.DropDownSearchPopupWindow;

import java.util.List;

/**
 * 带搜索的下拉单选控件的控制器（默认选中第一项）
 */
public final class SelectorController {
	Button button;
	DropDownSearchPopupWindow popup;
	List items;
	SelectionCallback listener;
	Object selected;

	/**
	 * @param button 显示选项名的按钮
	 * @param imageButton 显示“向下箭头”图标的按钮
	 * @param popup 带搜索框的弹出列表
	 * @param anchor 弹出列表的锚
	 * @param items 下拉框内容
	 * @param listener 选项改变触发的回调接口
	 */
	public SelectorController(Button button, ImageButton imageButton,
			DropDownSearchPopupWindow popup, View anchor, List items,
			SelectionCallback listener) {
		this.button = button;
		this.popup = popup;
		this.items = items;
		this.listener = listener;
		if (items.size() > 0) {
			button.setText(textOf(items.get(0)));
			button.setOnClickListener(new SelectorClickListener(this, anchor));
			anchor.setOnClickListener(new SelectorClickListener(this, anchor));
			imageButton.setOnClickListener(new SelectorClickListener(this, anchor));
			popup.setOnIndexSelectedListener(new SelectorIndexListener(this));
			selected = items.get(0);
			if (listener != null) {
				listener.onSelectionChanged(selected, true); // 首次触发事件
			}
		}
	}

	/**
	 * @return 当前选中项
	 */
	public final Object getSelected() {
		return selected;
	}

	/**
	 * A ListItem shows its title and any other object shows its toString, so a null item throws
	 * NullPointerException here.
	 */
	static String textOf(Object item) {
		return item instanceof ListItem ? ((ListItem) item).getTitle() : item.toString();
	}
}
