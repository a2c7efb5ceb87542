package com.dorlalia.activity_common.office;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeHtmlListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.new_view.ListSearchTextWatcher;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.TodoDetail;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetDbgzActivity extends KingoActivity {
	static String TAG = GetDbgzActivity.class.getSimpleName();
	/**
	 * onComplete calls getResult on it, so it must be set before then.
	 */
	LoadingDialog loadingDialog;
	//listview相关
	private int pageSize = 8;
	private ListView listView;  // listview控件
	private JSONArray dataArray; // json
	private BaseAdapter adapter;  //listview适配
	private String savedData;  //当前activity中所存储的data
	private EditText searchEdit; //模糊搜索输入框
	
	private LinearLayout tipLayout; // 没有数据的时候
	
	String itemCode; //代码,用于打开详细页面
	String recordId; //代码,用于打开详细页面
	/**
	 * 初始化listview内容
	 */
	private void loadListData(){	
		// The keys map as docid to status, dm to key, title to both subText and remark, and zfsj
		// to title. All five keys are required. One object without "zfsj", or malformed JSON,
		// throws, and the catch below then shows an empty list instead of a partial one.
		try {
			Intent intent = getIntent();
			String data = intent.getStringExtra("data");
			dataArray = new JSONArray(data);
			int size = dataArray.length();
			List<ListItem> listItems = new ArrayList<ListItem>(); //最终加载到listView中的数据
			for (int i = 0; i < size ; i++) {
				ListItem listItem = new ListItem();
				listItem.setStatus(dataArray.getJSONObject(i).getString("docid").trim());
				listItem.setKey(dataArray.getJSONObject(i).getString("dm").trim());
				listItem.setSubText(dataArray.getJSONObject(i).getString("title").trim());
				listItem.setRemark(dataArray.getJSONObject(i).getString("title").trim()); //传递参数
				listItem.setTitle(dataArray.getJSONObject(i).getString("zfsj").trim());
				listItems.add(listItem);
			}
			// The same listener type is also given to the search watcher in onCreate.
			adapter = new NoticeHtmlListAdapter(this, listItems, new GetDbgzActivityListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			List<ListItem> listItems = new ArrayList<ListItem>(); //最终加载到listView中的数据
			adapter = new NoticeHtmlListAdapter(this, listItems, new GetDbgzActivityListener(this));
		}

	}
	
	// 获取详细页面的数据
	@Override
	public final Object getResult()
	{
		// Runs fetchData.
		return fetchData();
	}
		
	/**
	 * 获取页面的内容
	 * @return
	 */
	private String fetchData()
	{
		String code = itemCode;
		TodoDetail.setLoginId(UserSession.current.getLoginId());
		TodoDetail.setCode(code);
		String str = "";
		try
		{
			
			str = TodoDetail.getDetail();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return str;
	}
	
	@Override
	public final void onComplete()
	{
		// 打开详细页面
		Intent intent = new Intent(this, GetDbgzDetailActivity.class);
		intent.putExtra("dm", itemCode); 
		intent.putExtra("recordId", recordId);
		// toString is used to turn the result into the string extra.
		intent.putExtra("data", loadingDialog.getResult().toString());   // 将业务数据传到下个界面
		AppUtils2.openActivityOrAlert(this, intent);
		// Closes this list after handing off, so going back does not return to it.
		finish();
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);//需要调用父类的方法
		LoginActivity.activityStack.add(this);//添加该Activity到activity栈中。
		titleView.setText("待办工作");
		setContentView(R.layout.new_drop_down_listview_noboader_seacher); //加载布局	
		
		// With no data, the search box is never bound and keeps its layout visibility.
		if((getIntent().getStringExtra("data"))==null){
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView)findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(Color.TRANSPARENT);
		}else{
			Intent intent = getIntent();
			String data = intent.getStringExtra("data");
			String txt = "last_data" + data;
			savedData = data;
			listView = (ListView)findViewById(R.id.xListViewDropdownlistListView);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			searchEdit = (EditText)findViewById(R.id.txl_ck_seacher);
			loadListData();
			//模糊搜索
			searchEdit.addTextChangedListener(new ListSearchTextWatcher(this, "PaginationAdapter2", listView,adapter,new GetDbgzActivityListener(this)));
			//在ListView中加载数据
			listView.setAdapter(adapter);
			//判断是否有数据，没有数据则显示相应的提示，否则补显示
			if (listView.getAdapter().isEmpty()) {
				//显示没有数据的时候的界面
				tipLayout.setVisibility(View.VISIBLE);
				// isEmpty also covers a failed parse, because loadListData then installs an empty
				// adapter.
				listView.setBackgroundColor(Color.TRANSPARENT);
				searchEdit.setVisibility(View.GONE);
			}else {
				tipLayout.setVisibility(View.GONE);
				searchEdit.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Later getIntent calls see the new extras, but the list built in onCreate is not rebuilt
		// here.
		setIntent(intent);
	}		
	
}
