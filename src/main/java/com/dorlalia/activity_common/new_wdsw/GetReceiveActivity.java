/*
 * Hosts two tabs in an ActivityGroup: a GridMenuBuilder tab strip over a ViewPager with one
 * LinearLayout per tab. Tab 0 embeds GetZxjActivity with the launching intent's "data" extra. Tab
 * 1 shows a LoadingDialog that is given this activity as its TaskCallback; getResult runs the
 * scholarship query and onComplete embeds GetSqzxjActivity with the dialog's result. Both embed
 * into currentLayout, which selectTab sets.
 */
package com.dorlalia.activity_common.new_wdsw;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.a.GridMenuBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.student.ScholarshipQuery;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 助学金：查看助学金、申请助学金两个选项卡
 */
public class GetReceiveActivity extends ActivityGroup implements TaskCallback {
	public TextView titleText;
	public ImageButton backButton;
	public RelativeLayout titleLayout;

	/**
	 * Order here fixes tab order: index i of tabItems, tabLayouts and the strip's buttons all
	 * refer to the same tab.
	 */
	List tabItems;
	ViewPager pager = null;
	ArrayList tabLayouts = null;
	/**
	 * Set by selectTab and read by showActivity, so an embedded screen lands in the tab selected
	 * last.
	 */
	private LinearLayout currentLayout;
	private HorizontalScrollView tabScroll;
	private LocalActivityManager activityManager;
	/**
	 * Kept as a field because onComplete reads its result after the load.
	 */
	private LoadingDialog dataLoader;
	private int tabBgColor = Color.argb(255, 41, 174, 206);
	private int tabTextColor = Color.argb(255, 41, 174, 206);
	private int tabPadding = 40;
	private int tabMargin = 40;
	private int tabStyle = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.CustomTheme);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.txl_2);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		titleText = (TextView) findViewById(R.id.Titletext);
		titleText.setText("助学金");
		titleText.setTextColor(Color.WHITE);
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
		backButton.setOnClickListener(new ReceiveBackListener(this));
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new ReceiveCloseListener(this));

		tabItems = new ArrayList();
		ReceiveItem item1 = new ReceiveItem(this);
		item1.setName("助学金");
		item1.setCode("001");
		item1.setDescription("menu_stu_id_0");
		tabItems.add(item1);
		ReceiveItem item2 = new ReceiveItem(this);
		item2.setName("助学金申请");
		item2.setCode("002");
		item2.setDescription("menu_stu_id_1");
		tabItems.add(item2);

		// initTabs reads tabItems, so the items must be filled first; tabLayouts must exist before
		// selectTab(0) below.
		initTabs();
		tabLayouts = new ArrayList();
		for (int i = 0; i < tabItems.size(); i++) {
			tabLayouts.add(new LinearLayout(this));
		}

		pager = (ViewPager) findViewById(R.id.image_slide_page);
		pager.setAdapter(new ReceivePagerAdapter(this));
		pager.setOnPageChangeListener(new ReceivePageChangeListener(this));
		pager.clearAnimation();

		selectTab(0);
	}

	/**
	 * 切换显示内容区域：0 查看助学金，1 申请助学金（先加载可申请的助学金）
	 */
	final void selectTab(int index) {
		// Emptying the tab's layout first means re-selecting a tab replaces its embedded screen
		// instead of stacking another.
		currentLayout = (LinearLayout) tabLayouts.get(index);
		currentLayout.removeAllViews();
		if (index == 0) {
			Intent intent = new Intent(this, GetZxjActivity.class);
			intent.putExtra("data", getIntent().getStringExtra("data"));
			showActivity(intent);
		} else {
			dataLoader = new LoadingDialog(this, this);
			dataLoader.showLoadingDialog();
		}
	}

	/**
	 * Starts the intent under one fixed id shared by both tabs and puts the started window's decor
	 * view into currentLayout.
	 */
	private void showActivity(Intent intent) {
		activityManager = getLocalActivityManager();
		Window subActivity = activityManager.startActivity("ReceiveGroup", intent);
		View view = subActivity != null ? subActivity.getDecorView() : null;
		// A view can have only one parent, so it is detached from its previous layout before being
		// added here.
		if (view.getParent() != null) {
			((LinearLayout) view.getParent()).removeAllViews();
		}
		currentLayout.addView(view);
	}

	private void initTabs() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		String[] tabTitles = new String[tabItems.size()];
		String[] tabCodes = new String[tabItems.size()];
		for (int i = 0; i < tabItems.size(); i++) {
			tabTitles[i] = ((ReceiveItem) tabItems.get(i)).getName();
			tabCodes[i] = ((ReceiveItem) tabItems.get(i)).getDescription();
		}
		tabScroll = (HorizontalScrollView) findViewById(R.id.layoutStu);
		GridMenuBuilder builder = new GridMenuBuilder(this, tabBgColor, tabTextColor, tabPadding, tabMargin, tabStyle);
		builder.setListener(new ReceiveMenuSelector(this));
		// Titles come from item names and codes from item descriptions, laid out against the
		// screen width in pixels.
		tabScroll.addView(builder.buildMenu(tabTitles, tabCodes, screenWidth, tabItems.size()));
	}

	/**
	 * 高亮选中的选项卡
	 */
	final void highlightTab(int index) {
		// Expects the strip's first child to hold the button grid as its child 1, with each cell's
		// child 0 being the button; any missing level makes this a no-op.
		if (tabScroll == null || tabScroll.getChildCount() <= 0) return;
		LinearLayout baseView = (LinearLayout) tabScroll.getChildAt(0);
		if (baseView == null || baseView.getChildCount() <= 1) return;
		LinearLayout gridView = (LinearLayout) baseView.getChildAt(1);
		if (gridView == null) return;
		for (int i = 0; i < gridView.getChildCount(); i++) {
			View textView = ((LinearLayout) gridView.getChildAt(i)).getChildAt(0);
			// For example, index 1 gives cell 1 the normal background and every other cell the
			// shadow one.
			if (i != index) {
				textView.setBackgroundResource(R.drawable.btn_spe_shadow);
			} else {
				textView.setBackgroundResource(R.drawable.btn_spe_normal);
			}
		}
	}

	@Override
	public final Object getResult() {
		String result = "";
		try {
			// The login id is set on the query before it runs; any exception leaves the result as
			// an empty string.
			ScholarshipQuery.setLoginId(UserSession.getLoginId());
			result = ScholarshipQuery.queryScholarship();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final void onComplete() {
		Intent intent = new Intent(this, GetSqzxjActivity.class);
		intent.putExtra("data", dataLoader.getResult().toString());
		showActivity(intent);
	}
}
