/*
 * Builds a paged home screen of student menus: a ViewPager whose pages can hold a grid of menu
 * entries, with a row of dots and a title marking the current page. onCreate turns the HashMap
 * entries filled by StudentMenu.addStudentMenuItems into HomePageDotMenuItem objects, then builds
 * the dot row, one empty LinearLayout per item, and the pager, in that order, because all three
 * are sized from menuItems. showPage fills one page with a grid whose controller is chosen by the
 * item's icon id, and updateIndicator highlights the matching dot; both take the same position
 * into menuItems and pageLayouts. The back key shows the device home screen instead of closing,
 * and onResume sets NetworkClient's debug flag from the stored user record.
 */
package com.dorlalia.activity_common;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.activity_common.adapter.MenuAdapter;
import com.dorlalia.activity_common.new_page.StudentMenu;
import com.dorlalia.activity_common.new_page.menu.ExternalLinkMenu;
import com.dorlalia.activity_common.new_page.menu.CampusCardMenu;
import com.dorlalia.activity_common.new_page.stu.AccountMenu;
import com.dorlalia.activity_common.new_page.stu.LostFoundMenu;
import com.dorlalia.activity_common.new_page.stu.NoticeMenu;
import com.dorlalia.activity_common.new_page.stu.OnlineRepairMenu;
import com.dorlalia.activity_common.new_page.stu.ShareMenuController;
import com.dorlalia.activity_common.new_page.stu.StuMenu;
import com.dorlalia.activity_common.new_page.stu.StuMenuBuilder;
import com.dorlalia.activity_common.new_page.stu.StuMenuPage;
import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageDotActivity extends ActivityGroup {
	LinearLayout	helpLayout;
	ViewPager		viewPager	= null;

	Context			context;

	private TextView			helpTitle;

	/**
	 * The page last filled by showPage; onActivityResult expects its first child to be a GridView
	 * backed by a MenuAdapter.
	 */
	private LinearLayout			currentPageLayout;
	/**
	 * Holds HomePageDotMenuItem objects; its size fixes the number of dots and pages.
	 */
	List			menuItems;
	private Button			exitButton;
	/**
	 * Written by showPage only; updateIndicator takes its own parameter of the same name and
	 * leaves this field alone.
	 */
	private int				selectedIndex;
	/**
	 * One LinearLayout per menu item, in menu order, so page index k always pairs with menuItems
	 * index k.
	 */
	ArrayList				pageLayouts	= null;
	private long lastBackTime=0;
	static String	TAG			= "HomePageDotActivity";
	public RelativeLayout	titleLayout;
	public TextView		titleText;
	public ImageButton	backButton;



	/*** 初始化帮助点导航进度条 */
	private void initHelpDots() {
		helpLayout = (LinearLayout) findViewById(R.id.layoutHelp);
		helpTitle = (TextView) findViewById(R.id.helpTitle1);

		LinearLayout.LayoutParams paramsLinearLayout = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
		paramsLinearLayout.leftMargin = 20;
		paramsLinearLayout.rightMargin = 20;
		paramsLinearLayout.gravity = Gravity.BOTTOM;
		LinearLayout tmpLinearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
		// Adds one dot per menu item; with an empty menu the row stays empty and no dot is
		// highlighted.
		for (int i = 0; i < menuItems.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.home_dot);
			imageView.setClickable(true);
			imageView.setFocusable(true);
			// The tag is "menu_stu_id_" plus the index, e.g. "menu_stu_id_2" for the third dot,
			// the same value onCreate stores as the item's url.
			imageView.setTag("menu_stu_id_" + i);
			imageView.setOnClickListener(new HomePageMenuClickListener(this));
			tmpLinearLayout.addView(imageView, layoutParams);
		}
		// The dot row becomes child 0 of helpLayout, which is where updateIndicator looks for it.
		helpLayout.addView(tmpLinearLayout, paramsLinearLayout);

		if (!menuItems.isEmpty()) {
			updateIndicator(0);
		}
	}

	/*** 显示相应的页数内容 */
	final void showPage(int position) {
		int index = position;
		selectedIndex = index;

		// Throws IndexOutOfBoundsException if position is not below the number of menu items.
		LinearLayout layout = (LinearLayout) pageLayouts.get(index);

		currentPageLayout = layout;
		// Clears the page first, so showing the same page again replaces its grid rather than
		// stacking a second one.
		layout.removeAllViews();

		LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
		param.leftMargin = 10;
		param.rightMargin = 10;
	    LayoutInflater factory = getLayoutInflater();
		 View myView = factory.inflate(R.layout.new_gridview_template, null);
	    GridView gridView =(GridView) myView.findViewById(R.id.templateGridview);
		
		// The icon field holds the itemId from the menu data, not an image; it picks which
		// controller fills the grid.
		String tag = ((HomePageDotMenuItem) menuItems.get(index)).getIcon();
		if ("menu_stu_id_ggfw".equals(tag)) {
			StuMenu itemOnPage = new StuMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_stu_id_wdjx".equals(tag)) {
			StuMenuPage itemOnPage = new StuMenuPage(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_stu_id_wdsw".equals(tag)) {
			com.dorlalia.activity_common.new_page.stu.StudentMenu itemOnPage = new com.dorlalia.activity_common.new_page.stu.StudentMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		}else if ("menu_stu_id_yktxx".equals(tag)) {
			CampusCardMenu itemOnPage = new CampusCardMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		}else if ("menu_stu_id_wsbx".equals(tag)) {
			OnlineRepairMenu itemOnPage = new OnlineRepairMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_stu_id_swzl".equals(tag)) {
			LostFoundMenu itemOnPage = new LostFoundMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		}else if ("menu_stu_id_xnzy".equals(tag)) {
			ShareMenuController itemOnPage = new ShareMenuController(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_stu_id_cjlj".equals(tag)) {
			ExternalLinkMenu itemOnPage = new ExternalLinkMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		}  else if ("menu_stu_id_tzgg".equals(tag)) {
			NoticeMenu itemOnPage = new NoticeMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_stu_id_xggrmm".equals(tag)) {
			AccountMenu itemOnPage = new AccountMenu(this, gridView);
			// For "menu_stu_id_tc" and for any id not listed here, no grid is added and the page
			// stays empty.
			currentPageLayout.addView(gridView, param);
		} else if ("menu_stu_id_tc".equals(tag)) {
		}
	}

	/** 初始化page页面 */
	private void initPageLayouts() {
		pageLayouts = new ArrayList();
		LinearLayout[] tmpPageLayoutsArray = new LinearLayout[menuItems.size()];
		for (int j = 0; j < menuItems.size(); j++) {
			tmpPageLayoutsArray[j] = new LinearLayout(this);
			pageLayouts.add(tmpPageLayoutsArray[j]);
		}
	}

	/*** 更新导航提示点 */
	final void updateIndicator(int selectedIndex) {
		// Titles are gathered into an array so the selected one can be read by index below.
		String[] titlesTmp = new String[menuItems.size()];
		for (int k = 0; k < menuItems.size(); k++) {
			titlesTmp[k] = ((HomePageDotMenuItem) menuItems.get(k)).getTitle();
		}
		String[] helpTxtDatas = new String[menuItems.size()];

		for (int k = 0; k < menuItems.size(); k++) {
			helpTxtDatas[k] = "帮助界面详细信息" + k;
		}

		// Child 0 is the dot row added by initHelpDots; the null check covers a helpLayout that
		// has no children.
		LinearLayout layout = (LinearLayout) helpLayout.getChildAt(0);
		if (layout != null) {
			for (int k = 0; k < layout.getChildCount(); k++) {
				ImageView imageView = (ImageView) layout.getChildAt(k);
				// Exactly one dot gets the selected image; for selectedIndex 1 with four dots, dot
				// 1 is selected and dots 0, 2 and 3 are reset.
				if (k == selectedIndex) {
					imageView.setImageResource(R.drawable.home_dot_select);
				} else {
					imageView.setImageResource(R.drawable.home_dot);
				}

			}
		}

		// Throws ArrayIndexOutOfBoundsException when selectedIndex is not a valid menu index.
		helpTitle.setText(titlesTmp[selectedIndex]);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results whose intent action is "fromGetMessageActivityNew" are handled; others are
		// ignored.
		if (data != null && data.getAction() != null	&& data.getAction().equals("fromGetMessageActivityNew")) {
			
			String noRead = data.getExtras().getString("noReadMes");
			// The unread count is trimmed and parsed, so " 3 " becomes 3; a missing or non-numeric
			// extra makes this line throw.
			StuMenuBuilder.flag = Integer.parseInt(noRead.trim());
			// Redraws the grid on the current page so the menu adapter can show the new count
			// stored in StuMenuBuilder.flag.
			GridView mainmenu = (GridView) currentPageLayout.getChildAt(0);
			((MenuAdapter) mainmenu.getAdapter()).notifyDataSetChanged();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.CustomTheme);;
		// The custom title feature must be requested before setContentView, or the setFeatureInt
		// calls below cannot apply a title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setContentView(R.layout.txl_2);
		//标题栏右方Logo
		if (NetworkClient.schoolCode.trim().equals("1289600")) {
			// School code "1289600" gets its own title layout; every other code uses title_home.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.im_setting_info_home);
		} else {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title_home);
		}
		
		
		context=this;
		// 设置标题文字颜色
		titleText=(TextView)findViewById(R.id.Titletext);
		String userName = context.getResources().getString(
				R.string.app_name);
		titleText.setText(userName);
		titleText.setTextColor(0xffffffff);
		//标题栏左侧图标和退出按钮
		backButton=(ImageButton)findViewById(R.id.TitleBackBtn);
		// The back button is hidden on this screen, though a listener is still attached.
		backButton.setVisibility(ImageButton.GONE);
		backButton.setOnClickListener(new HomePageBackClickListener(this));
		titleLayout=(RelativeLayout)findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new HomePageNoOpClickListener(this));
		exitButton=(Button)findViewById(R.id.TitleExit);
		exitButton.setOnClickListener(new HomePageActionClickListener(this));
		
		
		// Replaces the txl_2 content; the title views were looked up before this, and they live in
		// the custom title bar, which this call does not replace.
		setContentView(R.layout.new_home_dot);
		
    	menuItems = new ArrayList<HomePageDotMenuItem>();
    	ArrayList stuItemData =new ArrayList();
    	StudentMenu.addStudentMenuItems(stuItemData);
    	
    	
        for(int i=0;i<stuItemData.size();i++){
        	HomePageDotMenuItem item =new HomePageDotMenuItem(this);
        	// Code is the item's position as text, e.g. "0" for the first item.
        	item.setCode(""+i);
        	item.setTitle((String) ((HashMap) stuItemData.get(i)).get("itemText"));
        	item.setUrl("menu_stu_id_"+i);
        	item.setIcon((String) ((HashMap) stuItemData.get(i)).get("itemId"));
        	menuItems.add(item);
        }
    	
    	// Must follow the loop above, because the dot count and page count are read from
    	// menuItems.
    	initHelpDots();
		// 2.初始化页面
		initPageLayouts();
		// 3.初始化ViewPager
		viewPager = (ViewPager) findViewById(R.id.image_slide_page);

		// The adapter and page-change listener receive this activity, so they can reach
		// pageLayouts, showPage and updateIndicator.
		viewPager.setAdapter(new HomePageDotPagerAdapter(this));
		viewPager.setOnPageChangeListener(new HomePageDotPageChangeListener(this));
		viewPager.clearAnimation();

		// 初始化首页
		if (!menuItems.isEmpty()) {
			// Fills only the first page now; the other pages stay empty until showPage is called
			// for them.
			showPage(0);
		}
	}
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	         boolean result = false;
	             // Back starts the device home screen and returns true, so the activity is not
	             // finished and stays in its task.
	             if (keyCode == KeyEvent.KEYCODE_BACK) {
	                 Intent home = new Intent(Intent.ACTION_MAIN);
	                 home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                 home.addCategory(Intent.CATEGORY_HOME);
	                 startActivity(home);		                
	                 result = true;
	             } else{
	                 result = super.onKeyDown(keyCode, event);
	         }
	         return result;
	 }
	 @Override
		public void onResume() {
			super.onResume();
			// 当activity获得焦点的时候查询调试信息
			DatabaseHelper dbHelper = new DatabaseHelper(this);
			 AppUpdateInfo user=dbHelper.getUser();
			// When no user record is stored, NetworkClient.isDebug keeps whatever value it already
			// had.
			if (user!=null) {
				if (user != null && user.getType() != null&& user.getType().equals("update")) {
					// Debug is enabled only when the stored type is exactly "update"; any other
					// type, including null, turns it off.
					NetworkClient.isDebug = true;
				} else {
					NetworkClient.isDebug = false;
				}
			}
		}
}
