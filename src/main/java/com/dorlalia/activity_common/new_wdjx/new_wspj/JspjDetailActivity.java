/*
 * Shows one teaching-evaluation form for a course and teacher, lets the user pick one grade per
 * indicator, and then either submits it or goes back to the term list. A single mode field selects
 * what each LoadingDialog round does: fetchData picks the request and onComplete picks how to use
 * its reply. The first round loads the indicator tree, and buildDetailViews turns it into sections
 * of radio groups while collecting the indicator code strings. startSubmit and returnToList each
 * set the mode before starting a new loader, so the mode is always in place before the dialog
 * runs.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.service.evaluation.EvalIndicatorGrades;
import com.dorlalia.service.evaluation.EvalSubmit;
import com.dorlalia.service.evaluation.EvalTermList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JspjDetailActivity extends KingoActivity {
	static String TAG = "JspjDetailActivity";
	// 教学评价信息
	private String xnxq = "";
	/**
	 * Evaluation keys copied from the launching intent in onCreate; fetchData uses the term and
	 * course type keys to load the indicators, and submitEvaluation sends all of them back
	 * unchanged.
	 */
	private String pjlc = "";
	private String pjlx = "";
	private String pjzt = "";
	private String kclx = "";
	private String kclb = "";
	private String jsdm = "";
	private String jsxm = "";
	private String kcmc = "";
	private String kcdm = "";
	private String zjFlag = "";
	private Button submitButton;
	private String pendingText = "";
	private String result = "";
	private LinearLayout detailContainer;
	private TextView teacherNameView;
	private JSONObject detailJson;
    LoadingDialog loader;
    /**
     * Selects the job of the next loader round: "tj" submits, "fh" reloads the term list and
     * leaves, and any other value loads and builds the form. Nothing resets it, so after a submit
     * it stays "tj" until returnToList sets "fh".
     */
    String mode = "detail";
	/**
	 * Both strings are built in buildDetailViews with one entry per second-level indicator, joined
	 * by "|", so their positions line up. For example, section A with items b1 and b2 and section
	 * C with item d1 give firstLevelCodes "A|A|C" and secondLevelCodes "b1|b2|d1".
	 */
	String firstLevelCodes = "";// 第一级指标ID串
	String secondLevelCodes = "";// 第二级指标ID串
	/**
	 * Sent as the score and level fields by submitEvaluation; this file only reads them.
	 */
	String scores = "";
	String totalScore = "";
	String levelCode = "";// 等级代码

	/**
	 * Both maps are keyed by "section-item", so "0-1" is the second item of the first section.
	 * radioChoices holds that item's option codes and radioGrades holds their grade strings, both
	 * in the order the radio buttons were added, so one index picks a matching pair.
	 */
	Map radioChoices = new HashMap();// 选项
	Map radioGrades = new HashMap();// 对应选项的分值
	// 以下数组按一级指标、二级指标下标存放
	static int[][] itemScores;
	static String[][] itemCodes;
	static String[][] itemNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			xnxq = extras.getString("xnxq");
			pjlc = extras.getString("pjlc");
			pjlx = extras.getString("pjlx");
			pjzt = extras.getString("pjzt");
			kclx = extras.getString("kclx");
			kclb = extras.getString("kclb");
			jsdm = extras.getString("jsdm");
			jsxm = extras.getString("jsxm");
			kcdm = extras.getString("kcdm");
			kcmc = extras.getString("kcmc");
			zjFlag = extras.getString("zj_flag");
			titleView.setText(kcmc);
		} else {
			titleView.setText("教师评价详情");
		}
		setContentView(R.layout.new_jspj_detail);
		// 取得控件
		detailContainer = (LinearLayout) findViewById(R.id.jspj_ll_detail);
		teacherNameView = (TextView) findViewById(R.id.jspj_jsxm);
		submitButton = (Button) findViewById(R.id.jspj_btn_tijiao);
		// 设置提交按钮绑定事件
		submitButton.setOnClickListener(new JspjSubmitClickListener(this));
		// 显示教师姓名
		teacherNameView.setText(jsxm);
		titleLayout.setOnClickListener(new JspjReloadClickListener(this));
		backButton.setOnClickListener(new JspjRetryClickListener(this));
		// 初始化动态数据加载
		loader = new LoadingDialog(this);
		// Showing the dialog starts the first round while mode is still "detail", so that round
		// ends in buildDetailViews.
		loader.showLoadingDialog();
	}

    @Override
    public final Object getResult()  {//后台取数据
        return fetchData();
    }

    @Override
    public final void onComplete() {//取值完毕后在主线程中的操作及调用
        // Stores the raw reply in the result field. buildDetailViews parses this field rather than
        // a parameter, so it must be set before the form is built.
        result = loader.getResult().toString();
        if (mode.equals("tj")) {
            // Only the exact string "1" from submitEvaluation counts as success; any other reply
            // shows the failure dialog.
            if (result.equals("1")) {
                new AlertDialog.Builder(this)
                        .setTitle("提交成功").setMessage("教学评价表提交成功！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new JspjConfirmDialogListener(this))

                                .show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("提交失败").setMessage("教学评价表提交失败！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new JspjNeutralDialogListener(this))

                                .show();
            }
        } else if(mode.equals("fh")) {
            // The activity finishes first and then starts the result-query screen. Students get
            // the term-list reply wrapped in a one-element string list extra; other users get it
            // as a plain string extra under the same "data" key.
            finish();
			if (UserSession.current.getUserType().equalsIgnoreCase("STU")) {
				List<String> list = new ArrayList<String>();
				list.add(result);
				Intent intent = new Intent(this, NetworkPJTJCXActivity.class);
				intent.putStringArrayListExtra("data", (ArrayList)list);
				AppUtils2.openActivityOrAlert(this, intent);
			} else{
				Intent intent = new Intent(this,
						NetworkTeaPJTJCXActivity.class);
				intent.putExtra("data", loader.getResult().toString());
				AppUtils2.openActivityOrAlert(this, intent);
			}
        } else {
        	// 构建表格。
        	buildDetailViews();
        }

    }
	/**
	 * Runs the request for the current mode and returns its text. An IOException in the term-list
	 * branch, or any exception in the load branch, is printed and leaves the empty string as the
	 * result.
	 */
	private String fetchData() {
		String txt = "";
        //以下是提交教学评价
		if (mode.equals("tj")) {
			txt = submitEvaluation(scores, firstLevelCodes, secondLevelCodes,
					totalScore, levelCode);
        //以下是刷新
		} else if(mode.equals("fh")) {
            try {
                // The term-list service is configured through static setters, so they must all run
                // before getTermList on every call.
                EvalTermList.setUserId(UserSession.current.getUserId());
                EvalTermList.setPassword(UserSession.current.getPassword());
                EvalTermList.setUserType(UserSession.current.getUserType());
                txt = EvalTermList.getTermList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        //以下是打开评价
		} else {
			String userType = UserSession.current.getUserType();
			// The two branches differ only in that non-students also send the evaluation status
			// pjzt.
			if (userType.equalsIgnoreCase("STU")) {
				try {
					EvalIndicatorGrades.setSemester(xnxq);
					EvalIndicatorGrades.setCourseType(kclx);
					EvalIndicatorGrades.setCourseCategory(kclb);
					EvalIndicatorGrades.setUserId(UserSession.current.getUserId());
					EvalIndicatorGrades.setPassword(UserSession.current.getPassword());
					EvalIndicatorGrades.setRole(UserSession.current.getUserType());
					txt = EvalIndicatorGrades.load();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				try {
					EvalIndicatorGrades.setSemester(xnxq);
					EvalIndicatorGrades.setCourseType(kclx);
					EvalIndicatorGrades.setCourseCategory(kclb);
					EvalIndicatorGrades.setEvalStatus(pjzt);
					EvalIndicatorGrades.setUserId(UserSession.current.getUserId());
					EvalIndicatorGrades.setPassword(UserSession.current.getPassword());
					EvalIndicatorGrades.setRole(UserSession.current.getUserType());
					txt = EvalIndicatorGrades.load();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return txt;
	}

	/**
	 * 提交教学评价。
	 */
	private String submitEvaluation(String df, String item, String item_dm,
			String cj, String djdm) {
		// Returns "1" only when EvalSubmit.submit completes without throwing; any exception while
		// building or sending the request gives "0".
		String result = "0";
		String userid = UserSession.current.getUserId();
		Map map = new HashMap();
		map.put("userid", userid);
		map.put("passWD", UserSession.current.getPassword());
		map.put("kc", kcdm);
		map.put("js", jsdm);
		map.put("pjlc", pjlc);
		map.put("zj_flag", zjFlag);
		map.put("pjzt", pjzt);
		map.put("xnxq", xnxq);
		try {
			// Students send the second-level codes as item and the total as score. Other users
			// send the per-item scores, both code strings and the total under separate keys. As
			// called from fetchData, df is scores, item is firstLevelCodes, item_dm is
			// secondLevelCodes and cj is totalScore.
			if (UserSession.current.getUserType().equalsIgnoreCase("STU")) {
				map.put("item", item_dm);
				map.put("djdm", djdm);
				map.put("score", cj);
			} else {
				map.put("score", df);
				map.put("item", item);
				map.put("item_dm", item_dm);
				map.put("cj", cj);
				map.put("djdm", djdm);
			}
			EvalSubmit.setParams(map);
			EvalSubmit.setRole(UserSession.current.getUserType());
			EvalSubmit.submit();
			result = "1";
		} catch (Exception ex) {
			result = "0";
		}

		return result;
	}

	// 后台提交评价结果
	void startSubmit() {
		// The mode must change before the new dialog starts its round; otherwise fetchData would
		// repeat the previous job.
		mode = "tj";
		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}

	final void returnToList(){
		// Follows the same pattern as startSubmit: the "fh" round reloads the term list, and
		// onComplete then closes this screen.
		mode = "fh";
	    loader = new LoadingDialog(this);
	    loader.showLoadingDialog();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the key-down event (action 0) of the back key. The event is still passed to
		// the superclass, and its result is returned.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == 0) {
			returnToList();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 构建教学评价内容 根据取回的原始数据，转换为页面的各个UI并显示出来
	 */
	private void buildDetailViews() {
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.argb(255, 236, 237, 228));
		LinearLayout outsideLayout;
		LinearLayout sectionLayout;
		LinearLayout tipLayout;
		TextView sectionNoText;
		TextView sectionContentText;
		TextView itemNoText;
		TextView itemContentText;
		RadioGroup radioGroup;
		RadioButton radioButton;
		TextView tipText;

		LinearLayout.LayoutParams outsideLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		outsideLP.gravity = Gravity.CENTER_HORIZONTAL;
		outsideLP.bottomMargin = 20;
		outsideLP.rightMargin = 20;
		outsideLP.leftMargin = 20;

		LinearLayout.LayoutParams tipLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
		tipLP.gravity = Gravity.CENTER;
		tipLP.leftMargin = 10;
		tipLP.rightMargin = 10;
		tipLP.bottomMargin = 3;
		tipLP.topMargin = 3;

		RadioGroup.LayoutParams rgLP = new RadioGroup.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
		rgLP.gravity = Gravity.CENTER;
		rgLP.leftMargin = 10;
		rgLP.rightMargin = 10;

		// Sections are labelled by position with Chinese numerals, so only the first 30 sections
		// have a label; a 31st would throw inside the try and end the build.
		String[] sections = new String[] { "一", "二", "三", "四", "五", "六", "七",
				"八", "九", "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七",
				"十八", "十九", "二十", "二一", "二二", "二三", "二四", "二五", "二六", "二七",
				"二八", "二九", "三十" };
		try {
			// Parses the reply that onComplete stored in result; an empty or malformed reply
			// throws, and the catch at the end leaves the container empty.
			detailJson = new JSONObject(result);
			if (detailJson == null) {
				return;
			}
			JSONArray yiji = null;
			// Students read their indicators from "wspjzb" and other users from "jxpjzb"; both use
			// the same nested layout.
			if (UserSession.current.getUserType().equalsIgnoreCase("STU")) {
				yiji = detailJson.getJSONArray("wspjzb");
			} else {
				yiji = detailJson.getJSONArray("jxpjzb");
			}

			if ((yiji == null) || (yiji.length() <= 0)) {
				return;
			}
			itemScores = new int[yiji.length()][];
			itemCodes = new String[yiji.length()][];
			itemNames = new String[yiji.length()][];
			for (int section = 0; section < yiji.length(); section++) {
				JSONObject yijiJson = yiji.getJSONObject(section);
				outsideLayout = (LinearLayout) getLayoutInflater().inflate(
						R.layout.new_jspj_detail_item, null);
				sectionLayout = (LinearLayout) outsideLayout
						.findViewById(R.id.jspj_ll_outside);

				sectionNoText = (TextView) outsideLayout
						.findViewById(R.id.jspj_yijizb_title);
				sectionNoText.setText("第" + sections[section] + "部分 ");

				sectionContentText = (TextView) outsideLayout
						.findViewById(R.id.jspj_yijizb_content);
				sectionContentText.setText(yijiJson.getString("yjzbmc"));

				JSONArray erji = yijiJson.getJSONArray("ejzb");
				// A section with no second-level items gets neither a view nor an index row, but
				// its position still counts in the section label and the item keys.
				if ((erji != null) && (erji.length() > 0)) {
					int[] scoreList = new int[erji.length()];
					String[] codeList = new String[erji.length()];
					String[] nameList = new String[erji.length()];
					itemScores[section] = scoreList;
					itemCodes[section] = codeList;
					itemNames[section] = nameList;

					for (int itemIndex = 0; itemIndex < erji.length(); itemIndex++) {
						JSONObject erjiJson = erji.getJSONObject(itemIndex);
						if (secondLevelCodes != "") {
							secondLevelCodes = secondLevelCodes + "|"
									+ erjiJson.getString("ejzbdm");
						} else {
							secondLevelCodes += erjiJson.getString("ejzbdm");// 二级指标，返回的ID
						}
						// The first-level code is appended once per second-level item, not once
						// per section, to keep it aligned with secondLevelCodes.
						if (firstLevelCodes != "") {
							firstLevelCodes = firstLevelCodes + "|"
									+ yijiJson.getString("yjzbdm");
						} else {
							firstLevelCodes += yijiJson.getString("yjzbdm");// 一级指标，返回id
						}

						final LinearLayout yijiLl = (LinearLayout) getLayoutInflater()
								.inflate(R.layout.new_jspj_detail_item_list,
										null);
						itemNoText = (TextView) yijiLl
								.findViewById(R.id.jspj_erji_title);
						itemNoText.setText(" " + (itemIndex + 1) + " ");

						itemContentText = (TextView) yijiLl
								.findViewById(R.id.jspj_erji_content);
						itemContentText.setText(erjiJson.getString("ejzbsm"));

						radioGroup = (RadioGroup) yijiLl
								.findViewById(R.id.jspj_radioGroup);
						JSONArray zbdj = erjiJson.getJSONArray("zbdj");
						// Identifies this item in radioChoices, radioGrades and the listener;
						// section 2, item 0 gives "2-0".
						final String currentKey = section + "-" + itemIndex;
						if ((zbdj != null) && (zbdj.length() > 0)) {
							List options = new ArrayList();
							List grades = new ArrayList();
							for (int optIndex = 0; optIndex < zbdj.length(); optIndex++) {
								JSONObject optJson = zbdj.getJSONObject(optIndex);
								radioButton = new RadioButton(this);
								radioButton
										.setButtonDrawable(R.drawable.radioselector);
								// The option code dm becomes the button id, so a group's checked
								// id is that code as a number. A code that is not an integer
								// throws NumberFormatException and stops the build.
								radioButton.setId(Integer.valueOf(
										optJson.getString("dm")).intValue());
								options.add(optJson.getString("dm"));
								grades.add(optJson.getString("grade"));
								radioGroup.addView(radioButton, rgLP);
							}
							radioChoices.put(currentKey, options);
							radioGrades.put(currentKey, grades);
						}

						tipLayout = (LinearLayout) yijiLl
								.findViewById(R.id.jspj_radioGroup_tip);
						// Reads the same options again to lay out one orange caption per option in
						// the tip row, in the same order as the buttons.
						zbdj = erjiJson.getJSONArray("zbdj");
						if ((zbdj != null) && (zbdj.length() > 0)) {
							for (int optIndex = 0; optIndex < zbdj.length(); optIndex++) {
								JSONObject optJson = zbdj.getJSONObject(optIndex);
								tipText = new TextView(this);
								tipText.setText(optJson.getString("mc"));
								tipText.setTextColor(Color.argb(255, 252, 93, 11));
								tipLayout.addView(tipText, tipLP);
							}
						}

						// Each group gets its own listener holding this item's key, because the
						// loop variables change for the next item.
						radioGroup
								.setOnCheckedChangeListener(new ScoreRadioListener(
										this, currentKey));
						sectionLayout.addView(yijiLl);
					}
					// A section joins the container only after all of its items are in place.
					detailContainer.addView(sectionLayout, outsideLP);
				}
			}

		} catch (Exception ex) {
			// 数据解析失败时停止构建
		}
	}

	/**
	 * Shows a notice that cannot be dismissed by tapping outside; its OK button is handled by its
	 * own listener class, and this method changes no fields.
	 */
	public final void showIncompleteDialog() {
		new AlertDialog.Builder(this).setTitle("评价不完全").setMessage("必须对所有的项目进行评价！").setCancelable(false)
				
						.setPositiveButton("确定", new JspjCancelDialogListener(this))				
				.show();
	}

}
