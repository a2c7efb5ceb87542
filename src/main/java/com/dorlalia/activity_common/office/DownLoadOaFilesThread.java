package com.dorlalia.activity_common.office;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

final class DownLoadOaFilesThread extends Thread {
	DownLoadOaFilesThread(DownLoadOaFilesActivity activity){
		this.activity = activity;
	}
	
	final DownLoadOaFilesActivity activity;

	@Override
	public void run() {
        // the stu001/tea001 accounts and login state "1" take the openFile path instead of downloading
        if(UserSession.getUserId().equals("stu001")|NetworkClient.loginState.equals("1")||UserSession.getUserId().equals("tea001")){
        	activity.openFile();
        }
        else{
        	activity.downloadFile(activity.fileUrl, activity.fileName);
        }
	}
}
