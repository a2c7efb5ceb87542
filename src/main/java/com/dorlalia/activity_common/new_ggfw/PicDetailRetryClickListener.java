/*
 * A click listener that calls enlargeImage on the picture detail activity for any clicked view.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class PicDetailRetryClickListener
	implements View.OnClickListener
{
	final GetSchoolPicDetailActivity activity;

	PicDetailRetryClickListener(GetSchoolPicDetailActivity a)
	{
		activity = a;
	}

	@Override
	public final void onClick(View v)
	{
		activity.enlargeImage();
	}
}
