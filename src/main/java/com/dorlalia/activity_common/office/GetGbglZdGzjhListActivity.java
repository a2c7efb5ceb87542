/*
 * Shows a list of weekly report records built from one JSON string. fetchData produces that
 * string, and renderList turns each element of its "resultSet" array into a list of label/value
 * maps that a NestedListAdapter shows in a DynamicListView. getResult and onComplete implement
 * TaskCallback: getResult returns fetchData's string, and onComplete renders the LoadingDialog's
 * result. check is registered as the list's refresh and load-more callback; on resume it posts
 * message 0 to the handler, otherwise it starts a refresh task on a new thread. renderList
 * synchronizes its clear and its adds on the shared dataList.
 */
package com.dorlalia.activity_common.office;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.NestedListAdapter;
import com.dorlalia.activity_common.new_view.ChangeCallback;
import com.dorlalia.activity_common.new_view.DynamicListView;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;
import com.dorlalia.net.crypto.CryptoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGbglZdGzjhListActivity extends KingoActivity implements
		View.OnClickListener,ChangeCallback, TaskCallback {
	//---------------------------------------------------------------
	String logTag = "GetGbglZdGzjhListActivity";  // 记录Debug日志的标签
	/**
	 * Holds the activity itself, set in onCreate and used to build the LoadingDialog.
	 */
	private Context context;                      // 上下文环境变量				
	private LoadingDialog loadingDialog;          // loading页面
	// 列表数据
	private List dataList = new ArrayList();
	// 列表数据适配器
	NestedListAdapter adapter = null ;
	// 二级列表父布局
	DynamicListView listView = null ;
	//提示无记录时的布局
	private LinearLayout tipLayout = null ;
	// 页号；总记录数
	String page = "1";
	String totalNum = "";
	// 页面操作执行动作
	private String action;
	String searchText;
	// 最近一次获取的数据
	private String responseData = "";
	//---------------------------------------------------------------
	Handler handler = new GetGbglZdGzjhListHandler(this);
	//---------------------------------------------------------------
	@Override
	public void onClick(View v) {
		v.getId();
	}
	@Override
	public final Object getResult() {
		// The value returned here is the JSON text from fetchData, which is an empty string when
		// the user's login state is "0".
		return fetchData();
	}
	@Override
	public final void onComplete() {
		// The dialog's result is cast to String, so it must be the string that getResult returned.
		renderList((String)loadingDialog.getResult());
	}
	@Override
	public final boolean check(boolean isOnResume) {
		// Resume requests go through the handler as an empty message with code 0, and any other
		// request runs GetGbglZdGzjhListRefreshTask on its own thread.
		if (isOnResume) {
			handler.sendEmptyMessage(0);
		}else{
			new Thread(new GetGbglZdGzjhListRefreshTask(this)).start();
		}
		// Returns false in both branches.
		return false;
	}
	//---------------------------------------------------------------
	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.new_drop_down_dynlistview_noboader_seacher);
		titleView.setText("周报告列表");
		
		this.context = this ;
		this.listView = (DynamicListView)this.findViewById(R.id.xListViewDropdownlistListView);
		this.listView.init();
		// This activity is registered for both the refresh and the load-more callbacks of the
		// list.
		this.listView.setRefreshCallback(this);
		this.listView.setLoadMoreCallback(this);
		this.tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

		//初始化 Data table
		this.dataList.clear();
		action = "action-end";
		loadingDialog = new LoadingDialog(this.context);
		// The dialog is shown only after listView and tipLayout have been looked up, because
		// renderList needs both when the loaded data is rendered.
		loadingDialog.showLoadingDialog();
	}
	/**
	 * 生成列表数据
	 *
	 */
	final String fetchData() {
		// 清空上次的数据
		responseData = "";
		// 获取用户号
		String userCode = UserSession.current.getUserCode();
		// The user code plus a fixed suffix is encrypted. If encryption throws, the error is
		// printed and encrpKey stays empty.
		String key = userCode + "kingoonline";
		String encrpKey = "" ;
		try {
			encrpKey = CryptoUtil.encrypt(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String data = "";
		//根据用户登陆使用状态不同，使用不同的测试数据展示
		if(NetworkClient.loginState.equals("0")){
		data = "";
		}else{
		data = "{'resultSet':[{'xn':'2014','xq':'1','zc':'5', 'tjsj':'2014-03-04 10:06', 'shzt':'已通过', 'shsj':'2014-03-10 10:00'}]}";
		}
		responseData = data;
		//-------------------------------------------------------------------
		return data ;
	}
	void renderList(String data){
		// 清空已显示的列表数据
		synchronized (dataList) {
			// Clearing first means a second render replaces the earlier records instead of adding
			// to them.
			dataList.clear();
		}
		// Reformat the string: need to escape the '\r\n' sign
		// 1、构建json array
		try {
			// Raw carriage returns and line feeds are swapped for fixed marker strings before
			// parsing. Only the "shzt" value later turns a CR marker followed by an LF marker back
			// into "\r\n".
			data = data.replace("\r","eiodgeiiogjjdogefidifgi")
					.replace("\n", "ieoosjiej9e0gj9e99eute9");
			// The "resultSet" array must be present. getJSONArray throws when it is missing, which
			// sends control to the outer catch and leaves an empty list.
			JSONObject obj = new JSONObject(data);
			// 获取查询结果jsonarray
			JSONArray recData = obj.getJSONArray("resultSet");
			// 1.0 解析列表数据项
			if (recData != null && recData.length() > 0) {
											for (int i = 0; i < recData.length(); i++) {
												// Each record has its own try, so a record without
												// one of its six fields is skipped and the other
												// records are still shown.
												try {
													 List list = new ArrayList();
													JSONObject Obj = recData
															.getJSONObject(i);
													
													    // Every entry is a map with the keys lable,
													    // value_tag, value_type and control_value. The "#n"
													    // suffix is dataList.size(), which is the index this
													    // record will get; for example, the second record
													    // added gets "et_nf#1".
													    HashMap map = new HashMap();
                                                        map.put("lable", "学年:");
                                                        map.put("value_tag", "et_nf#" + dataList.size());
                                                        map.put("value_type", "TextView");
                                                        map.put("control_value", recData.getJSONObject(i)
                                                                .getString("xn").trim());
                                                        list.add(map);
                                                        //学期
                                                        map = new HashMap();
                                                        map.put("lable", "学期:");
                                                        map.put("value_tag", "et_yf#" + dataList.size());
                                                        map.put("value_type", "TextView");
                                                        map.put("control_value", recData.getJSONObject(i)
                                                                .getString("xq").trim());
                                                        list.add(map);
                                                        //周次
                                                        map = new HashMap();
                                                        map.put("lable", "周次:");
                                                        map.put("value_tag", "et_yf#" + dataList.size());
                                                        map.put("value_type", "TextView");
                                                        map.put("control_value", recData.getJSONObject(i)
                                                                .getString("zc").trim());
                                                        list.add(map);
                                                        //提交时间
                                                        map = new HashMap();
                                                        map.put("lable", "提交时间:");
                                                        map.put("value_tag", "et_tjsj#" + dataList.size());
                                                        map.put("value_type", "TextView");
                                                        map.put("control_value", recData.getJSONObject(i)
                                                                .getString("tjsj").trim());
                                                        list.add(map);
													    //审核状态
                                                        map = new HashMap();
                                                        map.put("lable", "审核状态:");
                                                        map.put("value_tag", "et_shzt#" + dataList.size());
                                                        map.put("value_type", "TextView");
                                                        map.put("control_value", recData.getJSONObject(i)
                                                                .getString("shzt").trim().replace("eiodgeiiogjjdogefidifgiieoosjiej9e0gj9e99eute9", "\r\n"));
                                                        list.add(map);
                                                        //审核时间
                                                        map = new HashMap();
                                                        map.put("lable", "审核时间");
                                                        map.put("value_tag", "et_shsj#" + dataList.size());
                                                        map.put("value_type", "TextView");
                                                        map.put("control_value", recData.getJSONObject(i)
                                                                .getString("shsj").trim());
                                                        list.add(map);

													    //提交
                                                        map = new HashMap();
                                                        // The two Button entries have empty labels and carry
                                                        // the same "#n" suffix as the record's fields.
                                                        map.put("lable", "");
                                                        map.put("value_tag", "bt_tj#" + dataList.size());
                                                        map.put("value_type", "Button");
                                                        map.put("control_value", "提交");
                                                        list.add(map);
                                                        //查看
                                                        map = new HashMap();
                                                        map.put("lable", "");
                                                        map.put("value_tag", "bt_ck#" + dataList.size());
                                                        map.put("value_type", "Button");
                                                        map.put("control_value", "查看");
                                                        list.add(map);
													// The record is added only after all eight maps are
													// built.
													synchronized (dataList) {
														dataList.add(list);
													}
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
									}
			//进行页面展示
			this.adapter = new NestedListAdapter(this, dataList, new GetGbglZdGzjhListClickListener(this));
		} catch (JSONException e) {
			e.printStackTrace();
			new ArrayList();
			// Here dataList is still empty from the clear above, so the adapter is empty and the
			// tip layout is shown.
			this.adapter = new NestedListAdapter(this, dataList, new GetGbglZdGzjhListClickListener(this));
		}
		this.listView.setAdapter(this.adapter);
		// With no records, the tip layout appears and the list background is set to color 0
		// (transparent). Otherwise the tip is hidden.
		if(this.listView.getAdapter().isEmpty()){
			this.tipLayout.setVisibility(View.VISIBLE);
			this.listView.setBackgroundColor(0);
		}else{
			this.tipLayout.setVisibility(View.GONE);
		}
		//进行页面展示完毕
		}
}
