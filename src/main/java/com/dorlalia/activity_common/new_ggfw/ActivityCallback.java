/*
 * Reloads the teacher search list whenever the department spinner reports a changed selection, by
 * calling startLoad on the owning activity.
 */
package com.dorlalia.activity_common.new_ggfw;

import com.dorlalia.activity_common.bean.SelectionCallback;

final class ActivityCallback
	implements SelectionCallback
{
	final GetTeaSearchActivity activity;

	ActivityCallback(GetTeaSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onSelectionChanged(Object value, boolean unchanged)
	{
		if (!unchanged)
		{
			activity.startLoad();
		}
	}
}
