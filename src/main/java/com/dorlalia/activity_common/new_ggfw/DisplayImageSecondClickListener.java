/*
 * A click listener that forwards any click to enlargeImage on the picture detail activity,
 * whichever view was clicked.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class DisplayImageSecondClickListener
	implements View.OnClickListener
{
	final GetSchoolPicDetailActivity image;

	DisplayImageSecondClickListener(GetSchoolPicDetailActivity image)
	{
		this.image = image;
	}

	@Override
	public final void onClick(View v)
	{
		image.enlargeImage();
	}
}
