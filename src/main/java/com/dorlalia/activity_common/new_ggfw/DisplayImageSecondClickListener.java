package com.dorlalia.activity_common.new_ggfw;

import android.view.View;

final class DisplayImageSecondClickListener
	implements View.OnClickListener
{
	final DisplayImage image;

	DisplayImageSecondClickListener(DisplayImage image)
	{
		this.image = image;
	}

	@Override
	public final void onClick(View v)
	{
		image.onSecondButtonClick();
	}
}
