/*
 * Relays list and button events to a GetNoticeActivity by writing its fields: a selected item's
 * key becomes selectedId, and a click creates and shows a new LoadingDialog stored in loader.
 */
package com.dorlalia.activity_common.new_tzgg;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;

/**
 * 点击事件监听
 *
 */
public final class NoticeClickListener implements View.OnClickListener, ItemSelectListener {

  final GetNoticeActivity          activity;

  public NoticeClickListener(GetNoticeActivity activity) {
    this.activity = activity;
  }

 
  @Override
  public final void onItemSelected(ListItem it) {
    activity.selectedId = it.getKey();

  }

  @Override
  public final void onClick(View paramView) {
    activity.loader = new LoadingDialog(activity, activity);
    activity.loader.showLoadingDialog();
  }

}
