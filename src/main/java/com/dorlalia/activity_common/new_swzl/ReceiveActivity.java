/*
 * Hosts the found-notice screen as an ActivityGroup with two tabs. Tab 0 embeds AddFindingActivity
 * to publish a notice, and tab 1 fetches the user's notices from the server and embeds
 * GetMyFindingActivity with the result. A GridMenuBuilder tab bar and a ViewPager of empty
 * LinearLayouts are kept in step: tab taps move the pager, and page changes call showTab and
 * highlightTab. Loading goes through a LoadingDialog, which gets this activity as its
 * TaskCallback, so getResult supplies the fetched text and onComplete embeds the list. onNewIntent
 * lets other screens switch tabs and change the kinds filter.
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

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.a.GridMenuBuilder;
import com.dorlalia.service.lostitem.LostItemList;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveActivity extends ActivityGroup implements TaskCallback{
	private static String TAG="ReceiveActivity";
	public TextView titleText;
	public ImageButton backButton;

	public RelativeLayout titleLayout;
	private Context context;

	/**
	 * Holds ReceiveMenuItem entries, and its size sets both the number of tabs and the number of
	 * page layouts.
	 */
	List menuItems;

	private int currentIndex;
	/**
	 * Category filter sent to the server and passed to the list screen. It defaults to "0" and is
	 * replaced by each onNewIntent.
	 */
	private String kinds="0";

	ViewPager viewPager = null;

	/**
	 * One LinearLayout per menu item; these are the pager pages and hold the embedded child
	 * windows.
	 */
	ArrayList pageLayouts = null;
	private int tabBgColor = Color.argb(255, 41, 174, 206);
	private int tabTextColor = Color.argb(255, 41, 174, 206);
	private int tabPadding = 40;
	private int tabMargin = 40;
	private int tabStyle = 1;
	private HorizontalScrollView tabScroll;
	private LinearLayout currentLayout;

	private LoadingDialog dataLoader;

	/**
	 * Taken from the "yddh" field of the first record in the "data" extra and passed to
	 * AddFindingActivity. It stays empty when there is no extra or parsing fails.
	 */
	private String phoneNumber="";
	private LocalActivityManager activityManager;

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.CustomTheme);
		// Must be requested before content is set, or the window throws.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.txl_2);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);

		titleText = (TextView)findViewById(R.id.Titletext);
		titleText.setText("招领信息");
		titleText.setTextColor(Color.WHITE);
		Intent parentIntent = getIntent();
		String receiveList = parentIntent.getStringExtra("data");
		if(receiveList!=null){

			try {
				JSONArray phoneArray = new JSONArray(receiveList);
				JSONObject phoneObj = phoneArray.getJSONObject(0);
				phoneNumber = phoneObj.getString("yddh").trim();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		backButton = (ImageButton)findViewById(R.id.TitleBackBtn);
		backButton.setOnClickListener(new ReceiveBackButtonListener(this));

		titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new ReceiveTitleBackListener(this));

		setContentView(R.layout.txl_2);
		context = this;


		//分类栏目名称初始化
		menuItems = new ArrayList();
		// Menu ids must follow the "menu_stu_id_" plus index pattern, because
		// ReceiveTabSelectListener matches taps by rebuilding that string.
		ReceiveMenuItem item1 = new ReceiveMenuItem(this);
		item1.setTitle("发布招领信息");
		item1.setCode("001");
		item1.setMenuId("menu_stu_id_0");
		menuItems.add(item1);

		ReceiveMenuItem item2 = new ReceiveMenuItem(this);
		item2.setTitle("我的招领信息");
		item2.setCode("002");
		item2.setMenuId("menu_stu_id_1");
		menuItems.add(item2);

		// Both build steps read menuItems, so the menu list must be complete first.
		initTabs();
		initPageLayouts();

		viewPager = (ViewPager)findViewById(R.id.image_slide_page);
		viewPager.setAdapter(new ReceivePagerAdapter(this));
		viewPager.setOnPageChangeListener(new ReceivePageChangeListener(this));
		viewPager.clearAnimation();

		// Opens on the publish form.
		showTab(0);

	}

	/**
	 * 切换显示内容区域布局
	 * @param index
	 */
	final void showTab(int index) {
		// The index must fall within pageLayouts, which holds 0 or 1 here.
		currentIndex = index;
		currentLayout = (LinearLayout)pageLayouts.get(index);
		currentLayout.removeAllViews();
		if(currentIndex == 0){
			if(currentLayout.getChildCount()!=0)
				currentLayout.removeAllViews();


			activityManager = getLocalActivityManager();
			Intent intent = new Intent(this,AddFindingActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("telphone",phoneNumber);
			// Both tabs start their child under the same id, and the child's decor view becomes
			// the content of the current page.
			Window subActivity = activityManager.startActivity("ReceivGroup", intent);

			View view = null;
			if (subActivity != null)
					view = subActivity.getDecorView();

			if(currentLayout.getChildCount()!=0)
				currentLayout.removeAllViews();
			currentLayout.addView(view);
		}else{
			// Any index other than 0 starts a loading dialog, and the page is filled later in
			// onComplete.
			dataLoader = new LoadingDialog(this,this);
			dataLoader.showLoadingDialog();
		}
	}

	/**
	 * 初始化菜单选项卡详细内容区域布局
	 */
	private void initPageLayouts() {
		pageLayouts = new ArrayList();

		LinearLayout[] subLayouts = new LinearLayout[menuItems.size()];
		for (int i=0; i<menuItems.size(); i++) {
			subLayouts[i] = new LinearLayout(this);
			pageLayouts.add(subLayouts[i]);
		}
	}

	/**
	 * 获取服务器上指定条件的记录（标题、种类等）
	 */
	private String fetchData(){
		// Returns an empty string if any step throws.
		String retVal="";
		try{
			String sendOrGet;
			sendOrGet = "1";
			// The static LostItemList parameters must all be set before getItemList is called.
			// Type "1" is the same code this screen passes as the "type" extra.
			LostItemList.setType(sendOrGet);
			LostItemList.setLoginId(UserSession.getLoginId());
			LostItemList.setKinds(kinds);
			retVal = LostItemList.getItemList();
		}catch (Exception e){
			e.printStackTrace();
		}
		return retVal;
	}


	/**
	 * 初始化菜单选项卡
	 */
	private void initTabs() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		String[] tabTitles = new String[menuItems.size()];
		String[] tabCodes = new String[menuItems.size()];
		for (int i=0; i<menuItems.size(); i++) {
			tabTitles[i] = ((ReceiveMenuItem)menuItems.get(i)).getTitle();
			tabCodes[i] = ((ReceiveMenuItem)menuItems.get(i)).getMenuId();
		}

		this.tabScroll = ((HorizontalScrollView)findViewById(R.id.layoutStu));
		GridMenuBuilder builder = new GridMenuBuilder(this, this.tabBgColor, this.tabTextColor, this.tabPadding, this.tabMargin, this.tabStyle);
		builder.setListener(new ReceiveTabSelectListener(this));

		// The count passed to buildMenu is capped at 5: two items give 2, seven give 5, and no
		// items add no bar.
		if (menuItems.size()>=5) {
			this.tabScroll.addView(builder.buildMenu(tabTitles, tabCodes, screenWidth, 5));
		} else {
			if (menuItems.size()>0) {
				this.tabScroll.addView(builder.buildMenu(tabTitles, tabCodes, screenWidth, menuItems.size()));
			}
		}
	}

	/**
	 * 高亮选中的选项卡
	 * @param index 需要显示的内容索引
	 */
	final void highlightTab(int index) {
		// Walks scroll view, then its first child, then that child's second child (the grid),
		// returning quietly if any level is missing.
		if (tabScroll == null) return;
		if (tabScroll.getChildCount() <= 0) return;
		LinearLayout baseView = (LinearLayout)tabScroll.getChildAt(0);
		if (baseView == null) return;
		if (baseView.getChildCount() <= 1) return;
		LinearLayout gridView = (LinearLayout)baseView.getChildAt(1);
		if (gridView == null) return;
		for (int i=0; i<gridView.getChildCount(); i++) {
			LinearLayout itemView = (LinearLayout)gridView.getChildAt(i);
			View textView = itemView.getChildAt(0);
			// The selected tab gets the normal background and every other tab the shadow one.
			if (i != index) {
				textView.setBackgroundResource(R.drawable.btn_spe_shadow);
			} else {
				textView.setBackgroundResource(R.drawable.btn_spe_normal);
			}
		}
	}

	/**
	 * Called for the LoadingDialog through TaskCallback, so the network fetch happens there.
	 */
	@Override
	public final Object getResult() {
		return fetchData();
	}

	@Override
	public final void onComplete() {
		Intent intent = new Intent(this,GetMyFindingActivity.class);
		// The extras tell GetMyFindingActivity which list it shows ("type" 1), the current filter,
		// and the fetched text.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("type", "1");
		intent.putExtra("kinds", this.kinds);
		intent.putExtra("data", dataLoader.getResult().toString());
		activityManager = getLocalActivityManager();

		Window subActivity = activityManager.startActivity("ReceivGroup", intent);

		View view = null;
		if (subActivity!=null)
				view= subActivity.getDecorView();

		// A view cannot have two parents, so the page is cleared and the decor view detached from
		// any earlier parent before it is added.
		if(currentLayout.getChildCount()!=0)
			currentLayout.removeAllViews();
		if(view.getParent() != null){
			((LinearLayout)view.getParent()).removeAllViews();
		}
		currentLayout.addView(view);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		//切换ViewPager页面
		int tabToChange = intent.getIntExtra(TAB_CHANGE_EXTRA, -1);
		// A missing "kinds" extra resets the filter to "0" before any reload.
		kinds = (intent.getStringExtra("kinds") == null)? "0":intent.getStringExtra("kinds");
		if (tabToChange != -1) {
			viewPager.setCurrentItem(tabToChange);
		}

		//切换内容区域并高亮选项卡
		int tabTailToChange = intent.getIntExtra(TAB_TAIL_CHANGE_EXTRA, -1);
		if (tabTailToChange != -1) {
			showTab(tabTailToChange);
			highlightTab(tabTailToChange);
		}
	}
	/**
	 * Extra keys other screens use to move the pager and to switch the shown tab.
	 */
	public static String TAB_CHANGE_EXTRA = "intent_tab_change";
	public static String TAB_TAIL_CHANGE_EXTRA = "intent_tabtail_change";

}
