/*
 * Lists the textbooks a user has received, one row per book with its press name, book name and
 * book code. Students get the JSON text as the first item of a string-list extra named "data", and
 * other user types get it as a plain string extra of the same name. onCreate picks the source,
 * bindView turns the JSON array into list items, and the tip view is shown whenever there is
 * nothing to list.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NoticeArrowListAdapter;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.model.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LqJiaoCaiXXActivity extends KingoActivity {
	private LinearLayout tipHt;
	ListView lis;
	private JSONArray ja;
	private NoticeArrowListAdapter adapter;
	private List bk = new ArrayList();
	String remark="";
	private static String tag="LqJiaoCaiXXActivity";
	private String returnXs="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加入全局Activity列表
		LoginActivity.activityStack.add(this);
		setContentView(R.layout.new_drop_down_listview);
		titleView.setText("领取教材信息");
		// Each user type checks its own kind of extra; when it is absent the tip is shown and
		// onCreate returns before any adapter or click listener is set.
		if(UserSession.getUserType().equalsIgnoreCase("STU")) {
			if (getIntent().getStringArrayListExtra("data") == null
					|| getIntent().getStringArrayListExtra("data").size() == 0) {
				tipHt = (LinearLayout) findViewById(R.id.jiaocai_tip);
				tipHt.setVisibility(View.VISIBLE);
				lis=(ListView)findViewById(R.id.xListViewDropdownlistListView);
				lis.setBackgroundColor(Color.TRANSPARENT);
				return;
			}
		} else {
			if (getIntent().getStringExtra("data") == null) {
				// 没有相关信息
				tipHt = (LinearLayout) findViewById(R.id.jiaocai_tip);
				tipHt.setVisibility(View.VISIBLE);
				lis=(ListView)findViewById(R.id.xListViewDropdownlistListView);
				lis.setBackgroundColor(Color.TRANSPARENT);
				return;
			}

		}
		// This repeats the user-type test so the text is read from the same kind of extra that was
		// checked above.
		if(UserSession.getUserType().equalsIgnoreCase("STU")){
			returnXs = ((String) getIntent().getStringArrayListExtra("data").get(0));
	    }else{
			returnXs = getIntent().getStringExtra("data");
		}
		View abc = findViewById(R.id.jiaocai_topArea);
		tipHt = (LinearLayout) findViewById(R.id.jiaocai_tip);
		lis = (ListView) findViewById(R.id.xListViewDropdownlistListView);

		// An empty adapter is attached first, so the list has an adapter even when the text turns
		// out to be blank.
		List mList=new ArrayList();
		adapter = new NoticeArrowListAdapter(this,
				mList,
				new LqJiaoCaiXXClickListener(this));
		lis.setBackgroundColor(Color.TRANSPARENT);
		lis.setAdapter(adapter);
		// The text is trimmed, so text made only of spaces also counts as no data.
		if ((returnXs.toString().trim()).equals("")) {
			// 没有相关信息
            tipHt.setVisibility(View.VISIBLE);
			lis.setBackgroundColor(Color.TRANSPARENT);
		} else {
			bindView();
			// bindView only replaces the adapter field, so it must be attached again for the list
			// to show the parsed rows.
			lis.setAdapter(adapter);
			// 设置监听
			lis.setOnItemClickListener(new LqJiaoCaiXXItemClickListener(this));
			// An empty adapter here means the JSON array was empty or failed to parse; the tip is
			// shown in both cases.
			if (lis.getAdapter().isEmpty()) {
				// 没有相关信息，无法跳转
				tipHt.setVisibility(View.VISIBLE);
				lis.setBackgroundColor(Color.TRANSPARENT);
			} else {
				// 有数据，可点击跳转
				tipHt.setVisibility(View.GONE);
				lis.setBackgroundResource(R.drawable.shape_bg_cjcx_list);
			}
		}
	}
	/**
	 * Each array element maps to one row: bookcode becomes the key, bookname the sub-text and
	 * pressname the title, and the whole object is kept as the row's data. If any element fails to
	 * parse, the rows built so far are dropped and the adapter gets an empty list.
	 */
	@SuppressWarnings("unchecked")
	private void bindView() {
		try {

			ja = new JSONArray(returnXs);
			int len = ja.length();
			List<ListItem> mList = new ArrayList<ListItem>();

				for (int j = 0; j < len; j++) {
					ListItem itemb = new ListItem();
					itemb.setKey(ja.getJSONObject(j).getString("bookcode").trim());
					itemb.setSubText(ja.getJSONObject(j).getString("bookname").trim());
					itemb.setTitle(ja.getJSONObject(j).getString("pressname").trim());
					itemb.setData(ja.getJSONObject(j));
					mList.add(itemb);

				}

		adapter = new NoticeArrowListAdapter(LqJiaoCaiXXActivity.this, mList, new LqJiaoCaiXXClickListener(
				LqJiaoCaiXXActivity.this));
		} catch (Exception e) {
			e.printStackTrace();
			List<ListItem> mList = new ArrayList<ListItem>();
			adapter = new NoticeArrowListAdapter(LqJiaoCaiXXActivity.this, mList, new LqJiaoCaiXXClickListener(
					LqJiaoCaiXXActivity.this));
		}
	}
}
