/*
 * Refresh callback that reloads nothing; its only step is backToSqActivity on the held activity.
 */
package com.dorlalia.activity_common.office;

import com.dorlalia.activity_common.listener.RefreshCallback;

final class ZgzTjRefreshCallback implements RefreshCallback {
	final GetZgzTjActivity activity;

	ZgzTjRefreshCallback(GetZgzTjActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.backToSqActivity();
	}
}
