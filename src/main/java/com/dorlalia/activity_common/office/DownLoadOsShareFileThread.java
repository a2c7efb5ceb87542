/*
 * Background thread that calls downloadFile on the activity with the file name and URL fixed at
 * construction. The call runs on the new thread only when start, not run, is called.
 */
package com.dorlalia.activity_common.office;

final class DownLoadOsShareFileThread extends Thread {

    @Override
    public void run() {
        activity.downloadFile(fileName, fileUrl);
    }

    DownLoadOsShareFileThread(DownLoadOsShareFileActivity activity, String fileName, String fileUrl) {
    	this.activity = activity;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
    }
    
    final DownLoadOsShareFileActivity activity;
    
	private final String fileName;
    private final String fileUrl;
}
