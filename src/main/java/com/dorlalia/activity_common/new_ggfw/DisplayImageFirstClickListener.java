/*
 * A click listener that forwards any click to shrinkImage on the picture detail activity,
 * whichever view was clicked.
 */
package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class DisplayImageFirstClickListener
	implements View.OnClickListener
{
	DisplayImageFirstClickListener(GetSchoolPicDetailActivity image)
	{
		this.image = image;
	}

	@Override
	public final void onClick(View v)
	{
		image.shrinkImage();
	}

	final GetSchoolPicDetailActivity image;
}
