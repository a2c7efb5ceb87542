/*
 * Lists the records returned by InvigilationCourseFetcher for a chosen term and exam round.
 * onCreate builds the term list, each term with its rounds, from the JSON in the data extra. It
 * then adds a keyword box and two SpinnerViews and calls reload, which clears the table and opens
 * a LoadingDialog. getResult sends the picked term and round codes with the session login.
 * onComplete turns each matching entry of the result's jkkc array into a table row with a view
 * button; without the data extra only the tip is shown and reload is not called.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TableLayout;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.FilteredTableBuilder;
import com.dorlalia.activity_common.new_view.FilterWatcher;
import com.dorlalia.activity_common.new_view.MyButton;
import com.dorlalia.activity_common.new_view.SpinnerView;
import com.dorlalia.model.AcademicTerm;
import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.InvigilationCourseFetcher;
import com.dorlalia.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetKaoChangInfoSearchActivity extends KingoActivity {

	// 定义Tag
	private static String TAG = "GetKaoChangInfoSearchActivity";

	private String json;
	// 加载进度框
	private LoadingDialog loader;

	// 无数据时的提示
	private LinearLayout tipLayout;
	// 表格主体
	private TableLayout tableLayout;

	private FilteredTableBuilder listBuilder;
	private EditText searchBox;

	/**
	 * terms receives each parsed AcademicTerm and termList is the copy given to termPicker;
	 * roundList starts empty and goes to roundPicker.
	 */
	private List termList = new ArrayList();
	
	List roundList = new ArrayList();
	private List terms = new ArrayList();
	
	SpinnerView termPicker;

	SpinnerView roundPicker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleView.setText("查询考场记录");
		this.setContentView(R.layout.new_wdjx_jiaocai);
		// 获取jSon
		String data = "";
		// With no data extra, the else branch shows the tip and returns before any picker or
		// search box exists.
		if (this.getIntent().getStringExtra("data") != null) {
			data = this.getIntent().getStringExtra("data");
			if (data != null) {
				try {
					// 参数检查
					if (data.length() > 0) {
						JSONArray xnxq_jsonArray = null;
						// Expects an object whose xnxq array holds terms with dm and mc, each with
						// a kslc array of rounds carrying lcdm and lcmc. A missing key throws
						// JSONException, which ends parsing, while terms already added stay in
						// terms.
						JSONObject xnxq_json = new JSONObject(data);
						// 学年学期
						xnxq_jsonArray = xnxq_json.getJSONArray("xnxq");
						if (xnxq_jsonArray != null && xnxq_jsonArray.length() > 0) {
							// 循环学年学期
							for (int i = 0; i < xnxq_jsonArray.length(); i++) {
								JSONObject xnxq = xnxq_jsonArray.getJSONObject(i);
								JSONArray kslc_jsonArray = xnxq.getJSONArray("kslc");

								AcademicTerm xnxqbean = new AcademicTerm();
								xnxqbean.setCode(xnxq.getString("dm"));
								xnxqbean.setName(xnxq.getString("mc"));

								// 考试轮次Bean的List
								List kslcbean = new ArrayList();
								if (kslc_jsonArray != null
										&& kslc_jsonArray.length() > 0) {
									// 循环考试轮次
									for (int j = 0; j < kslc_jsonArray.length(); j++) {
										JSONObject kslc = kslc_jsonArray.getJSONObject(j);
										CodeItem jkkcbean = new CodeItem();
										jkkcbean.setCode(kslc.getString("lcdm"));
										jkkcbean.setName(kslc.getString("lcmc"));

										kslcbean.add(jkkcbean);
									}

								}
								// Each term gets its own round list, which is empty when kslc is
								// empty.
								xnxqbean.setRounds(kslcbean);
								terms.add(xnxqbean);
							}
						}

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// Runs even after a parse failure, so termList holds whatever terms were parsed before
			// it.
			this.termList = new ArrayList<AcademicTerm>();
			for (AcademicTerm t : (List<AcademicTerm>) terms) {
				this.termList.add(t);
				
			}
			
		} else {
			this.tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);
			this.tipLayout.setVisibility(View.VISIBLE);
			return;
		}

		LinearLayout topArea = (LinearLayout) findViewById(R.id.jiaocai_topArea);
		this.tipLayout = (LinearLayout) findViewById(R.id.jiaocai_tip);

		tableLayout = (TableLayout) findViewById(R.id.xTableLayout);
		// 加载顶部导航栏
		searchBox = (EditText) findViewById(R.id.txl_ck_seacher);
		searchBox.setVisibility(View.VISIBLE);
		searchBox.setHint("请输入批次关键词");
		// Typed text goes to FilterWatcher with its own callback; onComplete also reads this box
		// to filter rows by pcmc.
		searchBox.addTextChangedListener(new FilterWatcher(this, tableLayout,
				new GetKaoChangInfoSearchCallback(this)));

		SearchCallback filterCallback = new SearchCallback(this);
		// The term picker reports through populator, which also gets topArea and filterCallback;
		// the round picker reports through filterCallback directly.
		SearchResultCallback populator = new SearchResultCallback(this,
				topArea, filterCallback);

		topArea.setOrientation(LinearLayout.VERTICAL);		
		LayoutParams childparams1 = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		
		// Both pickers start at index 0, and roundList is still empty here.
		termPicker = new SpinnerView(this, termList, 0, populator, "学年学期");

		roundPicker = new SpinnerView(this, roundList, 0, filterCallback, "评价轮次");

		topArea.addView(termPicker.getRootView(), childparams1);
		topArea.addView(roundPicker.getRootView(), childparams1);

		this.reload();
	}

	/**
	 * Clears the rows of the last result and sets a transparent background before a new
	 * LoadingDialog opens.
	 */
	final void reload() {
		tableLayout.removeAllViews();
		tableLayout.setBackgroundColor(0x00000000);

		loader = new LoadingDialog(this);
		loader.showLoadingDialog();
	}

	/**
	 * A blank result shows the tip and any other hides it. A blank or non-object result then
	 * throws JSONException when parsed; it is printed and no rows are added.
	 */
	@Override
	// 后台返回的信息
	public final void onComplete() {
		if (loader.getResult().toString().trim().equals("")) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}

		json = loader.getResult().toString();
		String key = "";
		if (searchBox != null && !searchBox.getText().toString().equals("")) {
			key = searchBox.getText().toString();
		}

		JSONArray jkkcArray = null;
		JSONObject jsonObject = null;

		try {
			JSONObject examresult = new JSONObject(json);

			jkkcArray = examresult.getJSONArray("jkkc");

			if (jkkcArray != null && jkkcArray.length() != 0) {
				for (int i = 0; i < jkkcArray.length(); i++) {
					jsonObject = jkkcArray.getJSONObject(i);

					// An empty box keeps every entry; otherwise only entries whose pcmc contains
					// the typed text (case-sensitive) get a row. An entry without pcmc throws,
					// which ends the loop with the rows added so far kept.
					if (key.equals("") || jsonObject.getString("pcmc").contains(key)) {

						// 按钮
						LayoutParams ButtonParams = new LayoutParams(
								LayoutParams.FILL_PARENT,
								LayoutParams.FILL_PARENT, 1.0f);
						ButtonParams.setMargins(5, 5, 5, 5);

						LinearLayout buttonLayout = new LinearLayout(this);
						buttonLayout.setOrientation(LinearLayout.HORIZONTAL);

						Button newKechengButton = new MyButton(this);
						newKechengButton.setText("查看");
						newKechengButton.setPadding(3, 3, 3, 3);

						newKechengButton.setGravity(Gravity.CENTER);
						buttonLayout.addView(newKechengButton, ButtonParams);

						// The button's listener and the row's loader are both given this same
						// entry object.
						final JSONObject targetjaObject = jsonObject;
						newKechengButton.setOnClickListener(new ExamItemClickListener(
								this, targetjaObject));

						ArrayList fillList = new ArrayList();

						// A new four-column builder is made for each row on the shared
						// tableLayout, so listBuilder ends up holding only the last one; fillList
						// is passed empty.
						this.listBuilder = new FilteredTableBuilder(this,
								tableLayout, new SearchResultLoader(this,
										targetjaObject), 4, fillList,
								buttonLayout);
					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	@Override
	public final Object getResult() {

		return requestTerms();
	}

	/**
	 * When a picker has no usable value, its cast or call throws and that code stays an empty
	 * string; fetch is still called with it blank.
	 */
	private String requestTerms() {
		String result = "";
		try {
			// 学年学期代码
			String termId = "";
			try {
				termId = ((AcademicTerm) this.termPicker.getValue()).getCode();
			} catch (Exception xe) {
			}

			// 轮次代码
			String roundId = "";
			try {
				roundId = ((CodeItem) this.roundPicker.getValue()).getCode();
			} catch (Exception xe) {
			}

			

			// fetch() takes no arguments, so the static setters have to run first. Any exception
			// is printed and an empty string is returned, which onComplete shows as the tip.
			InvigilationCourseFetcher.setTermId(termId);
			InvigilationCourseFetcher.setRoundId(roundId);
			InvigilationCourseFetcher.setUserId(UserSession.getUserId());
			InvigilationCourseFetcher.setPassword(UserSession.getPassword());
			result = InvigilationCourseFetcher.fetch();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
