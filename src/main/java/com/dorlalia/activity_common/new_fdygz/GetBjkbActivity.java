/*
 * Lets the user pick a class from a spinner and then loads that class's timetable before moving on
 * to CourseActivity. The class list comes from the "data" extra as a JSON array of "bjdm"/"bjmc"
 * pairs and is parsed into classList before the spinner is built from it. querySchedule reads the
 * spinner's current CodeItem into classCode and, when that code is usable, shows a LoadingDialog
 * with this activity as the TaskCallback. getResult then passes classCode to CourseSchedule and
 * loads the schedule, and onComplete opens the course page.
 */
package com.dorlalia.activity_common.new_fdygz;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.CourseActivity;
import com.dorlalia.model.CodeItem;
import com.dorlalia.service.evaluation.CourseSchedule;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBjkbActivity extends ActivityGroup implements TaskCallback {
	static String tag = "GetBjkbActivity";
	private LinearLayout tipLayout;
	private LinearLayout bottomLayout;
	public RelativeLayout titleLayout;
	public TextView titleText;
	public ImageButton backButton;
	LoadingDialog loader;
	SpinnerView selector;
	/**
	 * Assigned only by querySchedule and read by getResult, so it must be set before the loader
	 * runs; "Invalid" marks the placeholder class that parseClasses adds when parsing fails.
	 */
	String classCode = "";
	private List classList = new ArrayList();

	/**
	 * 读取选定的班级，有效时加载课表，否则提示需选定班级
	 */
	static void querySchedule(GetBjkbActivity activity) {
		// The cast assumes the spinner holds CodeItem values, as parseClasses always supplies.
		activity.classCode = ((CodeItem) activity.selector.getValue()).getCode();
		// Rejects both an empty code and the placeholder, so when parsing failed and the only
		// entry is ("Invalid", "无"), the alert appears instead of a load.
		if (!"".equals(activity.classCode) && !"Invalid".equals(activity.classCode)) {
			activity.loader = new LoadingDialog(activity, activity);
			activity.loader.showLoadingDialog();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("需选定班级！");
			builder.show();
		}
	}

	/**
	 * 解析传入的班级数据，生成班级列表
	 * 
	 * @return 传入的原始数据
	 */
	private String parseClasses() {
		String XMLText;

		XMLText = this.getIntent().getStringExtra("data");

		classList = new ArrayList();
		List list = new ArrayList();

		// A failure part way through keeps the classes already added and then appends the
		// placeholder, so the list can hold real entries followed by "无".
		try {
			JSONArray dataArray = new JSONArray(XMLText);

			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject jsonObject = dataArray.getJSONObject(i);
				// get(...).toString() accepts numeric codes as well as strings; a missing key
				// throws and lands in the catch.
				String code = jsonObject.get("bjdm").toString().trim();
				String title = jsonObject.get("bjmc").toString().trim();
				CodeItem codeItem = new CodeItem(code, title);
				classList.add(codeItem);
			}

		} catch (Exception e) {
			e.printStackTrace();
			CodeItem codeItem = new CodeItem("Invalid", "无");
			classList.add(codeItem);
		}
		return XMLText;
	}

	/**
	 * 获得班级课表后，转向下一个页面
	 */
	@Override
	public final void onComplete() {
		Intent intent = new Intent(GetBjkbActivity.this, CourseActivity.class);
		intent.putExtra("titleType", "noNeed");
		AppUtils2.openActivityOrAlert(GetBjkbActivity.this, intent);
	}

	/**
	 * 调用接口加载选定班级的课表
	 * 
	 * @return 空字符串
	 */
	@Override
	public final Object getResult() {
		// The class code has to be handed to CourseSchedule before loadSchedule runs. The empty
		// string returned carries nothing, and onComplete does not read it.
		CourseSchedule.setClassCode(classCode);
		CourseSchedule.loadSchedule();
		return "";
	}

	/**
	 * 依据调用需求和用户指定的班级，调用接口获得课表并转入下一个页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTheme(R.style.CustomTheme);//小组件嵌套充满窗体 【中间content的窗体主题】
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);//小组件嵌套充满窗体 【上面唯一的小条标题背景】


		// 这里进行头部的东西[可以直接findview]
		this.titleText = (TextView) this.findViewById(R.id.Titletext);
		this.titleText.setText("班级课表");
      this.titleText.setTextColor(0xffffffff);
		this.backButton = (ImageButton) this.findViewById(R.id.TitleBackBtn);
		// The back button and the title bar each get their own listener holding this activity.
		this.backButton.setOnClickListener(new BjkbBackClickListener(this));

		this.titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		this.titleLayout.setOnClickListener(new BjkbBackListener(this));

		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_wdjx_jiaocai);

		// The selector is only created in the else branch, so querySchedule depends on the extra
		// having been present.
		if (this.getIntent().getStringExtra("data") == null) {
			tipLayout = (LinearLayout) this.findViewById(R.id.jiaocai_tip);
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			// Must run before the SpinnerView below is built, since the spinner reads classList.
			parseClasses();

			LinearLayout layout = (LinearLayout) findViewById(R.id.jiaocai_topArea);
			tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			bottomLayout = (LinearLayout) findViewById(R.id.jiaocai_BottomArea);
			// Cleared so the bottom area holds only the button row added below.
			bottomLayout.removeAllViews();

			BjkbNotifyListener listener = new BjkbNotifyListener(this);

			layout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			selector = new SpinnerView(this, classList, 0, listener, "班级");
			layout.addView(selector.getRootView(), layoutParams);

			// Weight 1 with 5 px margins lets the button fill its horizontal row.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
			lp.setMargins(5, 5, 5, 5);

			LinearLayout linearLayout1 = new LinearLayout(this);
			linearLayout1.setOrientation(LinearLayout.HORIZONTAL);

			Button ckkcBtn = new MyButton(this);
			ckkcBtn.setText("查看班级课表");
			linearLayout1.addView(ckkcBtn, lp);
			bottomLayout.addView(linearLayout1);

			ckkcBtn.setOnClickListener(new BjkbRefreshClickListener(this));
		}

	}

   public Button button = null;
}
