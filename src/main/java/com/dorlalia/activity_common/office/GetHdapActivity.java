/*
 * Lists activity-arrangement entries from a JSON array passed in the intent extra "data", and
 * opens a detail screen for an entry. onCreate shows only the no-records tip when the extra is
 * missing. Otherwise buildAdapter turns each array element into a ListItem for a
 * NoticeHtmlListAdapter, and a search box is wired to the list. getResult queries
 * HdapDetailService with the user code and dmCode, and onComplete sends the loading dialog's
 * result as the "data" extra to GetHdapDetailActivity.
 */
package com.dorlalia.activity_common.office;

import android.content.Intent;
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
import com.dorlalia.service.workflow.HdapDetailService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetHdapActivity extends KingoActivity {
	private static String logTag = "GetHdapActivity";
	private ListView listView;
	private BaseAdapter mListAdapter;
	String dmCode;
	// 分页加载时的页数
	private int pageSize = 8;
	private LinearLayout tipLayout = null;
	private EditText et_ck_seacher;
	private String data;
	private JSONArray JSONArrayData;// 将ajson对象转化为JSONArray对象
	LoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each created instance is pushed onto LoginActivity.activityStack.
		LoginActivity.activityStack.add(this);

		titleView.setText("活动安排");
		setContentView(R.layout.new_drop_down_listview_noboader_seacher);

		// 解析获得活动安排主页面的数据
		if (this.getIntent().getStringExtra("data") == null) {
			// When the extra is missing, the search box is never looked up and et_ck_seacher stays
			// null.
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			listView.setBackgroundColor(0);
		} else {
			String last_data = this.getIntent().getStringExtra("data");
			data = last_data;
			// 初始化UI控件
			listView = (ListView) findViewById(R.id.xListViewDropdownlistListView);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			et_ck_seacher = (EditText) findViewById(R.id.txl_ck_seacher);

			// buildAdapter must run before the text watcher is built, because the watcher is
			// handed mListAdapter.
			this.buildAdapter();
			et_ck_seacher
					.addTextChangedListener(new ListSearchTextWatcher(
							GetHdapActivity.this, "PaginationAdapter2",
							listView, mListAdapter, new GetHdapClickListener(
									this)));
			// 2.0 设置列表适配器
			listView.setAdapter(mListAdapter);
			// When the list is empty, the search box is hidden along with the list background.
			if (listView.getAdapter().isEmpty()) {
				this.tipLayout.setVisibility(View.VISIBLE);
				this.listView.setBackgroundColor(0);
				et_ck_seacher.setVisibility(View.GONE);
			} else {
				this.tipLayout.setVisibility(View.GONE);
				et_ck_seacher.setVisibility(View.VISIBLE);
			}
		}
	}

	private void buildAdapter() {
		try {
			// Invalid JSON lands in the catch below, which installs an empty adapter.
			JSONArrayData = new JSONArray(data);
			int datalength = JSONArrayData.length();
			// 2.0 构建list数据
			List newsDatalist = new ArrayList();
			for (int datai = 0; datai < datalength; datai++) {
				// newsData 1.0 必须重新new一个，否则，存入list集合为一条记录
				ListItem newsData = new ListItem();
				//dm参数
				String dm=JSONArrayData.getJSONObject(datai).getString("dm").trim();
				newsData.setKey(dm);
				// 传日期
				String riqi = JSONArrayData.getJSONObject(datai)
						.getString("hdqssj").trim()
						+ " - "
						+ JSONArrayData.getJSONObject(datai)
								.getString("hdjssj").trim();
				newsData.setTitle(riqi);
				// 传标题
				String biaoti = JSONArrayData.getJSONObject(datai)
						.getString("title").trim();
				newsData.setRemark(biaoti);
				// 传内容
				String neirong = JSONArrayData.getJSONObject(datai)
						.getString("title").trim();
				newsData.setSubText(neirong);
				// 3.0 传入adapter
				newsDatalist.add(newsData);
			}
			// 4.0 构建适配器
			mListAdapter = new NoticeHtmlListAdapter(this, newsDatalist,
					new GetHdapClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			List newsDatalist = new ArrayList();
			mListAdapter = new NoticeHtmlListAdapter(this, newsDatalist,
					new GetHdapClickListener(this));
		}
	}

	@Override
	public final Object getResult() {
		return fetchDetail();
	}

	private String fetchDetail() {
		// 获取用户号
		String uhfid = UserSession.current.getUserCode();

		// The login id and code are set as static values on the service before the query, so both
		// must be set before queryHdapDetail runs.
		HdapDetailService.setLoginId(uhfid);
		HdapDetailService.setCode(this.dmCode);
		String jsonStr = "";
		try {
			jsonStr = HdapDetailService.queryHdapDetail();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	@Override
	public final void onComplete() {
		Intent intent = new Intent(this, GetHdapDetailActivity.class);
		// The dialog's result is passed on as a string through toString.
		intent.putExtra("data", loadingDialog.getResult().toString());
		AppUtils2.openActivityOrAlert(this, intent);
	}
}
