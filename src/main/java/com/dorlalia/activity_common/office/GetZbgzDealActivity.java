/*
 * Builds a scrollable form for one in-progress workflow item from the JSON string in the intent
 * extra "data", then runs the chosen workflow action and reports its result. createContentView
 * reads the first object of that array, fills paramMap from its "param" array, turns each "zw"
 * entry into a label plus a key-tagged EditText, and adds a row of action buttons chosen by
 * "state". getResult runs submitData, which sends the request matching actionType through static
 * workflow services. onComplete reads dataSource.getResult() to show the outcome, so actionType
 * must be set before either call and dataSource before onComplete.
 */
package com.dorlalia.activity_common.office;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.LoginActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.workflow.DbgzThService;
import com.dorlalia.service.workflow.DbgzYjService;
import com.dorlalia.service.workflow.DbgzZcService;
import com.dorlalia.service.workflow.TodoApprovals;
import com.dorlalia.service.workflow.TodoRecords;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.UrlDecoder;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZbgzDealActivity extends KingoActivity {
	 private static String TAG = "GetZbgzDealActivity";
	LinearLayout formLayout;
	/**
	 * state decides both which fields can be edited and which buttons appear; opinionField is the
	 * key of the last field whose sfyjy is "1", and stays null when there is none.
	 */
	String actionType,dataJson,opinion,docUrl,state,returnValue,opinionField;
	private String extraId;
	/**
	 * Raw map of the first object in the payload's "param" array, with every value stored as a
	 * string.
	 */
	private Map paramMap;
	LoadingDialog dataSource;
	Context context;
	View rootView;
	LayoutInflater inflater;
	RadioGroup radioGroup;

	/**
	 * A new map replaces paramMap on every call, so null or empty input leaves an empty map rather
	 * than null; if a JSONException is thrown, the entries read before it are kept.
	 */
	private void loadParams(JSONArray json){
		paramMap = new HashMap();
		if(json != null && json.length() > 0) {
			try {
				// 取得第一条数据
				JSONObject param = json.getJSONObject(0);
				Iterator it = param.keys();
				while(it.hasNext()) {
					String key = (String) it.next();
					String value = param.getString(key);
					paramMap.put(key, value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Appends one label and one EditText per entry to formLayout, in array order. dm, mc, value,
	 * type and flag are all read before anything is added, so an entry missing any of them is
	 * skipped whole.
	 */
	private void buildFormFields(JSONArray json){



		if(json != null && json.length() > 0) {

			for(int i = 0; i < json.length(); i++) {
				try {
					JSONObject data = json.getJSONObject(i);
					// 取自定义表单key
					String key = data.getString("dm").trim();
					// 取自定义表单名
					String keyname = data.getString("mc").trim();
					// Names that UrlDecoder does not report as encoded still go through
					// URLDecoder, which turns "+" into a space; plain text without "%" or "+"
					// comes out unchanged.
					if (UrlDecoder.isEncoded(keyname)) {
						keyname = UrlDecoder.decodeUrl(keyname);
					} else {
						keyname = URLDecoder.decode(keyname);
					}
					// 取自定义表单key值
					String value = data.getString("value").trim();
					// 取编辑组件
					String type = data.getString("type").trim();
					// 取是否可编辑标识
					String edit = data.getString("flag").trim();
					// 取是否必填组件
					String required = "0";
					// sftit is optional; when it is missing the field counts as not required
					// ("0").
					try {
						required = data.getString("sftit").trim();
					} catch (Exception ex) {
					}

					// id名输出
					TextView txt = new TextView(this);
					txt.setText(keyname + "：");
					txt.setTextColor(Color.BLACK);
					txt.setTextSize(17);
					txt.setGravity(Gravity.LEFT);
					formLayout.addView(txt);

					EditText txt1 = new EditText(this);
					txt1.setBackgroundResource(R.drawable.edit_selector);
					String isOpinion = "";
					try {
						isOpinion = data.getString("sfyjy");
					} catch (Exception e) {
					}

					// Every field gets its dm key as its tag. submitData relies on that tag to
					// find the inputs when it collects values.
					if (isOpinion == null || isOpinion.trim().equals("")) {
						txt1.setTag(key);
					} else {
						txt1.setTag(key);
						if (isOpinion.equals("1")) {
							// 是意见域
							opinionField = key;
						}
					}

					txt1.setText(value);
					txt1.setTextSize(17);
					txt1.setTextColor(Color.BLACK);
					txt1.setGravity(Gravity.LEFT);

					// 设置文本框是否可编辑
					if ("1".equals(state)) {
						if ("1".equals(edit)) {
							// 可编辑
							txt1.setEnabled(true);
							if ("date".equals(type)) {
								txt1.setOnClickListener(new DealPickerClickListener(this,txt1));
							}
						} else {
							// 不可编辑
							txt1.setEnabled(false);
							txt1.setFocusable(false);
							txt1.setBackgroundColor(Color.argb(255, 123, 125,
									123));
						}
					} else {
						// 不可编辑
						txt1.setEnabled(false);
						txt1.setFocusable(false);
						txt1.setBackgroundColor(Color.argb(255, 123, 125, 123));
					}
					// 设置是否同意选择
					if (keyname.trim().equals("是否同意")) {
						txt1.setHint("请选择");
						txt1.setFocusable(false);
						txt1.setOnClickListener(new DealAgreeClickListener(this,txt1));
					}
					if (type.trim().equals("select")) {
						txt1.setHint("请选择");
						txt1.setFocusable(false);
						String option = data.getString("options").trim();
						txt1.setOnClickListener(new DealRadioChoiceClickListener(this,txt1,option));
					}
					// 必填提示
					if ("1".equals(required)) {
						if (txt1.getText().toString() != null
								&& txt1.getText().toString().equals("")) {
							txt1.setText("*");
						}
						txt1.setTextColor(Color.RED);
					}

					formLayout.addView(txt1);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The payload's first object must hold state, yj, param, zw and zwUrl. A missing key stops the
	 * build at that point, the views added so far stay in place, and the frame is still returned.
	 * An empty array gives an empty scroll view.
	 */
	final View createContentView(String param) {
		//FrameLayout实现布局重叠，在当前的FRM布局中重叠显示
		FrameLayout frm = new FrameLayout(this);
		//设置整体背景
		frm.setBackgroundResource(R.drawable.app_bg);
		//滚动条
		ScrollView scr = new ScrollView(this);
		formLayout = new LinearLayout(this);
		formLayout.setOrientation(LinearLayout.VERTICAL);
		formLayout.setPadding(5, 5, 5, 5);
		LinearLayout.LayoutParams formLayoutParam = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		formLayout.setLayoutParams(formLayoutParam);
		scr.addView(formLayout);

		try {
			// 自定义表单参数
			JSONArray json = new JSONArray(param);
			if(json.length() > 0) {
				JSONObject fj = json.getJSONObject(0);
				// 取工作状态
				state = fj.getString("state").trim();
				// 取意见
				opinion = fj.getString("yj").trim();

				// 取自定义表单参数
				String dataParam = fj.getString("param").trim();
				JSONArray paramJson = new JSONArray(dataParam);
				// 处理参数块
				loadParams(paramJson);

				// 取自定义表单数据
				String data = fj.getString("zw").trim();
				JSONArray dataJson = new JSONArray(data);

				// 创建自定义表单项组件
				buildFormFields(dataJson);

				// 附件
				MyButton btPdf = new MyButton(context);
				btPdf.setText("附件");
				btPdf.setOnClickListener(new DealAttachmentClickListener(this,fj));
				LinearLayout.LayoutParams btParam1 = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
						1f);
				// 自定义表单组件
				formLayout.addView(btPdf, btParam1);
				// 获取正文地址
				docUrl = fj.getString("zwUrl").trim();
				// 底部固定布局
				LinearLayout layout = new LinearLayout(this);
				layout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams btParam2 = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
						1f);
				// btParam2 is shared by the first row and by its buttons, so each of those buttons
				// also gets this top margin.
				btParam2.topMargin = 10;
				layout.setLayoutParams(btParam2);
				// 底部固定布局
				LinearLayout layout1 = new LinearLayout(this);
				layout1.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams btParam3 = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
						1f);
				layout1.setLayoutParams(btParam3);

				// 处理底部按钮组
				Button btQuery = new MyButton(this);
				btQuery.setText("流转历史");
				btQuery.setOnClickListener(new DealLzlsClickListener(this));
				layout.addView(btQuery, btParam2);

				Button btDoc = new MyButton(this);
				btDoc.setText("查看正文");
				btDoc.setOnClickListener(new DealBodyViewClickListener(this));
				layout.addView(btDoc, btParam2);

				// States "0" and "-2" get the sign-for and return buttons. State "1" gets save,
				// the optional opinion button and submit. Any other state shows only history, body
				// and back.
				if("0".equals(state) || "-2".equals(state)){
					// 签收
					Button btn = new MyButton(this);
					btn.setText("签收");
					btn.setOnClickListener(new DealQsClickListener(this));
					layout.addView(btn, btParam2);

					// 退回
					Button btnBack = new MyButton(this);
					btnBack.setText("退回");
					btnBack.setOnClickListener(new RejectOpinionDialogOpener(this));
					layout1.addView(btnBack, btParam3);
				}
				if("1".equals(state)) {
					// 暂存
					Button btnSave = new MyButton(this);
					btnSave.setText("暂存");
					btnSave.setOnClickListener(new DealZcClickListener(this));
					layout.addView(btnSave, btParam2);
					// This depends on buildFormFields having already run above, since that is
					// where opinionField gets set.
					if (opinionField != null) {
						// 意见
						Button btnOpinion = new MyButton(this);
						btnOpinion.setText("意见");
						btnOpinion.setOnClickListener(new OpinionDialogOpener(this));
						layout1.addView(btnOpinion, btParam3);
					}
					// 提交
					Button btnSubmit = new MyButton(this);
					btnSubmit.setText("提交");
					btnSubmit.setOnClickListener(new DbgzTjButtonHandler(this));
					layout1.addView(btnSubmit, btParam3);
				}

				// 返回
				Button btnReturn = new MyButton(this);
				btnReturn.setText("返回");
				btnReturn.setOnClickListener(new DealFinishClickListener(this));
				layout1.addView(btnReturn, btParam3);
				// 加入button
				formLayout.addView(layout);
				formLayout.addView(layout1);
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		frm.addView(scr);
		return frm;
	}

		/**
		 * 按操作类型请求服务：lzls 流转历史，qs 签收，th 退回，zc 暂存，yj 意见，tj 提交
		 */
		private String submitData() {
			String result = "";
			// The "dm" extra must be present: it is trimmed outside the try block.
			String id = getIntent().getStringExtra("dm").trim();
			// Each branch loads shared static fields on a service before calling its query, so the
			// setters must come first. An action code with no branch, "tj", or an exception all
			// leave the result as "".
			try {
				if ("lzls".equals(actionType)) {
					// 流转历史
					TodoRecords.setLoginId(UserSession.getUserId());
					TodoRecords.setCode(id);
					result = TodoRecords.getRecords();
				}else if ("qs".equals(actionType)) {
					// 签收
					TodoApprovals.setLoginId(UserSession.getUserId());
					TodoApprovals.setCode(id);
					result = TodoApprovals.getApprovals();
				}else if ("th".equals(actionType)) {
					// 退回
					DbgzThService.setLoginId(UserSession.getUserId());
					DbgzThService.setDm(id);
					DbgzThService.setYj(extraId);
					result = DbgzThService.queryTh();
				}else if ("zc".equals(actionType)) {
					// 暂存
					// 拼接自定义表单值
					int count =  formLayout.getChildCount();
					String dataValue = "";
					for(int i=0;i<count;i++){
						View view = formLayout.getChildAt(i);
						if(view.getTag()!=null && !"".equals(view.getTag().toString().trim())){
							EditText edittext = (EditText)view;
							String key = edittext.getTag().toString().trim();
							String value = edittext.getText().toString().trim();

							dataValue = dataValue + key+"_"+value +"|";
						}
					}
					// This is empty only when the form has no tagged fields. An alert is shown
					// instead, and the service is never called.
					if ("".equals(dataValue.trim())) {
						AlertDialog dig = new AlertDialog.Builder(this)
								.setTitle("暂存")
								.setMessage("须录入暂存数据！")
								.setCancelable(false)
								.setPositiveButton("确定", new DealZcEmptyDialogListener(this))
								.show();
						return "";
					}
					// 提交暂存数据
					DbgzZcService.setDm(id);
					DbgzZcService.setResult(dataValue);
					result = DbgzZcService.queryZc();
				}else if ("yj".equals(actionType)) {
					// 意见
					DbgzYjService.setLoginId(UserSession.getUserId());
					DbgzYjService.setDm(id);
					DbgzYjService.setYj(opinion);
					result = DbgzYjService.queryYj();
				}else if ("tj".equals(actionType)) {
					// 提交
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		public final void setDataSource(LoadingDialog dataSource) {
			this.dataSource = dataSource;
		}

		public final void setExtraId(String extraId) {
			this.extraId = extraId;
		}

		@Override
		public final void onComplete() {
			// The result is expected as "1" for success; any other value shows the failure text.
			// The history branch passes the raw result on to the history screen.
			if ("lzls".equals(actionType)) {
				// 流转历史
				Intent intent = new Intent(this, GetDbgzLzlsActivity.class);
				intent.putExtra("data", dataSource.getResult().toString());
				AppUtils2.openActivityOrAlert(this,intent);
			}else if ("qs".equals(actionType) ) {
				// 签收
				returnValue = dataSource.getResult().toString();
				AlertDialog dig = new Builder(this).setTitle("签收")
						.setMessage(("1".equals(returnValue) ? "签收成功！" : "签收失败！"))
						.setCancelable(false)
						.setPositiveButton("确定", new DealRefreshDialogListener(this))
						.show();
			}else if ("th".equals(actionType)) {
				// 退回
				returnValue = dataSource.getResult().toString();
				AlertDialog dig = new Builder(this).setTitle("退回")
						.setMessage(("1".equals(returnValue) ? "退回成功！" : "退回失败！"))
						.setCancelable(false)
						.setPositiveButton("确定", new DealFinishDialogListener(this))
						.show();
			}else if ("zc".equals(actionType)) {
				// 暂存
				returnValue = dataSource.getResult().toString();
				AlertDialog dig = new Builder(this).setTitle("暂存")
						.setMessage(("1".equals(returnValue) ? "暂存成功！" : "暂存失败！"))
						.setCancelable(false)
						.setPositiveButton("确定", new DealNoopDialogListener(this))
						.show();
			}else if ("yj".equals(actionType)) {
				// 意见
				returnValue = dataSource.getResult().toString();
				AlertDialog dig = new Builder(this).setTitle("意见")
						.setMessage(("1".equals(returnValue) ? "保存成功！" : "保存失败！"))
						.setCancelable(false)
						.setPositiveButton("确定", new DealFillTagDialogListener(this))
						.show();
			}else if ("tj".equals(actionType)) {
				// 提交
			}
		}
		@Override
		public final Object getResult() {
			// submitData runs again on every call, so each call repeats the request for the
			// current actionType.
			return submitData();
		}

		public final void setOpinion(String opinion) {
			this.opinion = opinion;
		}

		public final LinearLayout getFormLayout() {
			return formLayout;
		}

		public final void setActionType(String actionType) {
			this.actionType = actionType;
		}

		public final String getExtraId() {
			return extraId;
		}

		public final String getOpinion() {
			return opinion;
		}

		public final LoadingDialog getDataSource() {
			return dataSource;
		}

		public final Map getParamMap() {
			return paramMap;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Registers this screen in LoginActivity's shared activity stack.
			LoginActivity.activityStack.add(this);
			titleView.setText("在办工作处理");
			context = this;
			inflater = LayoutInflater.from(context);
			// 设置窗口背景
			Drawable db = getResources().getDrawable(R.drawable.bkcolor);
			getWindow().setBackgroundDrawable(db);
			setProgressBarIndeterminateVisibility(true); // 设置标题栏显示进度条

			// 获取数据
			dataJson= getIntent().getStringExtra("data");

			setContentView(createContentView(dataJson));
		}
}
