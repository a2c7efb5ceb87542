/*
 * Fetches the image list off the UI thread and hands it to the activity's handler as a message
 * with what=0.
 */
package com.dorlalia.activity_common.new_swzl.dowloadimage;

import android.os.Message;

import java.util.List;

final class ListLoadThread extends Thread{
	final DownLoadMainActivity activity;
	
	ListLoadThread(DownLoadMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		List imagelists = null;
		ImageListFetcher imgfetcher = new ImageListFetcher(activity.context);
		try{
			imagelists = ImageListFetcher.fetchList();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		 
		// The message is sent even when the fetch throws, so the handler can receive a null obj.
		Message msg = new Message();
		msg.what = 0;
	    msg.obj = imagelists;
		activity.handler.sendMessage(msg);
	}
}
