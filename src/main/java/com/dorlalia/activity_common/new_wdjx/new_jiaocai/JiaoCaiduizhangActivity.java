/*
 * Shows a term-by-term textbook account for the user. onCreate takes a JSON string from the "data"
 * intent extra and turns its "xnxq" array into semester choices for a spinner. reloadTable clears
 * the table and starts a loading dialog for the selected term. getResult fetches that term's
 * deposit record, and onComplete either shows the tip or builds a summary table followed by three
 * headed detail sections.
 */
package com.dorlalia.activity_common.new_wdjx.new_jiaocai;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.InfoHeaderTableBuilder;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.activity_common.new_view.TitleTableBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.DepositRecord;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JiaoCaiduizhangActivity extends KingoActivity {
	private LoadingDialog loadingDialog;
	private LinearLayout tipHt;
	private SpinnerView semesterSel;
	private List semesters=new ArrayList();
	private String xueqiCode;
	private TableLayout xTableLayout;
	int counter = 0;
	List refundList;
	List receiptList;
	static String tag="JiaoCaiduizhangActivity";
	String detailJson="";
	List bookOutList;
	
	/**
	 * Clears the previous tables and makes the background transparent before loading. A new dialog
	 * starts only when the spinner has a selection; with no semesters nothing is fetched.
	 */
	final void reloadTable() {
		xTableLayout.removeAllViews();
		xTableLayout.setBackgroundColor(0);
		SortKeyItem item = (SortKeyItem) semesterSel.getValue();
		if (item != null) {
			xueqiCode = item.getSortKey();
			loadingDialog = new LoadingDialog(this);
			loadingDialog.showLoadingDialog();
		}
	}
	/**
	 * Sends the session's user id and password plus the selected term code through DepositRecord's
	 * static setters. Any exception is printed and gives "".
	 */
	private String fetchxftckxx(){
		String result="";
		try {
			DepositRecord.setUserId(UserSession.getUserId());
			DepositRecord.setPassword(UserSession.getPassword());
			DepositRecord.setTermCode(xueqiCode);
			result=DepositRecord.fetchDepositRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	@Override
	public final void onComplete() {
		// 此处其实是渲染界面
		try {
			// A non-blank result is parsed and written back with toString, so detailJson holds the
			// compact JSON form. Invalid JSON throws, is printed, and leaves detailJson at its
			// earlier value.
			String str = loadingDialog.getResult().toString();
			if (str==null||"".equals(str.trim())) {
				detailJson = "";
			} else {
				JSONObject obj = new JSONObject(str);
				detailJson=obj.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The tip is chosen from the raw result, not from the parse above, so non-blank but
		// invalid JSON still goes on to build the tables.
		if (loadingDialog.getResult().toString().trim().equals("")) {
			tipHt.setVisibility(View.VISIBLE);
		} else {
			tipHt.setVisibility(View.GONE);
			// 汇总表
			TableLayout tb = new TableLayout(JiaoCaiduizhangActivity.this);
			// The summary table goes into the layout first; the three detail sections below are
			// added to the same layout in the order written, which is the order they appear on
			// screen.
			TitleTableBuilder scheduleTableBuilder = new TitleTableBuilder(
					this, tb, new SummaryDataLoader(this));
			xTableLayout.addView(tb);
			
			// 本期出库详单
			Map params = new HashMap();
			params.put("本期出库详单", "");
			new InfoHeaderTableBuilder(this, xTableLayout, new BqckDetailLoader(
					JiaoCaiduizhangActivity.this), params);

			// 本期收退详单
			Map params2 = new HashMap();
			params2.put("本期收退详单", "");
			new InfoHeaderTableBuilder(this, xTableLayout, new BqstDetailLoader(
					JiaoCaiduizhangActivity.this), params2);
			
			// 本期收款详单
			Map params3 = new HashMap();
			params3.put("本期收款详单", "");
			new InfoHeaderTableBuilder(this, xTableLayout, new BqskDetailLoader(
					JiaoCaiduizhangActivity.this), params3);
		}
	}

	@Override
	public final Object getResult() {
		return fetchxftckxx();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加入全局Activity列表
		LoginActivity.activityStack.add(this);
		
		setContentView(R.layout.new_wdjx_jiaocai);
		titleView.setText("教材对账");
		// 获取传入参数
		if (getIntent().getStringArrayListExtra("data") == null
				|| getIntent().getStringArrayListExtra("data").size() == 0) {
			// With no data the screen only shows the tip; the spinner and table are never set up,
			// so reloadTable is not called.
			tipHt = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipHt.setVisibility(View.VISIBLE);
		} else {
			detailJson=getxFromIntent();
			LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			tipHt = (LinearLayout) findViewById(R.id.jiaocai_tip);
			xTableLayout = (TableLayout) findViewById(R.id.xTableLayout);


	    	JiaoCaiDuizhangNotifyListener el=new JiaoCaiDuizhangNotifyListener(this);
			topArea.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams linearp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The spinner is built from the semesters list that getxFromIntent has just filled,
			// starting at index 0.
			semesterSel = new SpinnerView(this, semesters, 0,el, "学年学期");
			topArea.addView(semesterSel.getRootView(), linearp);
			reloadTable();
		}
	}

	/**
	 * Reads the first string of the "data" list. Each "xnxq" entry becomes a SortKeyItem, with dm
	 * as the key sent to the server and mc as the label shown. On a parse error the list stays
	 * empty or partly filled, and the raw string is still returned.
	 */
	private String getxFromIntent() {
		String	ReturnStr = (String) getIntent().getStringArrayListExtra("data").get(0);
		semesters = new ArrayList();
		try {
		  	if (ReturnStr != null && ReturnStr.length() > 0) {
				JSONArray ja = (new JSONObject(ReturnStr)).getJSONArray("xnxq");
				if (ja != null && ja.length() > 0) {
					SortKeyComparator sscp = new SortKeyComparator(JiaoCaiduizhangActivity.this);
					ArrayAdapter arrayadapter = new ArrayAdapter(this,
							android.R.layout.simple_spinner_item);
					arrayadapter.sort(sscp);

					// 学年学期列表 dm-mc
					for (int i = 0; i < ja.length(); i++) {
						JSONObject j = ja.getJSONObject(i);
						SortKeyItem item = new SortKeyItem(JiaoCaiduizhangActivity.this);
						item.setSortKey(j.getString("dm"));
						item.setLabel(j.getString("mc"));
						semesters.add(item);
					}
				}
			}
		}catch(Exception e){
		}
		return ReturnStr;
	}
}
