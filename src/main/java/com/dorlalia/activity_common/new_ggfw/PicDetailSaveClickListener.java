/*
 * A click listener that calls shrinkImage on the picture detail activity for any clicked view.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class PicDetailSaveClickListener
	implements View.OnClickListener
{
	final GetSchoolPicDetailActivity activity;

	PicDetailSaveClickListener(GetSchoolPicDetailActivity a)
	{
		activity = a;
	}

	@Override
	public final void onClick(View v)
	{
		activity.shrinkImage();
	}
}
