/*
 * Runs the activity's downloadFile() off the caller's thread, using the URL and save name captured
 * at construction.
 */
package com.dorlalia.activity_common.rs;

/**
 * 文件下载线程类
 */
final class DownloadThread extends Thread {
    /**
     * 父活动
     */
    final DownLoadRsShareFileActivity activity;
    /**
     * 文件下载地址
     */
    private final String fileUrl;
    /**
     * 文件保存名称
     */
    private final String fileName;
    
    DownloadThread(DownLoadRsShareFileActivity activity, String fileUrl, String fileName) {
        this.activity = activity;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
    }

    /**
     * 线程执行入口，仅执行文件下载动作
     * 
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        // This runs on a new thread only when start() is called. Calling run() directly would
        // download on the caller's own thread.
        activity.downloadFile(fileUrl, fileName);
    }
}
