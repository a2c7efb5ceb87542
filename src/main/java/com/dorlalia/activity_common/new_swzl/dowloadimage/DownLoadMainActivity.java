/*
 * Shows a list of images. On create it inflates the list layout, makes sure a cache folder exists
 * on external storage, and starts a background loader whose result comes back through the handler
 * field.
 */
package com.dorlalia.activity_common.new_swzl.dowloadimage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ListView;

import com.dorlalia.activity_common.R;

import java.io.File;

public class DownLoadMainActivity extends Activity {
		
	File cacheDir;
	ListView listView;
	ImageListAdapter adapter;
	Context context;
	/**
	 * Built with the activity, so the loader thread can post its result to it.
	 */
	Handler handler = new ActivityHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_template);
		context = this;
		
		listView = (ListView)findViewById(R.id.lv_table);
		
		//缓存目录不存在时创建
	    cacheDir = new File(Environment.getExternalStorageDirectory(), "cache");  
	    if(!cacheDir.exists()) {
	    	cacheDir.mkdirs();
	    }
	    
	    // Started only after listView and cacheDir are set, because the handler reads both when
	    // the list arrives.
	    new ListLoadThread(this).start();

	}
}
