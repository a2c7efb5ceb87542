/*
 * Entry screen for online course selection. It has five buttons, each wired to
 * WsxkModeClickListener with a mode number from 1 to 5. getResult fetches the elective type list
 * for modes 1 and 2. onComplete opens YuxuanActivity for mode 1 or ZhengxuanActivity for mode 2,
 * passing dataLoader's result as the data string-list extra. mode and dataLoader are
 * package-visible and are not assigned in this class; any other mode starts nothing here.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.service.evaluation.ElectiveTypes;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class WsxkActivity extends KingoActivity
{
	private static String TAG = "WsxkActivity";
	LoadingDialog dataLoader;
	private Button yuxuanButton;
	private Button zhengxuanButton;
	private Button tuixuanButton;
	private Button yuxuanViewButton;
	private Button zhengxuanViewButton;
	/**
	 * Defaults to 0; in that case getResult returns an empty list and onComplete opens nothing.
	 */
	int mode;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wsxk);
		titleView.setText("网上选课");

		yuxuanButton = (Button)findViewById(R.id.wsxk_yuxuan);
		zhengxuanButton = (Button)findViewById(R.id.wsxk_zhengxuan);
		tuixuanButton = (Button)findViewById(R.id.wsxk_tuixuan);
		yuxuanViewButton = (Button)findViewById(R.id.wsxk_yuxuanchakan);
		zhengxuanViewButton = (Button)findViewById(R.id.wsxk_zhengxuanchakan);

		yuxuanButton.setOnClickListener(new WsxkModeClickListener(this, 1));
		zhengxuanButton.setOnClickListener(new WsxkModeClickListener(this, 2));
		tuixuanButton.setOnClickListener(new WsxkModeClickListener(this, 3));
		yuxuanViewButton.setOnClickListener(new WsxkModeClickListener(this, 4));
		zhengxuanViewButton.setOnClickListener(new WsxkModeClickListener(this, 5));
	}

	@Override
	public Object getResult()
	{
		List requestList = null;
		requestList =  fetchSelectionData();
		return requestList;
	}
	@Override
	public void onComplete()
	{
		if(this.mode == 1)
		{
			Intent intent = new Intent();
			// The unchecked cast expects dataLoader.getResult to yield an ArrayList of Strings;
			// YuxuanActivity parses element 0 of this extra as a JSON array of dm/mc pairs.
			intent.putStringArrayListExtra("data", (ArrayList<String>)dataLoader.getResult());
		    intent.setClass(this, com.dorlalia.activity_common.new_wdjx.new_wsxk.YuxuanActivity.class);
			startActivity(intent);
		}
		else if(this.mode == 2)
		{
			Intent intent = new Intent();
			intent.putStringArrayListExtra("data", (ArrayList<String>)dataLoader.getResult());
		    intent.setClass(this, com.dorlalia.activity_common.new_wdjx.new_wsxk.ZhengxuanActivity.class);
			startActivity(intent);
		}
	}

   	
   	//获取选课类型数据（1、预选 2、正选）
     private List fetchSelectionData()
	{
		List list = new ArrayList();
		try
		{
		  if(mode == 1)
		   {
			  //获取类型
		      list.add(ElectiveTypes.getElectiveTypes());
			 
		}else if(mode == 2)
		{
			//获取类型
				  list.add(ElectiveTypes.getElectiveTypes());
		}
	 } catch (IOException e)
		{
			e.printStackTrace();
		}
		return list;
		
	}

}
