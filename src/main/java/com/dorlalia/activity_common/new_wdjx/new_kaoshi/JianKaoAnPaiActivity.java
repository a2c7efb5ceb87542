/*
 * Shows the current user's invigilation duties for each academic term. onCreate parses the term
 * list from the "data" intent extra, builds one horizontal tab and one ViewPager page (a
 * ScrollView) per term, and picks a starting tab. loadExamRounds(index) records the chosen term,
 * reads that term's exam rounds from the same JSON, prepares an empty contentLayout for that
 * term's page and shows a LoadingDialog. getResult fills contentLayout by querying
 * ExamInvigilation once per round, and onComplete attaches it to the page. selectedIndex,
 * examRounds, contentLayout and currentScrollView carry state between these steps, so
 * loadExamRounds must run before getResult and onComplete.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.a.HorizontalMenuBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.ExamInvigilation;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JianKaoAnPaiActivity extends KingoActivity {
	private static String TAG = "JianKaoAnPaiActivity";
	/**
	 * Term entries (JianKaoAnPaiGroup) in "xnxq" order; position i matches tab i and page i in
	 * pageViews.
	 */
	List menuItems;
	private LinearLayout contentLayout;
	private LinearLayout.LayoutParams contentLayoutParams;
	private ScrollView currentScrollView;
	/**
	 * jsonarray 学年学期
	 */
	private JSONArray termArray;
	/**
	 * 学年学期数据
	 */
	private String dataJson;
	/**
	 * 学年学期的jsonarray
	 */
	private JSONArray termJsonArray;
	/**
	 * 一个学期下的所有考试轮次
	 */
	private List examRounds;
	/**
	 * 详情
	 */
	private List examDetails;
	private LoadingDialog loadingDialog;
	private LinearLayout tipLayout;
	private LinearLayout tipLayout2;
	private View focusedView;
	private HorizontalScrollView menuScrollView;
	/**
	 * One ScrollView per term, created by initScrollViews in menuItems order, so a tab index is
	 * also a page index.
	 */
	ArrayList pageViews = null;
	ViewPager viewPager = null;


	/**
	 * Tab colours handed to HorizontalMenuBuilder for the selected and unselected states.
	 */
	private int selectedColor = Color.argb(255, 80, 80, 255);
	private int unselectedColor = Color.argb(255, 255, 80, 0);

	/**
	 * Term whose rounds were last read by loadExamRounds; loadExamDetails uses it to look up the
	 * term code again.
	 */
	private int selectedIndex;
	private int tabHeight = 45;
	private int tabWidth = 55;
	/**
	 * True from the start of loadExamDetails until onComplete attaches the result.
	 */
	boolean isLoading = false;


	/**
	 * 读取所选学期的考试轮次，并开始加载详情
	 * @param index 学期菜单的位置
	 */
	final void loadExamRounds(int index) {
		selectedIndex = index;
		JianKaoAnPaiGroup selectedTerm = (JianKaoAnPaiGroup) menuItems
				.get(index);
		// The term code is kept as the group's name ("dm"), while its id holds the display text
		// "mc".
		String termCode = selectedTerm.getName();

		// Reset before parsing, so a failed or unmatched parse leaves an empty round list rather
		// than the previous term's rounds.
		examRounds = new ArrayList();

		if (dataJson != null) {
			String dataJson1 = dataJson;

			try {

				JSONObject root = new JSONObject(dataJson1);

				termJsonArray = root.getJSONArray("xnxq");

				if (termJsonArray != null && termJsonArray.length() > 0) {

					for (int i = 0; i < termJsonArray.length(); i++) {

						JSONObject subroot = termJsonArray.getJSONObject(i);

						// Only the first entry whose "dm" equals the term code is used. A missing
						// key throws into the catch below, keeping whatever rounds were already
						// added.
						if (subroot != null && subroot.getString("dm").equals(termCode)) {

							JSONArray rndJsonAry = subroot.getJSONArray("kslc");

							for (int r = 0; r < rndJsonAry.length(); r++) {

								JSONObject obj = rndJsonAry.getJSONObject(r);

								JianKaoAnPaiSimpleInfo tmpTerm = new JianKaoAnPaiSimpleInfo(
										this);

								// id gets the round display name "lcmc", used as the section
								// title; title gets the round code "lcdm", sent to
								// ExamInvigilation.
								tmpTerm.setId(obj.getString("lcmc"));

								tmpTerm.setTitle(obj.getString("lcdm"));

								examRounds.add(tmpTerm);
							}

							break;

						}

					}


				}

			} catch (Exception e){
				// 解析失败时忽略
			}
		}

		// This tab's page is emptied now and refilled in onComplete, while getResult builds the
		// new contentLayout off-screen.
		currentScrollView = (ScrollView) pageViews.get(index);

		currentScrollView.removeAllViews();

		contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setBackgroundColor(0);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; gravity 1 centres each row
		// horizontally, with 5px side margins.
		contentLayoutParams = new LinearLayout.LayoutParams(-1, -2);
		contentLayoutParams.gravity = 1;
		contentLayoutParams.leftMargin = 5;
		contentLayoutParams.rightMargin = 5;

		loadingDialog = new LoadingDialog(this);
		loadingDialog.showLoadingDialog();
	}

	final void selectTab(int selectedIndex) {
		// Nothing to highlight until the menu has been added to the scroll view.
		if (menuScrollView == null || menuScrollView.getChildCount() <= 0) {
			return;
		}

		LinearLayout scrollContent = (LinearLayout) menuScrollView.getChildAt(0);

		if (scrollContent == null) {
			return;
		}

		for (int i = 0; i < scrollContent.getChildCount(); i++) {

			// Every tab except the selected one gets an adjuster posted with false, so the change
			// runs on the UI thread after pending layout.
			if (i != selectedIndex) {

				((TextView) scrollContent.getChildAt(i))
						.post(new JianKaoAnPaiRowHeightAdjuster(this, scrollContent, i,
								false));

			}
		}

		if (scrollContent.getChildAt(selectedIndex) != null) {

			// The old focusedView and the new tab go to requestChildFocus before focusedView moves
			// to the new tab.
			menuScrollView.requestChildFocus(focusedView,
					scrollContent.getChildAt(selectedIndex));

			focusedView = scrollContent.getChildAt(selectedIndex);

			((TextView) scrollContent.getChildAt(selectedIndex))
					.post(new JianKaoAnPaiRowHeightAdjuster(this, scrollContent,
							selectedIndex, true));

		}
	}


	/**
	 * Must run after menuItems is filled; the pages stay empty until loadExamRounds and onComplete
	 * fill one.
	 */
	private void initScrollViews() {
		pageViews = new ArrayList();

		ScrollView[] mSVList = new ScrollView[menuItems.size()];

		for (int i = 0; i < menuItems.size(); i++) {

			mSVList[i] = new ScrollView(this);

			pageViews.add(mSVList[i]);
		}
	}

	/**
	 * Builds one section per round into contentLayout for the term at selectedIndex and always
	 * returns an empty string; nothing is shown until onComplete adds contentLayout to the page.
	 */
	private String loadExamDetails() {
		isLoading = true;

		// 设置考试轮次

		for (int i = 0; i < examRounds.size(); i++) {

			JianKaoAnPaiGroup selectedTerm = (JianKaoAnPaiGroup) menuItems
					.get(selectedIndex);

			String term = selectedTerm.getName();

			String exam_round = ((JianKaoAnPaiSimpleInfo) examRounds.get(i))
					.getTitle();

			// ExamInvigilation takes its query through static setters, so term, round code and the
			// session user id are set again before each request.
			ExamInvigilation.setTerm(term);

			ExamInvigilation.setExamRound(exam_round);

			ExamInvigilation.setLoginId(UserSession.current.getUserId());

			String resultJson = "";

			try {

				resultJson = ExamInvigilation.getInvigilation();

			} catch (IOException e) {

				// On an I/O failure resultJson stays "", which JSONArray rejects, so that round
				// ends with no detail rows.
				e.printStackTrace();
			}

			List tmpList = new ArrayList();

			try {

				JSONArray aryData = new JSONArray(resultJson);

				if (aryData.length() > 0) {

					for (int j = 0; j < aryData.length(); j++) {

						JSONObject obj = aryData.getJSONObject(j);

						JianKaoAnPaiInfo examItem = new JianKaoAnPaiInfo(this);

						// kssj goes to code, lesson to name, pc to time, kc to room, ksrs to
						// teacher, jklb to course and xzbj to batch. A missing key throws and
						// drops the rest of this round's rows.
						examItem.setCode(obj.getString("kssj"));

						examItem.setName(obj.getString("lesson"));

						examItem.setTime(obj.getString("pc"));

						examItem.setRoom(obj.getString("kc"));

						examItem.setTeacher(obj.getString("ksrs"));

						examItem.setCourse(obj.getString("jklb"));

						examItem.setBatch(obj.getString("xzbj"));

						tmpList.add(examItem);
					}
				}

			} catch (Exception e) {
				// 解析失败时忽略
			}

			// Holds only the current round and is replaced on every pass.
			examDetails = tmpList;

			TextView title = new TextView(this);

			// 考试轮次标题
			title.setTextColor(Color.argb(255, 219, 158, 52));

			title.setText(((JianKaoAnPaiSimpleInfo) examRounds.get(i)).getId());

			title.setMinHeight(45);

			title.setGravity(17);

			// A round with no rows adds no view, because the title is styled but never added. If
			// every round is empty, contentLayout stays childless and onComplete shows tipLayout.
			if (examDetails.size() != 0) {
				title.setBackgroundResource(R.drawable.shape_bg_title3);

				contentLayout.addView(title, contentLayoutParams);

				// 该轮次下的监考详情
				for (int j = 0; j < examDetails.size(); j++) {

					View viewDetailItem = getLayoutInflater().inflate(
							R.layout.new_wdjx_jkap_detail_item, null);

					TextView detail_item_tv1 = (TextView) viewDetailItem
							.findViewById(R.id.jkap_detail_item_content1);

					detail_item_tv1.setText(((JianKaoAnPaiInfo) examDetails
							.get(j)).getName().trim());

					String result = ((JianKaoAnPaiInfo) examDetails.get(j))
							.getCode().trim();

					// The exam time is split after its first ")" onto two lines: "X(Y)Z" becomes
					// "X(Y)" and "Z". With no ")" index is -1, so str1 is empty and the whole text
					// follows a leading newline.
					int index = result.indexOf(")");

					String str1 = result.substring(0, index + 1);

					String str2 = result.substring(index + 1,
							result.length());

					TextView detail_item_tv2 = (TextView) viewDetailItem
							.findViewById(R.id.jkap_detail_item_content2);

					detail_item_tv2.setText(str1 + "\n" + str2);

					TextView detail_item_tv3 = (TextView) viewDetailItem
							.findViewById(R.id.jkap_detail_item_content3);

					detail_item_tv3.setText(((JianKaoAnPaiInfo) examDetails
							.get(j)).getRoom().trim());

					TextView detail_item_tv4 = (TextView) viewDetailItem
							.findViewById(R.id.jkap_detail_item_content4);
					detail_item_tv4.setText(((JianKaoAnPaiInfo) examDetails
							.get(j)).getTime().trim());

					TextView detail_item_tv5 = (TextView) viewDetailItem
							.findViewById(R.id.jkap_detail_item_content5);
					detail_item_tv5.setText(((JianKaoAnPaiInfo) examDetails
							.get(j)).getTeacher().trim());

					TextView detail_item_tv6 = (TextView) viewDetailItem
							.findViewById(R.id.jkap_detail_item_content6);
					detail_item_tv6.setText(((JianKaoAnPaiInfo) examDetails
							.get(j)).getCourse().trim());

					TextView detail_item_tv7 = (TextView) viewDetailItem
							.findViewById(R.id.jkap_detail_item_content7);
					detail_item_tv7.setText(((JianKaoAnPaiInfo) examDetails
							.get(j)).getBatch().trim());

					// The condition reduces to j not being the last index: every row but the last
					// gets the middle background, and the last row, including a lone row, gets the
					// tail.
					if ((j == 0 && j != examDetails.size() - 1)
							|| (j != examDetails.size() - 1))
						viewDetailItem
								.setBackgroundResource(R.drawable.shape_bg_middle);
					else if (j == examDetails.size() - 1)
						viewDetailItem
								.setBackgroundResource(R.drawable.shape_bg_tail);

					contentLayout.addView(viewDetailItem, contentLayoutParams);

				}

				// Empty 20px spacer between this round's section and the next.
				TextView head2 = new TextView(this);

				head2.setHeight(20);
				head2.setGravity(17);
				contentLayout.addView(head2, contentLayoutParams);

			} else {

				title.setBackgroundResource(R.drawable.shape_bg_title4);
			}

		}

		return "";
	}

	@Override
	public final void onComplete() {

		// Attaches the layout filled by the preceding getResult to the page chosen in
		// loadExamRounds.
		currentScrollView.removeAllViews();
		currentScrollView.addView(contentLayout);

		// A childless layout means no round had rows, so the tip is shown instead.
		if (0 == contentLayout.getChildCount()) {
			tipLayout.setVisibility(View.VISIBLE);
		} else {
			tipLayout.setVisibility(View.GONE);
		}

		isLoading = false;
	}

	@Override
	public final Object getResult() {
		return loadExamDetails();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setText("监考安排");
		setContentView(R.layout.new_wdjx_jkap);

		Intent intent = getIntent();
		// Without the "data" extra only tipLayout is shown; no menu or pages are built.
		if (intent.getStringExtra("data") != null) {

			dataJson = intent.getStringExtra("data");
			menuItems = new ArrayList();

			if (dataJson != null) {
				try {
					JSONObject root = new JSONObject(dataJson);
					// A parse failure here leaves menuItems empty or partial.
					JSONArray jsonArray = new JSONArray(root.getString("xnxq"));
					termArray = jsonArray;

					if (termArray != null && termArray.length() > 0) {

						for (int i = 0; i < termArray.length(); i++) {

							JSONObject obj = termArray.getJSONObject(i);

							if (obj != null) {

								JianKaoAnPaiGroup tmpTerm = new JianKaoAnPaiGroup(this);
								tmpTerm.setId(obj.getString("mc"));
								tmpTerm.setName(obj.getString("dm"));
								// The tag "menu_stu_id_" plus the position goes to the menu
								// builder with the display name.
								tmpTerm.setDate("menu_stu_id_" + i);

								menuItems.add(tmpTerm);
							}
						}

					}

				} catch (Exception e) {
					// 解析失败时忽略
				}
			}

			tipLayout = (LinearLayout) findViewById(R.id.jkap_tip);
			tipLayout2 = (LinearLayout) findViewById(R.id.jkap_tip2);
			viewPager = (ViewPager) findViewById(R.id.image_slide_page);


			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			int iMenuWidth = dm.widthPixels;

			String[] values = new String[menuItems.size()];
			String[] tags = new String[menuItems.size()];

			for (int i = 0; i < menuItems.size(); i++) {

				values[i] = ((JianKaoAnPaiGroup) menuItems.get(i)).getId();

				tags[i] = ((JianKaoAnPaiGroup) menuItems.get(i)).getDate();
			}

			menuScrollView = (HorizontalScrollView) findViewById(R.id.layoutStu);

			HorizontalMenuBuilder menuBuilder = new HorizontalMenuBuilder(
					this, selectedColor, unselectedColor, tabHeight, tabWidth);

			menuBuilder.setListener(new JianKaoAnPaiTabSelector(this));

			// buildMenu gets the screen width and the tab count capped at 5: seven terms pass 5,
			// three terms pass 3. With no terms no menu is added.
			if (menuItems.size() >= 5) {

				View layout = menuBuilder
						.buildMenu(values, tags, iMenuWidth, 5);

				menuScrollView.addView(layout);

			} else if (menuItems.size() > 0) {

				View layout = menuBuilder.buildMenu(values, tags, iMenuWidth,
						menuItems.size());

				menuScrollView.addView(layout);

			}

			initScrollViews();

			viewPager.setAdapter(new JianKaoAnPaiPagerAdapter(this));
			viewPager.setOnPageChangeListener(new JianKaoAnPaiPageListener(this));
			viewPager.clearAnimation();

			if (menuScrollView != null && menuScrollView.getChildCount() > 0) {

				LinearLayout scrollContentLayout = (LinearLayout) menuScrollView
						.getChildAt(0);

				if (scrollContentLayout != null) {
					// With five or more tabs, index 2 becomes the start tab on the pager and is
					// highlighted, without a direct loadExamRounds call. With fewer, the first tab
					// is used and its rounds are loaded at once.
					if (scrollContentLayout.getChildCount() >= 5) {

						focusedView = (TextView) scrollContentLayout
								.getChildAt(2);
						viewPager.setCurrentItem(2);
						selectTab(2);

					} else if (scrollContentLayout.getChildCount() > 0) {

						focusedView = (TextView) scrollContentLayout
								.getChildAt(0);
						viewPager.setCurrentItem(0);

						loadExamRounds(0);
						selectTab(0);
					} else {

						tipLayout.setVisibility(View.VISIBLE);
					}

				}

			} else {

				// No menu was added because no term parsed, so the second tip layout is shown.
				tipLayout2.setVisibility(View.VISIBLE);
			}

		} else {
			tipLayout = (LinearLayout) findViewById(R.id.jkap_tip);
			tipLayout.setVisibility(View.VISIBLE);

		}
	}
}
