/*
 * Records which notice item is selected and starts loading when clicked. onItemSelected writes the
 * item's key into the activity's selectedId, and onClick creates and shows a new LoadingDialog,
 * passing the activity for both arguments.
 */
package com.dorlalia.activity_common.new_wdjx.new_jwtz;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

public final class NoticeListListener implements View.OnClickListener, ItemSelectListener {

    final GetJwNoticeActivity ev;

    public NoticeListListener(GetJwNoticeActivity kingoActivity) {
        ev = kingoActivity;
    }

    @Override
    public final void onItemSelected(ListItem item) {
        ev.selectedId = item.getKey();
    }

    @Override
    public final void onClick(View v) {
        // A fresh dialog is made on every click and stored in the activity's noticeLoader field,
        // where the activity can reach it.
        ev.noticeLoader = new LoadingDialog(ev, ev);
        ev.noticeLoader.showLoadingDialog();
    }

}
