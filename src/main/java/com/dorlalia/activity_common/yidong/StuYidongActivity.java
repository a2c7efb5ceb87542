/*
 * Drives a status-change application screen. JSON from the intent's "data" extra is kept in the
 * static dataJson, parsed into type and reason choices, and rendered as a form plus a list of
 * existing applications. Submitting or cancelling fills params and sets mode to Reload_TJ or
 * Reload_QX before showing a LoadingDialog; getResult then runs loadData, which branches on mode
 * to send the request or fetch fresh data. onComplete shows a result dialog for the request modes,
 * or stores the fetched JSON in other modes, then rebuilds the views. mode, params and loader are
 * the state shared with the listener classes.
 */
package com.dorlalia.activity_common.yidong;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.view.View;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.ScheduleTable;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.service.evaluation.StatusChangeQuery;
import com.dorlalia.util.HttpClient3;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Referenced classes of package com.dorlalia.activity_common.yidong:
// StatusChangeListener

public class StuYidongActivity extends KingoActivity {
	static String TAG = "StuYidongActivity";
	// 信息摘要JSON串
	static String dataJson = "";
	/**
	 * Package-private so listener classes can replace it; onComplete reads the result from
	 * whichever instance was assigned last.
	 */
	LoadingDialog loader;
	// 申请表的主表格
	TableLayout mainTable;
	// 申请记录表格
	private TableLayout secondTable;
	// 处理顶部区域
	private LinearLayout topArea;
	// 提示层
	private LinearLayout tipLayout;

	private LinearLayout listLayout;
	// 参数
	private Map params;
	// 判断模式：新数据加载（NEW）、重新加载（Reload_TJ、Reload_QX、Reload_TJ_POST、Reload_QX_POST）
	String mode = "NEW";
	// 选项列表1
	private int index = 0;
	/**
	 * Holds CodeItem entries filled only by parseIntentData, so reloads that replace dataJson keep
	 * the choices taken from the intent.
	 */
	private List types = new ArrayList();
	private List reasons = new ArrayList();
	/**
	 * Both spinners are recreated on every buildViews run where ydstate is "1", each starting at
	 * index 0.
	 */
	SpinnerView typeView;
	SpinnerView reasonView;

