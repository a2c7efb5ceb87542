package com.dorlalia.activity_common.new_wdjx.new_jxrw;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.util.AppUtils2;

/**
 * Opens JxrwDetailActivity for the tapped list item. The item's key and title are stored on the
 * activity as selectedDm and selectedHj, then sent with selectedXnxq as the "dm", "hj" and "xnxq"
 * extras. The title becomes the detail page's category, so an item titled "环节" gets the link
 * layout.
 */
final class JxrwItemClickListener implements AdapterView.OnItemClickListener {
    final JxrwActivity activity;

    JxrwItemClickListener(JxrwActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> clickedView, View boundView, int indexInAdapter, long viewId) {
        // 获取列表项的数据ID，保存至activity成员中
        ListItem itemData = (ListItem) activity.listView.getItemAtPosition(indexInAdapter);
        // Storing the selection on the activity means a later JxrwSelectListener click sends the
        // same values.
        activity.selectedDm = itemData.getKey();
        activity.selectedHj = itemData.getTitle();
        Intent intent = new Intent(activity, JxrwDetailActivity.class);
        intent.putExtra("dm", activity.selectedDm);
        intent.putExtra("xnxq", activity.selectedXnxq);
        intent.putExtra("hj", activity.selectedHj);
        AppUtils2.openActivityOrAlert(activity, intent);
    }

}
