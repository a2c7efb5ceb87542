/*
 * Shows a form for submitting a weekly work entry and sends it to the office server. onCreate sets
 * action to "action_selection" and starts a LoadingDialog with this activity as its callback;
 * getResult runs buildRequestData, which fetches three JSON lists (addresses, groups, week dates).
 * onComplete turns those lists into dropdowns and adds the free-text location field, the
 * responsible-person picker and the save button. When action holds "action_tj", buildRequestData
 * reads every control and posts the form instead, and onComplete passes the reply to
 * ActionHandler. The action field is the shared state that picks the branch in both methods.
 */
package com.dorlalia.activity_common.office;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoBtnActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.ListSpinnerView;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.DbgzZfGroupService;
import com.dorlalia.service.workflow.OaAddressQuery;
import com.dorlalia.service.workflow.WeekWorkDateQuery;
import com.dorlalia.util.ActionHandler;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交周工作页面
 */
public class

GetZgzTjActivity extends KingoBtnActivity implements View.OnClickListener, TaskCallback {
	static String TAG = "GetZgzTjActivity";
	private Button saveButton;

	Context context;
	LoadingDialog loader;
	/**
	 * Level options: two fixed entries built in onComplete.
	 */
	private ArrayList jbList;
	private ListSpinnerView jbDropdownView;
	private LinearLayout rqDropdownLayout;
	private LinearLayout jbDropdownLayout;
	private Button fzrSelectButton;
	private LinearLayout fzbmLayout;
	private ListSpinnerView fzbmDropdownView;
	/**
	 * Department options, parsed from the second selection result with its dm field as key.
	 */
	private ArrayList fzbmList;
	private LinearLayout ddLayout;
	/**
	 * Address options, parsed from the first selection result with its id field as key.
	 */
	private ArrayList ddList;
	private ListSpinnerView ddDropdownView;
	/**
	 * Week date options, parsed from the third selection result with its id field as key.
	 */
	private ArrayList rqList;
	private ListSpinnerView rqDropdownView;
	private LinearLayout fzrLayout;
	private LayoutInflater inflater;
	private RelativeLayout titleEditLayout;
	RadioButton firstRadio;
	RadioButton secondRadio;
	private RadioGroup radioGroup;
	/**
	 * Sent unchanged as addr_type on submit.
	 */
	String addrType;
	/**
	 * Each of these snapshot fields is reassigned from the form in the submit branch before being
	 * sent, so their empty defaults never reach the server.
	 */
	private String type="";
	private String date="";
	private String begTime="";
	private String endTime="";
	private String fzDepart="";
	private String xtDepart="";
	private String addrTypeValue="";
	private String addr1="";
	private String addr2="";
	private String person="";
	private String memo="";
	private String fzr="";
	private String note="";
	/**
	 * Picks the branch in buildRequestData and onComplete; any value other than the two checked
	 * strings makes buildRequestData return an empty list.
	 */
	String action = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = this;
		titleView.setText("提交周工作");
		setContentView(R.layout.week_work_sq);
		backButton.setOnClickListener(new GzTjClickListener(this));

		initTitleBar();
		initBackButton();

		// 加载基本列表
		action = "action_selection";
		// Setting action before the loader starts makes the first background request the list
		// load.
		loader = new LoadingDialog(context, this);
		loader.showLoadingDialog();

	}

	/**
	 * 解析列表项
	 * 
	 * @param content 列表的JSON数组文本
	 * @param key 为"dm"时读取dm字段作为值，否则读取id字段
	 * @param list 解析结果追加到此列表
	 */
	private static void parseItems(String content, String key, ArrayList list) {
		try {
			String value = null;
			String title = null;
			JSONArray jsonArray = new JSONArray(content);
			JSONObject jsonObject = null;
			// An empty array appends nothing; a JSONException stops parsing but keeps items
			// already appended.
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.getJSONObject(i);
					ListItem listItem = new ListItem();
					// Both shapes take the title from mc; only the key field differs.
					if (key.equals("dm")) {
						value = jsonObject.getString("dm");
						title = jsonObject.getString("mc");
					} else {
						value = jsonObject.getString("id");
						title = jsonObject.getString("mc");
					}
					listItem.setKey(value);
					listItem.setTitle(title);
					listItem.setRemark(title);
					// Position is the array index as text, so the third element gets "2".
					listItem.setPosition(i + "");
					list.add(listItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 构造请求参数
	 * 
	 * @return 各请求返回的结果
	 */
	private List buildRequestData() {
		List datas = new ArrayList();
		if (action.equals("action_selection")) {
			try {
				// Results are added in a fixed order that onComplete relies on: index 0 addresses,
				// 1 groups, 2 week dates.
				OaAddressQuery.setLoginId(UserSession.getLoginId());
				String addressJSON = OaAddressQuery.queryOaAddresses();
				datas.add(addressJSON);

				DbgzZfGroupService.setLoginId(UserSession.getLoginId());
				DbgzZfGroupService.setType("0");
				String zfGroupJSON = DbgzZfGroupService.queryZfGroup();
				datas.add(zfGroupJSON);

				// 第几周日期
				String weekWorkDateJSON = WeekWorkDateQuery.queryWeekWorkDates();
				datas.add(weekWorkDateJSON);
			} catch (JSONException e) {
				// An exception after one or two queries leaves fewer than three entries, which
				// onComplete rejects.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (action.equals("action_tj")) {// 提交周工作
			HashMap<String, String> args = new HashMap<String, String>();
			args.put("loginId", UserSession.getLoginId());

			// These dropdown views exist only after a successful list load in onComplete.
			type= ((ListItem)jbDropdownView.getValue()).getKey();
			date=((ListItem)rqDropdownView.getValue()).getKey();
			begTime=((EditText)findViewById(R.id.begtime)).getText()+"";
			endTime=((EditText)findViewById(R.id.endtime)).getText()+"";
			note=((EditText)findViewById(R.id.note)).getText()+"";
			fzDepart=((ListItem)fzbmDropdownView.getValue()).getKey();
			xtDepart=((EditText)findViewById(R.id.xt_depart)).getText()+"";
			String s = fzrSelectButton.getText() + "";
			// Keeps the text before the last arrow, so "A→B→C" gives "A→B"; the button text must
			// contain an arrow.
			fzr = s.substring(0,s.lastIndexOf("→"));

			addrTypeValue=addrType;
			addr1=((ListItem)ddDropdownView.getValue()).getTitle();
			// Reads the EditText that onComplete adds after the dropdown's root view, which puts
			// it at index 1 if the layout started empty.
			addr2=((EditText)ddLayout.getChildAt(1)).getText()+"";
			person=((EditText)findViewById(R.id.person)).getText()+"";
			memo=((EditText)findViewById(R.id.memo)).getText()+"";

			args.put("code", "");
			args.put("type", type);
			args.put("date", date);
			args.put("begtime", begTime);
			args.put("endtime", endTime);
			// Free-text and department fields pass through StringUtil.encode; type, date, times,
			// addr_type and fzr are sent as read.
			args.put("note", StringUtil.encode(note));
			args.put("fz_depart", StringUtil.encode(fzDepart));
			args.put("xt_depart", StringUtil.encode(xtDepart));
			args.put("addr_type", addrTypeValue);
			args.put("addr1", StringUtil.encode(addr1));
			args.put("addr2", StringUtil.encode(addr2));
			args.put("person", StringUtil.encode(person));
			args.put("memo", StringUtil.encode(memo));
			args.put("fzr", fzr);
			String url = NetworkClient.oaUrl + "/wap/WeekWork/SaveWeekWork.aspx";
			String saveString = "";
			try {
				saveString = NetworkClient.postText(url, args);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The string is added even when postText fails, leaving it empty, so onComplete always
			// finds index 0.
			datas.add(saveString);
		}

		return datas;
	}

	/**
	 * Opens the application list screen and closes this one.
	 */
	final void backToSqActivity() {
		// 我的申请
		Intent intent = new Intent(context, GetZgzSqActivity.class);
		((Activity) context).startActivity(intent);
		this.finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
			backToSqActivity();
		}

		// The default handling still runs after the navigation above.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onComplete() {
		// Any result that is not a List is ignored.
		if (!(loader.getResult() instanceof List)) {
			return;
		}
		if (action.equals("action_selection")) {
			List results = (List) loader.getResult();
			// Without all three lists no controls are built and the save button never gets its
			// listener.
			if (results.size() < 3) {
				return;
			}
			// Level keys are fixed: "1" and "2".
			jbList=new ArrayList();
			ListItem itemX = new ListItem();
			itemX.setKey("1");
			itemX.setTitle("学校");
			itemX.setRemark("学校");
			itemX.setPosition("0");

			ListItem itemY = new ListItem();
			itemY.setKey("2");
			itemY.setTitle("学院");
			itemY.setRemark("学院");
			itemY.setPosition("1");

			jbList.add(itemX);
			jbList.add(itemY);

			ddList = new ArrayList();
			parseItems((String) results.get(0), "id", ddList);

			fzbmList = new ArrayList();
			parseItems((String) results.get(1), "dm", fzbmList);
			
			rqList = new ArrayList();
			parseItems((String) results.get(2), "id", rqList);

			// One refresh listener is shared by all four dropdowns.
			GzTjRefreshListener listener = new GzTjRefreshListener(this);
			new ZgzTjResultCallback(this);

			jbDropdownLayout = (LinearLayout) findViewById(R.id.jb_dropdown);
			jbDropdownLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			jbDropdownView = new ListSpinnerView(this, jbList, listener);									
			jbDropdownLayout.addView(jbDropdownView.getRootView(), layoutParams);
			
			fzbmLayout = (LinearLayout) findViewById(R.id.fzbm_dropdown);
			fzbmDropdownView = new ListSpinnerView(this, fzbmList, listener);
			fzbmLayout.addView(fzbmDropdownView.getRootView(), layoutParams);

			
			ddLayout = (LinearLayout) findViewById(R.id.dd_dropdown);	
			ddDropdownView= new ListSpinnerView(this, ddList, listener);
			ddLayout.addView(ddDropdownView.getRootView(), layoutParams);
			
			rqDropdownLayout=(LinearLayout) findViewById(R.id.rq_dropdown);
			rqDropdownView= new ListSpinnerView(this, rqList, listener);
			rqDropdownLayout.addView(rqDropdownView.getRootView(), layoutParams);
			
			// Added after the dropdown's root view, which buildRequestData depends on when reading
			// the second location.
			EditText dic=new EditText(context);
			dic.setHint("输入地点");
			dic.setTextColor(Color.RED);
			ddLayout.addView(dic, layoutParams);

			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			fzrLayout = (LinearLayout) findViewById(R.id.fzr_ll);
			// Inflated without a parent, then added to fzrLayout below.
			titleEditLayout = (RelativeLayout) inflater.inflate(R.layout.title_edit_btn_select, null);
			TextView fzrText = (TextView) titleEditLayout.findViewById(R.id.menu_1);
			fzrText.setText("");
			fzrSelectButton = (Button) titleEditLayout.findViewById(R.id.xEditDropdownlistDisplay);
			// A click opens the picker through onClick, with request code 0.
			fzrSelectButton.setOnClickListener(this);
			fzrLayout.addView(titleEditLayout);
			
//			获取对象实例 
			firstRadio = (RadioButton) findViewById(R.id.dd_rad1);
			secondRadio = (RadioButton) findViewById(R.id.dd_rad2);
			
			radioGroup = (RadioGroup) findViewById(R.id.dd_radgroup);
			radioGroup.setOnCheckedChangeListener(new ZgzTjRadioListener(this));

			
			saveButton=(Button) findViewById(R.id.save);	
			// The save listener is attached only here, so submission cannot start before the lists
			// have loaded.
			saveButton.setOnClickListener(new ZgzTjSubmitClickListener(this));
			
		} else {
			List results = (List) loader.getResult();
			// The submit branch always adds exactly one string, the server reply.
			String saveString = (String) results.get(0);
			ActionHandler.showSendResultFromJson(this, saveString, new ZgzTjRefreshCallback(this));
		}
	}

	@Override
	public final Object getResult() {
		// Called for the loader; the work done depends on the current action.
		return buildRequestData();
	}

	// 当有界面返回值时会触发该方法
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode=0 代表从负责人选择界面返回值
		if (requestCode == 0) {
			if (data != null) {
				String result = data.getStringExtra("result");
				if (result != null) {
					// This text later becomes fzr, split at its last arrow.
					fzrSelectButton.setText(result);
				}
			}
		}
	}

	// 单击事件的处理
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xEditDropdownlistDisplay:
			// 选择负责人信息
			Intent selectOaintent = new Intent(context, OaSelectActivity.class);
			((Activity) context).startActivityForResult(selectOaintent, 0);
			break;
		default:
			break;
		}

	}
	

}