	/**
	 * Returns the first string of the "data" extra unchanged, for use as dataJson. As a side
	 * effect, when its ydstate is "1", it rebuilds types from "ydlb" and reasons from "ydyy". A
	 * JSON error is printed, the lists stay as far as they were filled, and the raw string is
	 * still returned.
	 */
	private String parseIntentData() {
		String str = null;
		// onCreate calls this only after checking that the extra exists and is non-empty, so
		// get(0) has at least one element.
		ArrayList dataArray = getIntent().getStringArrayListExtra("data");
		str = (String) dataArray.get(0);
		if (!(str.trim().equals("")) && (str != null)) {
			JSONObject json = null;
			try {
				json = new JSONObject(str);
				// Any other ydstate leaves both lists untouched; buildViews then shows only the
				// application list.
				if (json.getString("ydstate").trim().equals("1")) {
					JSONArray array = json.getJSONArray("ydlb");
					types = new ArrayList();
					if ((array != null) && (array.length() > 0)) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);

							String code = obj.getString("code");
							String named = obj.getString("named");
							CodeItem item = new CodeItem(code, named);

							types.add(item);

						}
					} else {
						// An empty array still yields one placeholder entry with code "Invalid",
						// so the spinner has at least one choice; the reasons list below does the
						// same.
						CodeItem item = new CodeItem("Invalid", "无");
						types.add(item);
					}
					JSONArray array2 = json.getJSONArray("ydyy");
					reasons = new ArrayList();
					if ((array2 != null) && (array2.length() > 0)) {
						for (int j = 0; j < array2.length(); j++) {
							JSONObject obj1 = array2.getJSONObject(j);

							String code = obj1.getString("code");
							String named = obj1.getString("named");
							CodeItem item1 = new CodeItem(code, named);

							reasons.add(item1);

						}
					} else {
						CodeItem item1 = new CodeItem("Invalid", "无");
						reasons.add(item1);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return str;
	}

	/**
	 * Clears and refills the screen from dataJson. A blank string only shows the tip layout.
	 * Otherwise, when ydstate is "1", it builds the application form in mainTable and then the
	 * record list; for any other state it builds only the record list. JSON failures are printed
	 * and leave the tables cleared.
	 */
	private void buildViews() {
		topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
		mainTable = (TableLayout) findViewById(R.id.xTableLayout);
		secondTable = (TableLayout) findViewById(R.id.xTableLayout1);
		topArea.removeAllViews();
		mainTable.removeAllViews();
		// Backgrounds go transparent here and get the gray table shape only when content is
		// actually added.
		mainTable.setBackgroundColor(0);
		secondTable.removeAllViews();
		secondTable.setBackgroundColor(0);
		if (dataJson.trim().equals("")) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);

			JSONObject json = null;
				try {
					json = new JSONObject(dataJson);
					// A missing ydstate throws into the outer catch, so the screen stays empty.
					if (json.getString("ydstate").trim().equals("1")) {

						// A single listener instance is shared by both spinners.
						StatusChangeListener listener = new StatusChangeListener(
								this);
						this.mainTable
								.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
						// Inner try: a missing or malformed xnxq drops only the term row, and the
						// spinners, remark field and button below are still built.
						try {
							// 布局生成代码 开始
							TableRow.LayoutParams paramsXT = new TableRow.LayoutParams(
									TableRow.LayoutParams.WRAP_CONTENT,
									TableRow.LayoutParams.FILL_PARENT);

							paramsXT.leftMargin = 5;
							paramsXT.rightMargin = 5;
							// 动态创建申请表
							JSONObject jsonObj = new JSONObject(dataJson);
							// 创建一个行
							TableRow tableRow = null;
							tableRow = new TableRow(this);
							tableRow.setMinimumHeight(30);
							TextView tvLable = new TextView(this);
							tvLable.setTextColor(getResources().getColor(
									R.color.my_tableview_lable_color));
							tvLable.setText("学年学期：");
							tvLable.setGravity(Gravity.CENTER_VERTICAL);
							tableRow.addView(tvLable, paramsXT);
							JSONArray xqJsonArray = jsonObj
									.getJSONArray("xnxq");
							TextView tvValue = new TextView(this);
							tvValue.setTextColor(getResources().getColor(
									R.color.my_tableview_value_color));
							// Only the first xnxq entry's mc is shown; an empty array throws, and
							// the row is not added.
							tvValue.setText(xqJsonArray.getJSONObject(0)
									.getString("mc"));
							tvValue.setGravity(Gravity.CENTER_VERTICAL);
							tableRow.addView(tvValue, paramsXT);
							mainTable.addView(tableRow);
							// 布局生成代码 结束
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// 处理topArea
						this.topArea.setOrientation(LinearLayout.VERTICAL);
						// 生成主表中的子控件
						LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						paramsLL.leftMargin = 5;
						paramsLL.rightMargin = 5;
						paramsLL.topMargin = 5;
						paramsLL.bottomMargin = 5;

						typeView = new SpinnerView(this, types, index,
								listener, "异动类别：");

						reasonView = new SpinnerView(this, reasons, index,
								listener, "异动原因：");

						this.listLayout = new LinearLayout(this);
						this.listLayout.setOrientation(LinearLayout.VERTICAL);
						LinearLayout.LayoutParams params_controls = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT);
						this.listLayout.addView(typeView.getRootView(),
								params_controls);
						this.listLayout.addView(reasonView.getRootView(),
								params_controls);
						// listLayout stacks the two spinners vertically and sits in mainTable
						// below the term row.
						this.mainTable.addView(listLayout, paramsLL);
						// 间隔
						TextView heiggtLl = new TextView(this);
						// This 5-pixel transparent TextView acts as a gap between the spinners and
						// the remark field.
						heiggtLl.setHeight(5);
						heiggtLl.setBackgroundColor(0);
						this.mainTable.addView(heiggtLl, paramsLL);
						// 申请备注对应的编辑框
						EditText bzET = new EditText(this);
						bzET.setHint("申请备注:");
						// 设置Hint的颜色与编辑框的颜色
						bzET.setHintTextColor(getResources().getColor(
								R.color.gray));
						bzET.setTextColor(getResources().getColor(
								R.color.my_tableview_value_color));
						bzET.setTextSize(16);
						bzET.setBackgroundResource(R.drawable.edit_selector);
						// No field holds this EditText, so code that needs the remark has to find
						// it inside mainTable, where it carries the tag "bz".
						bzET.setTag("bz");
						this.mainTable.addView(bzET, paramsLL);

						LinearLayout layout = new LinearLayout(this);

						// Weight 1.0 makes the button stretch across the row.
						LinearLayout.LayoutParams params_noweight = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.FILL_PARENT, 1.0F);

						layout.setOrientation(LinearLayout.HORIZONTAL);

						Button submitBtn = new MyButton(this);

						submitBtn.setText("申请");
						layout.addView(submitBtn, params_noweight);
						submitBtn.setOnClickListener(new SubmitClickListener(
								this));
						mainTable.addView(layout, params_noweight);
						buildApplyList();
					} else {
						// The record list is rendered in both ydstate branches; only the form
						// depends on ydstate being "1".
						buildApplyList();
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

		}
	}

