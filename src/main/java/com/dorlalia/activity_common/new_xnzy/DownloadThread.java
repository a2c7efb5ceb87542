/*
 * Runs the download off the main thread. It appends the given url value as the wjlj parameter of
 * the server request and passes that request, with the file name, to the activity's downloadFile.
 */
package com.dorlalia.activity_common.new_xnzy;

import com.dorlalia.util.NetworkClient;

// 下载请求线程
final class DownloadThread extends Thread {
    private final String url;
    private final String fileName;
    final DownLoadShareFileActivity activity;

    DownloadThread(DownLoadShareFileActivity activity, String url,
            String fileName) {
        super();
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        String strUrl = NetworkClient.mpServerUrl
                + "/wap/wapController.jsp?action=xnzy_xzgxzy_downLoad&wjlj="
                + url;
        activity.downloadFile(strUrl, fileName);
    }
}
