/*
 * Combines a Button, an arrow ImageButton and a DropDownPopupWindow into a dropdown. The button
 * shows the current item's text. Clicks on the button, the anchor or the arrow go to listener
 * classes given this selector and the anchor, and the popup's item selection is handled by
 * PopupItemSelectListener. The button, popup, items and listener fields are package-private and
 * reach those classes through the selector passed to them.
 */
package com.dorlalia.activity_common.bean;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.dorlalia.activity_common.new_view.DropDownPopupWindow;

import java.util.List;

/**
 * 封装后的下拉控件
 */
public final class DropdownSelector {
	Button button;
	private ImageButton imageButton;
	DropDownPopupWindow popup;
	List items = null;
	SelectionCallback listener = null;
	/**
	 * @return 当前选中项
	 */
	public final Object getSelection() {
		return selection;
	}

	/**
	 * @param selection
	 *            当前选中项
	 */
	public final void setSelection(Object selection) {
		this.selection = selection;
	}

	/**
	 * Set only from initialIndex in the constructor here.
	 */
	private int selectedIndex;
	private Object selection;

	/**
	 * 构造函数
	 * 
	 * @param button
	 *            显示选项名的按钮
	 * @param imageButton
	 *            显示“向下箭头”图标的按钮
	 * @param popup
	 *            弹出式窗口(用来做“下拉”)
	 * @param anchor
	 *            popup控件的锚
	 * @param items
	 *            下拉框内容
	 * @param initialIndex
	 *            下拉框默认选中项
	 * @param listener
	 *            选项改变触发的回调接口
	 */
	public DropdownSelector(final Button button,
			final ImageButton imageButton, DropDownPopupWindow popup,
			View anchor, List items, int initialIndex,
			SelectionCallback listener) {
		this.button = button;
		this.imageButton = imageButton;
		this.popup = popup;
		this.items = items;
		this.selectedIndex = initialIndex;

		// With an empty list, no text, click handlers or callback are set, and selection stays
		// null. Otherwise initialIndex must be a valid index, or List.get throws.
		if (this.items.size() > 0) {
			// 显示默认选项
			this.button.setText(this.items.get(selectedIndex).toString());
			// 为下拉按钮设监听器：弹出列表
			this.button
					.setOnClickListener(new ButtonPopupClickListener(
							this, anchor));
			anchor.setOnClickListener(new AnchorPopupClickListener(
					this, anchor));
			// 为“向下箭头”图标设监听器：弹出列表
			this.imageButton.setOnClickListener(new ArrowPopupClickListener(
							this, anchor));

			// 为弹出列表设置选中监听回调函数，点击时对button改变和回调进行处理
			this.popup
					.setOnItemSelectedListener(new PopupItemSelectListener(this));

			// The callback is stored only when non-null. It is then called once right away with
			// the initial item and true, and selection is set to that item first.
			if ((this.listener = listener) != null) // 构造时设回调接口
			{
				this.setSelection(this.items.get(selectedIndex));
				listener.onSelectionChanged(this.items.get(selectedIndex),
						true); // 首次触发事件
			}
		}
	}

}