	/**
	 * Renders each entry of the "ydsq" array as a ScheduleTable inside secondTable, fed by a
	 * FormDataLoader over that entry. Unparsable dataJson returns before anything is added. A
	 * missing ydsq or a bad entry stops at that point, and rows already added stay.
	 */
	private void buildApplyList() {
		this.topArea.removeAllViews();

		JSONObject json = null;
		try {
			json = new JSONObject(dataJson);
		} catch (JSONException e1) {
			e1.printStackTrace();
			return;
		}
		// 处理SecondTable
		try {
			json = new JSONObject(dataJson);
			JSONArray array3 = json.getJSONArray("ydsq");
			// An empty array leaves secondTable with the transparent background that buildViews
			// set.
			if ((array3 != null) && (array3.length() != 0)) {
				// 当动态生成的内容有时，更换背景
				this.secondTable
						.setBackgroundResource(R.drawable.shape_bg_title_table_gray);
				for (int k = 0; k < array3.length(); k++) {
					JSONObject jsonObj = array3.getJSONObject(k);
					// 外层布局控件参数
					LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT, 1.0F);
					paramsLL.setMargins(5, 5, 5, 5);
					// 外层的线性布局
					LinearLayout llMain = new LinearLayout(this);
					llMain.setOrientation(LinearLayout.HORIZONTAL);
					// 取消按钮
					Button cancelBtn = new MyButton(this);
					cancelBtn.setText("取消");
					llMain.addView(cancelBtn, paramsLL);
					// The cancel listener is given k, the entry's position in ydsq.
					cancelBtn.setOnClickListener(new CancelItemClickListener(
							this, k));
					// 判断是否需要在动态生成的按钮
					if (jsonObj.getString("flag").equals("1")) {
						new ScheduleTable(this, this.secondTable,
								new FormDataLoader(this, jsonObj), llMain);
					} else {
						new ScheduleTable(this, this.secondTable,
								new FormDataLoader(this, jsonObj), null);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the network step chosen by mode and returns its raw text. Reload_TJ and Reload_QX send
	 * the stored params to YdSq; Reload_TJ_POST and every other mode fetch the status-change data
	 * through StatusChangeQuery. In the query branches, IO or JSON errors are printed and leave
	 * the result empty, which makes buildViews show the tip.
	 */
	private String loadData() {
		String loadData = "";
		// 当点击申请、取消按钮后重新加载
		if ((mode.equals("Reload_TJ")) || (mode.equals("Reload_QX"))) {

			// When the user id is stu001 or tea001, or loginState is "1", no request is sent and
			// "0" is returned, which onComplete reports as success.
			if ((UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState
					.equals("1"))
					|| (UserSession.current.getUserId().equals("tea001"))) {
				loadData = "0";
			} else {

				// params must already be filled by submitApply or cancelApply; they are encoded
				// with the school code before sending.
				Map p = ParamEncoder.encode(params, NetworkClient.schoolCode);
				// The endpoint follows eduPlatform: "java" selects YdSq.action, and any other
				// value selects YdSq.aspx.
				if ("java".equals(NetworkClient.eduPlatform)) {
					loadData = HttpClient3.request(
							NetworkClient.eduUrl + "/wap/YdSq.action", p);
				} else {
					loadData = HttpClient3.request(
							NetworkClient.eduUrl + "/wap/YdSq.aspx", p);

				}

			}
		} else if (mode.equals("Reload_TJ_POST")) {

			try {

				// Under the same user and loginState condition as above, a literal JSON string is
				// returned in place of a query.
				if ((UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState
						.equals("1"))
						|| (UserSession.current.getUserId().equals("tea001"))) {
					loadData = "{ydstate:'0',xnxq:[{dm:'20130',mc:'2013-2014学年第一学期'}],ydsqtime:[{start:'2013-02-26 00:00:00',end:'2014-07-10 00:00:00'}],ydsq:[{ydlbmc:'转专业',ydyymc:'其他',bz:'',ydlbdm:'6',ydyydm:'99',state:'已审核',xnxq:'2013-2014学年第一学期',xnxqm:'20130',flag:'1'},{ydlbmc:'转专业',ydyymc:'其他',bz:'',ydlbdm:'6',ydyydm:'99',state:'已审核',xnxq:'2012-2013学年第一学期',xnxqm:'20120',flag:'0'}]}";
				} else {

					StatusChangeQuery.setUserId(UserSession.current.getUserId());
					StatusChangeQuery
							.setPassword(UserSession.current.getPassword());
					loadData = StatusChangeQuery.query();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			// This branch serves NEW and any mode not matched above.
			try {

				if ((UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState
						.equals("1"))
						|| (UserSession.current.getUserId().equals("tea001"))) {
					loadData = "{ydstate:'1',xnxq:[{dm:'20130',mc:'2013-2014学年第一学期'}],ydsqtime:[{start:'2013-02-26 00:00:00',end:'2014-07-10 00:00:00'}],ydlb:[{code:'11',named:'复学'},{code:'12',named:'休学'},{code:'13',named:'退学'},{code:'15',named:'保留学籍'},{code:'16',named:'保留学籍(入伍)'},{code:'17',named:'缓毕业'},{code:'4',named:'转学(转入)'},{code:'5',named:'转学(转出)'},{code:'6',named:'转专业'},{code:'99',named:'其他'}],ydyy:[{code:'1',named:'精神疾病'},{code:'10',named:'自动退学'},{code:'11',named:'自费留学'},{code:'12',named:'勒令退学'},{code:'13',named:'取消学籍'},{code:'14',named:'成绩低劣'},{code:'15',named:'经济困难'},{code:'16',named:'家长病重'},{code:'17',named:'参军'},{code:'18',named:'厌学'},{code:'19',named:'休学期满'},{code:'2',named:'其它疾病'},{code:'20',named:'对环境不适应'},{code:'21',named:'对专业不感兴趣'},{code:'22',named:'复读'},{code:'23',named:'参加工作'},{code:'24',named:'家庭原因'},{code:'25',named:'停学实践（求职）'},{code:'3',named:'溺水死亡'},{code:'4',named:'自杀死亡'},{code:'5',named:'他杀死亡'},{code:'6',named:'事故死亡'},{code:'7',named:'因病死亡'},{code:'8',named:'其它死亡'},{code:'9',named:'公派留学'},{code:'98',named:'不能正常毕业'},{code:'99',named:'其他'}],ydsq:[{ydlbmc:'转专业',ydyymc:'其他',bz:'',ydlbdm:'6',ydyydm:'99',state:'已审核',xnxq:'2012-2013学年第一学期',flag:'0',xnxqm:'20120'}]}";
				} else {
					StatusChangeQuery.setUserId(UserSession.current.getUserId());
					StatusChangeQuery
							.setPassword(UserSession.current.getPassword());
					loadData = StatusChangeQuery.query();

				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return loadData;
	}

	// 申请
	public final void submitApply(String params) {
		// The params argument is a JSON string with keys xnxq, ydlb, ydyy, bz and cz. If any key
		// is missing, the exception is swallowed, and the method ends with an empty params map,
		// mode unchanged and no loading dialog.
		this.params = new HashMap();
		try {
			JSONObject jsonObj = new JSONObject(params);
			String xnxq = jsonObj.getString("xnxq");
			String ydlb = jsonObj.getString("ydlb");
			String ydyy = jsonObj.getString("ydyy");
			String bz = jsonObj.getString("bz");
			String cz = jsonObj.getString("cz");

			this.params.put("userid", UserSession.current.getUserId());
			this.params.put("passWD", UserSession.current.getPassword());
			this.params.put("xnxq", xnxq);
			this.params.put("ydlb", ydlb);
			this.params.put("ydyy", ydyy);
			// Only the remark goes through StringUtil.encode; the other values are sent as read.
			this.params.put("bz", StringUtil.encode(bz));
			this.params.put("cz", cz);
			// mode is set before the dialog is shown because loadData, reached through getResult,
			// picks the request branch from it.
			mode = "Reload_TJ";
			loader = new LoadingDialog(this);
			loader.showLoadingDialog();

		} catch (Exception e) {
			e.toString();

		}

	}

	// 取消
	public final void cancelApply(String ydlbdm, String xnxqm) {
		// Unlike submitApply, this sends no ydyy or bz, and cz is fixed to "del".
		params = new HashMap();
		params.put("userid", UserSession.current.getUserId());
		params.put("passWD", UserSession.current.getPassword());
		params.put("ydlb", ydlbdm);
		params.put("xnxq", xnxqm);
		params.put("cz", "del");
		// Reload_QX routes loadData to the YdSq request and onComplete to the CancelReloadListener
		// dialog.
		mode = "Reload_QX";
		loader = new LoadingDialog(this);
		loader.showLoadingDialog();

	}

	// 数据加载完毕来响应
	@Override
	public final void onComplete() {
		// For both request modes, a blank trimmed result gives the title "失败！" and anything else,
		// such as the "0" from the fixed-user path, gives "成功！". Here the OK button starts the
		// Reload_TJ_POST fetch.
		if (mode.equals("Reload_TJ")) {
			String getResult = "";
			getResult = this.loader.getResult().toString().trim();
			Builder builder = new AlertDialog.Builder(this);

			builder.setPositiveButton("确定", new ConfirmReloadListener(this));

			builder.setTitle("".equals(getResult) ? "失败！" : "成功！");
			builder.show();

		} else if (mode.equals("Reload_QX")) {
			String getResult = "";
			getResult = this.loader.getResult().toString().trim();

			Builder builder = new AlertDialog.Builder(this);

			builder.setPositiveButton("确定", new CancelReloadListener(this));

			builder.setTitle("".equals(getResult) ? "失败！" : "成功！");
			builder.show();

		} else {

			// In every other mode the fetched JSON replaces dataJson, so the rebuild below shows
			// fresh data; an empty result shows the tip.
			dataJson = this.loader.getResult().toString().trim();
		}
		// Runs in all branches. After a request, dataJson is unchanged, so the screen is rebuilt
		// from the previous data while the result dialog is open.
		buildViews();
	}

	// 加载数据
	@Override
	public final Object getResult() {
		return loadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 先进行预读取data信息
		setContentView(R.layout.new_wdjx_jiaocai_noboader_yd);
		titleView.setText("异动申请");

		// A missing or empty "data" extra only reveals the tip. It builds no views, and because
		// dataJson is static, it keeps whatever value it already held.
		if ((getIntent().getStringArrayListExtra("data") == null)
				|| (getIntent().getStringArrayListExtra("data").size() == 0)) {
			// 获取提示Layout
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			// parseIntentData must run before buildViews because it fills the types and reasons
			// lists that the spinners are built from.
			dataJson = parseIntentData();
			buildViews();
		}

	}

}
