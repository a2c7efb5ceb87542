/*
 * Row listener for WjtfjlStudentActivity. Selecting a student stores its key as selectedYhxh, and
 * a click opens SetWjtfjlActivity with the activity's xn, xqm, selectedYhxh and time as extras.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.content.Intent;
import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.AppUtils2;

public final class StudentItemClickListener implements
 View.OnClickListener, ItemSelectListener {
final WjtfjlStudentActivity activity;
public StudentItemClickListener(WjtfjlStudentActivity activity) {
  this.activity = activity;
}

// 学生项点击选择, 记录当前选择的学生学号
@Override
public void onItemSelected(ListItem item) {
  activity.selectedYhxh = item.getKey();
}

// 学生项点击, 进入设置页面
@Override
public void onClick(View v) {
  Intent intent = new Intent(activity, SetWjtfjlActivity.class);
  intent.putExtra("xn", activity.xn);
  intent.putExtra("xq_m", activity.xqm);
  intent.putExtra("yhxh", activity.selectedYhxh);
  intent.putExtra("time", activity.time);
  AppUtils2.openActivityOrAlert(activity, intent);
   // The student list is finished right after the next screen starts, so going back from the
   // settings page does not return to it.
   activity.finish();//销毁当前页面
}
}
