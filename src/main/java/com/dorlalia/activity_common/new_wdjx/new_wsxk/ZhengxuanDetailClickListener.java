/*
 * Opens ZhengxuanDetailActivity for one list position, passing that position's course as a
 * Parcelable, the position itself, and its raw JSON as a string, and waits for a result under
 * request code 0.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.dorlalia.activity_common.bean.ZhengxuanBean;

import org.json.JSONObject;

final class ZhengxuanDetailClickListener implements View.OnClickListener {
	final ZhengxuanAdapter adapter; private int position;
	private ZhengxuanBean bean;
	private Context context;

	ZhengxuanDetailClickListener(ZhengxuanAdapter adapter, Context context, int pos,
			ZhengxuanBean bean) {
		this.adapter = adapter;
		this.position = pos;
		this.bean = bean;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		// The same position indexes displayedCourses and rawCourseJson, so both lists must stay
		// aligned entry for entry.
		intent.putExtra(
				"course",
				(Parcelable) this.adapter.activity.displayedCourses
						.get(this.position));
		intent.putExtra("position", this.position);
		intent.putExtra("jsonstr",
				(((JSONObject) this.adapter.activity.rawCourseJson
						.get(this.position))).toString());
		// The launch goes through context cast to Activity, so a context that is not an Activity
		// throws ClassCastException.
		intent.setClass(this.adapter.activity,
				ZhengxuanDetailActivity.class);
		((Activity) this.context).startActivityForResult(intent, 0);
	}
}
