/*
 * Hosts a two-tab screen for lost-item notices as an ActivityGroup that embeds one child
 * activity's window inside the current tab's LinearLayout. onCreate reads a phone value from the
 * launching intent, builds the tab bar and one content layout per tab, wires the ViewPager, then
 * opens tab 0. Tab 0 embeds AddFindingActivity directly, while tab 1 first runs a LoadingDialog
 * that calls back into this class to fetch the list and then embeds GetMyFindingActivity with the
 * fetched text. onNewIntent lets callers switch the pager page, the embedded tab and the filter
 * kind.
 */
package com.dorlalia.activity_common.new_swzl;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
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
import com.dorlalia.service.lostitem.LostItemList;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LossActivity extends ActivityGroup implements TaskCallback{
	private static String TAG = "LossActivity";
	/**
	 * Intent extra keys read in onNewIntent: the first moves the ViewPager, the second reloads and
	 * highlights a tab; -1 (absent) means no change.
	 */
	public static String EXTRA_TAB_CHANGE = "intent_losstab_change";
	public static String EXTRA_TAB_TAIL_CHANGE = "intent_losstabtail_change";
	public TextView titleText;
	public ImageButton backButton;
	public RelativeLayout titleLayout;
	private Context context;
	private LoadingDialog dataLoader;
	/**
	 * Holds LossMenuItem entries; its size sets how many tab layouts and tab-bar cells exist.
	 */
	List tabs;
	private HorizontalScrollView tabScroll;
	ViewPager viewPager = null;
	/**
	 * One LinearLayout per tab, index-aligned with tabs; selectTab fetches from it, so it must be
	 * built before any tab is selected.
	 */
	ArrayList tabLayouts = null;
	private LocalActivityManager activityManager;	
	private LinearLayout currentLayout;
	private int selectedColor = Color.argb(255, 41, 174, 206);
	private int unselectedColor = Color.argb(255, 41, 174, 206);
	private int currentIndex;
	private int tabWidth = 40;
	private int tabHeight = 40;
	private int tabStyle = 1;
	/**
	 * Trimmed "yddh" value from the first JSON object in the "data" extra, passed on to the tab 0
	 * child; stays empty if the extra is missing or unparsable.
	 */
	private String telphone="";
	/**
	 * Filter sent to LostItemList and GetMyFindingActivity; reset to "0" when a new intent carries
	 * no "kinds".
	 */
	private String kinds="0";
	
	/**
	 * Clears the chosen tab's layout and either embeds the tab 0 child at once or, for any other
	 * index, starts a loading dialog whose completion later fills currentLayout via onComplete.
	 */
	final void selectTab(int index) {
		currentIndex = index;
		currentLayout = (LinearLayout) tabLayouts.get(index);
		currentLayout.removeAllViews();
		if (currentIndex == 0) {
			if (currentLayout.getChildCount() != 0)
				currentLayout.removeAllViews();
			activityManager = getLocalActivityManager();
			final Intent intent = new Intent(this, AddFindingActivity.class);
			intent.putExtra("type", "0");
			intent.putExtra("telphone", telphone);
			// Both tabs start their child under the same "LossGroup" id, so the manager keeps a
			// single embedded activity that each tab switch replaces.
			Window subActivity = activityManager.startActivity("LossGroup",intent);
			View view = null;
			if (subActivity != null)
				view = subActivity.getDecorView();
			if (currentLayout.getChildCount() != 0)
			    currentLayout.removeAllViews();
			currentLayout.addView(view);
		}else{
			   // The dialog receives this activity as its TaskCallback, which supplies getResult
			   // and onComplete.
			   dataLoader = new LoadingDialog(this, this);
			   dataLoader.showLoadingDialog();
		}  
	}

	/*
	 * 选定标签作加亮处理
	 */
	final void highlightTab(int idx) {
		// Walks the fixed view tree built by buildTabBar: the scroll view's first child, then that
		// child's second child holding one row per tab; returns quietly if any level is missing.
		if (tabScroll == null || tabScroll.getChildCount() <= 0)
			return;
		LinearLayout layoutStu = (LinearLayout) tabScroll.getChildAt(0);
		if (layoutStu == null || layoutStu.getChildCount() <= 1)
			return;
		LinearLayout layoutMenuTable = (LinearLayout) layoutStu.getChildAt(1);
		if (layoutMenuTable == null)
			return;
		LinearLayout curRow = null;
		View normalView = null;
		// The first view of each row gets the normal background for idx and the shadow background
		// otherwise, so only one tab looks selected.
		for (int i = 0; i < layoutMenuTable.getChildCount(); i++) {
			curRow = (LinearLayout) layoutMenuTable.getChildAt(i);
			normalView = curRow.getChildAt(0);
			if (i != idx) {
				normalView.setBackgroundResource(R.drawable.btn_spe_shadow);
			} else {
				normalView.setBackgroundResource(R.drawable.btn_spe_normal);
			}
		}
	}

	
	/*
	 * 准备Tab标签条
	 */
	private void buildTabBar() {
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;
		String[] menuTitles = new String[tabs.size()];
		String[] menuIds = new String[tabs.size()];
		for (int i = 0; i < tabs.size(); i++) {
			menuTitles[i] = ((LossMenuItem) tabs.get(i)).getTitle();
			menuIds[i] = ((LossMenuItem) tabs.get(i)).getMenuId();
		}
		tabScroll = (HorizontalScrollView) findViewById(R.id.layoutStu);
		GridMenuBuilder builder = new GridMenuBuilder(this, selectedColor,
				unselectedColor, tabWidth, tabHeight, tabStyle);
		builder.setListener(new LossTabSelectListener(this));
		// Columns are capped at five; with the two tabs added in onCreate, buildMenu gets 2
		// columns across the full screen width.
		if (tabs.size() >= 5)
			tabScroll.addView(builder.buildMenu(menuTitles, menuIds, screenWidth,
					5));
		else if (tabs.size() > 0)
			tabScroll.addView(builder.buildMenu(menuTitles, menuIds,
					screenWidth, tabs.size()));
	}
	
	/*
	 * 创建Tab内容区
	 */
	private void createTabLayouts() {
		tabLayouts = new ArrayList();
		LinearLayout[] tabArray = new LinearLayout[tabs.size()];
		for (int i = 0; i < tabs.size(); i++) {
			tabArray[i] = new LinearLayout(this);
			tabLayouts.add(tabArray[i]);
		}
		
	}
	
	/**
	 * Sets LostItemList's static query fields before calling getItemList, so they must be set in
	 * this order each time; any exception yields an empty string.
	 */
	private String loadKindsData(){
		String ret="";
		 try {
			LostItemList.setType("0");
			LostItemList.setKinds(kinds);
			LostItemList.setLoginId(UserSession.getLoginId());
			ret=LostItemList.getItemList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	@Override
	public final void onComplete() {
			// SINGLE_TOP lets the manager deliver the new intent to an existing
			// GetMyFindingActivity under the same id instead of starting another.
			Intent intent = new Intent(LossActivity.this,GetMyFindingActivity.class);
	        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        intent.putExtra("type", "0");
	        intent.putExtra("kinds", kinds);
	        // The result is the string returned by getResult, carried as the "data" extra for the
	        // child to show.
	        intent.putExtra("data", dataLoader.getResult().toString());
	        
	        activityManager = getLocalActivityManager();
	        Window subActivity = activityManager.startActivity("LossGroup", intent);
	        View view = null;
	        if(subActivity!=null){
	        	view = subActivity.getDecorView();
	        }
	        if(currentLayout.getChildCount()!=0)
				currentLayout.removeAllViews();
	        // A View may have only one parent, so a reused decor view is detached from its old
	        // layout before addView.
	        if (view.getParent() != null)
	            ((LinearLayout) view.getParent()).removeAllViews();
	        currentLayout.addView(view);
		}
	
	@Override
	public final Object getResult() {
		return loadKindsData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.CustomTheme);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.txl_2);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);
		titleText = (TextView) this.findViewById(R.id.Titletext);
		titleText.setText("遗失信息");
		titleText.setTextColor(Color.WHITE);
		backButton = (ImageButton) this.findViewById(R.id.TitleBackBtn);
		// For example, data [{"yddh":" 12 "}] sets telphone to "12".
		String data = getIntent().getStringExtra("data");
		if(data!=null){
			String yddh="";
			try {
				JSONArray rootArr = new JSONArray(data);
				yddh = rootArr.getJSONObject(0).getString("yddh").trim();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			telphone=yddh;
		}
		backButton.setOnClickListener(new LossBackButtonListener(this));
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new LossTitleBackListener(this));
		
		
		setContentView(R.layout.txl_2);
		context = this;
		// Tab order here fixes the indices used by selectTab: 0 posts a notice, 1 lists the user's
		// notices.
		tabs = new ArrayList();
		LossMenuItem menuItem = new LossMenuItem(this);
		menuItem.setTitle("发布遗失信息");
		menuItem.setCode("001");
		menuItem.setMenuId("menu_stu_id_0");
		tabs.add(menuItem);
		menuItem = new LossMenuItem(this);
		menuItem.setTitle("我的遗失信息");
		menuItem.setCode("002");
		menuItem.setMenuId("menu_stu_id_1");
		tabs.add(menuItem);
		// buildTabBar must run before createTabLayouts only for the view tree; both rely on tabs
		// being filled first.
		buildTabBar();
		createTabLayouts();
		
		viewPager = (ViewPager) this.findViewById(R.id.image_slide_page);
		LossPagerAdapter adapter = new LossPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new LossPageChangeListener(this));
		viewPager.clearAnimation(); 
		selectTab(0);
	}
	
	
	
	@Override 
	protected void onNewIntent(Intent intent) { 
	   super.onNewIntent(intent);
	   int tab = intent.getIntExtra(EXTRA_TAB_CHANGE, -1);
	   // Read before the tab switch below, so a reloaded tab 1 queries with the new kind.
	   kinds = (intent.getStringExtra("kinds")==null?"0":intent.getStringExtra("kinds"));
	   if (tab != -1)
	   viewPager.setCurrentItem(tab);
	   // Reloading and highlighting use the same index, keeping the embedded content and the tab
	   // bar in step.
	   tab = intent.getIntExtra(EXTRA_TAB_TAIL_CHANGE, -1);
	   if (tab != -1) {
		 selectTab(tab);
		 highlightTab(tab);
    	}
	}
	
	
}
