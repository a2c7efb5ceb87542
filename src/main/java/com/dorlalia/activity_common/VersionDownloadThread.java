/*
 * Runs the download off the calling thread: it builds the update URL from
 * NetworkClient.mpServerUrl and the owner's fileName, then passes it to downloadApk.
 */
package com.dorlalia.activity_common;

import com.dorlalia.util.NetworkClient;

/* 线程，下载文件 */
final class VersionDownloadThread extends Thread {

    final VersionChangeActivity owner;

    VersionDownloadThread(final VersionChangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String url = NetworkClient.mpServerUrl + "/wap/wapController.jsp?action=update_app_file&app_name=" + owner.fileName;
        owner.downloadApk(url);
    }
}
