/*
 * Closes the Zsyx_yys_DetailActivity dialog through its requestHelper once the WebView reports
 * full page load, while keeping the default WebChromeClient progress handling.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class YysDetailChromeClient extends WebChromeClient {
    final com.dorlalia.activity_common.new_zsyx.page.Zsyx_yys_DetailActivity activity;

    private YysDetailChromeClient(com.dorlalia.activity_common.new_zsyx.page.Zsyx_yys_DetailActivity activity) {
        this.activity = activity;
    }

    YysDetailChromeClient(com.dorlalia.activity_common.new_zsyx.page.Zsyx_yys_DetailActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Only 100 counts; a report of, for example, 60 leaves the dialog showing until the page
        // finishes.
        if (newProgress == 100) {
            activity.requestHelper.dismissLoading();
        }
        super.onProgressChanged(view, newProgress);
    }
}
