/*
 * Handles a tap on an item in the searchable drop-down. It converts the tapped row to the item's
 * own position through ListItem.getPosition() and closes the popup. It then clears every checked
 * flag in the popup's originalAdapter, marks only that index, notifies the index listener and
 * empties the search box. It reads and writes DropDownSearchPopupWindow's fields directly, so both
 * classes share the selected position and the checked-state map.
 */
package com.dorlalia.activity_common.new_view;

import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.adapter.DropDownAdapter;
import com.dorlalia.activity_common.adapter.DropDownHolder;
import com.dorlalia.activity_common.bean.ListItem;

/**
 * 下拉单选框子选项点击监听事件
 * 点击子选项更新相关数据
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    final DropDownSearchPopupWindow popupWindow;
    /**
     * 下拉单选框子选项点击监听类
     * @param popupWindow
     * @param adapter
     */
    public SpinnerItemClickListener(DropDownSearchPopupWindow popupWindow, DropDownAdapter adapter) {
        super();
        this.popupWindow = popupWindow;
        this.adapter = adapter;
    }

    /**
     * 点击子选项更新相关数据
     */
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // The row view must carry a DropDownHolder as its tag; its radio button holds the tapped
        // row's checked state.
        DropDownHolder holder = (DropDownHolder) v.getTag();
        // 获取选中值的索引
        Integer index = Integer.valueOf(((ListItem) adapter.getItem(position)).getPosition());
        // 设置历史记录
        popupWindow.originalAdapter.getCheckedStates().put(Integer.valueOf(index), Boolean.valueOf(holder.radioButton.isChecked()));

        //点击选中值后关闭下拉选项
        popupWindow.dismiss();
        // 设置选中值的索引
        popupWindow.selectedPosition = index;
        // 设置选中值全部为未勾选状态
        for (int i = 0; i < popupWindow.originalAdapter.getCount(); i++) {
            popupWindow.originalAdapter.getCheckedStates().put(i, false);
        }
        // 设置当前值为勾选状态
        holder.radioButton.toggle();
        popupWindow.originalAdapter.getCheckedStates().put(index, Boolean.valueOf(holder.radioButton.isChecked()));
        // 通知适配器更新数据
        popupWindow.originalAdapter.notifyDataSetChanged();
        // 通知相关事项
        if (popupWindow.indexSelectedListener != null)
            popupWindow.indexSelectedListener.onIndexSelected(index);

        //初始化搜索框文本
        popupWindow.searchEditText.setText("");
    }

    DropDownAdapter adapter;

}
