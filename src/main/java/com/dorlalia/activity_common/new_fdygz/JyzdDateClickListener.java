/*
 * Click handler bound to one date row of GetJyzdActivity. Its fixed position picks the key the
 * picker writes under, and the stored row view receives the chosen value.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.view.View;

/* 日期对话框 的事件监听  */
final class JyzdDateClickListener implements View.OnClickListener {
	final GetJyzdActivity activity;
	private int position;
	private View view;
	
	JyzdDateClickListener(GetJyzdActivity activity, int position, View selectedView) {
		this.activity = activity;
		this.position = position;
		this.view = selectedView;
	}
	
	// 按位置弹出开始或结束时间的选择框
	@Override
	public final void onClick(View v) {
		// A position other than 0 or 1 makes the click do nothing.
		if(this.position == 0){
			activity.showPicker("szkssj", view);
		} else if (this.position == 1){
			activity.showPicker("szjssj", view);
		}
		
	}
}
