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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlalia.model.AppUpdateInfo;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.adapter.MenuAdapter;
import com.dorlalia.activity_common.new_page.menu.CampusMenuItems;
import com.dorlalia.activity_common.new_page.menu.ExternalLinkMenu;
import com.dorlalia.activity_common.new_page.menu.FdyMenu;
import com.dorlalia.activity_common.new_page.menu.LostAndFoundMenu;
import com.dorlalia.activity_common.new_page.menu.NoticeMenu;
import com.dorlalia.activity_common.new_page.menu.OaMenuPage;
import com.dorlalia.activity_common.new_page.menu.TeaMenuPage;
import com.dorlalia.activity_common.new_page.menu.TeacherMenu;
import com.dorlalia.activity_common.new_page.menu.CampusCardMenu;
import com.dorlalia.activity_common.new_page.menu.HrMenu;
import com.dorlalia.activity_common.new_page.menu.TeacherMenuPage;
import com.dorlalia.activity_common.new_page.menu.WsbxMenuPage;
import com.dorlalia.activity_common.new_page.stu.ShareMenuController;
import com.dorlalia.database.DatabaseHelper;
import com.dorlalia.service.student2.FdyFlagService;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageDotTeaActivity extends ActivityGroup implements TaskCallback{
	LinearLayout	helpLayout;
	ViewPager		viewPager	= null;

	Context			context;

	private TextView			helpTitle;

	private LinearLayout			currentPageLayout;
	private List			menuItems;
	private Button			exitButton;
	private int				selectedIndex;
	ArrayList				pageLayouts	= null;
	private long lastBackTime=0;
	static String	TAG			= "HomePageDotTeaActivity";
	public RelativeLayout	titleLayout;
	public TextView		titleText;
	public ImageButton	backButton;
	/**
	 * This flag is static, so it outlives the activity. It is only rewritten in onComplete when
	 * the fdy check runs; otherwise loadMenuItems sees whatever value was left before.
	 */
	public static boolean fdyAccount = false;
	private String action = "";
	private LoadingDialog fdyLoader;

	/*** 显示相应的页数内容 */
	final void showPage(int position) {
		int index = position;
		selectedIndex = index;

		// position must be a valid index into pageLayouts, which holds one entry per menu item.
		LinearLayout layout = (LinearLayout) pageLayouts.get(index);

		currentPageLayout = layout;
		layout.removeAllViews();

		LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
		param.leftMargin = 10;
		param.rightMargin = 10;
	    LayoutInflater factory = getLayoutInflater();
		 View myView = factory.inflate(R.layout.new_gridview_template, null);
	    GridView gridView =(GridView) myView.findViewById(R.id.templateGridview);
		
		String tag = ((HomePageDotTeaMenuItem) menuItems.get(index)).getIcon();
		if ("menu_tea_id_ggfw".equals(tag)) {
			TeacherMenuPage itemOnPage = new TeacherMenuPage(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_tea_id_wdjx".equals(tag)) {
			TeaMenuPage itemOnPage = new TeaMenuPage(this, gridView);
			currentPageLayout.addView(gridView, param);
		}else if ("menu_tea_id_fdygz".equals(tag)) {
			FdyMenu itemOnPage = new FdyMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_tea_id_yktxx".equals(tag)) {
			CampusCardMenu itemOnPage = new CampusCardMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		}else if ("menu_tea_id_xnzy".equals(tag)) {
			ShareMenuController itemOnPage = new ShareMenuController(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_tea_id_cjlj".equals(tag)) {
			ExternalLinkMenu itemOnPage = new ExternalLinkMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		}else if ("menu_tea_id_wsbx".equals(tag)) {
			WsbxMenuPage itemOnPage = new WsbxMenuPage(this, gridView);
			currentPageLayout.addView(gridView, param);
		}else if ("menu_tea_id_swzl".equals(tag)) {
			LostAndFoundMenu itemOnPage = new LostAndFoundMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		}  else if ("menu_tea_id_tzgg".equals(tag)) {
			NoticeMenu itemOnPage = new NoticeMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_tea_id_xggrmm".equals(tag)) {
			TeacherMenu itemOnPage = new TeacherMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_tea_id_oa".equals(tag)) {
			OaMenuPage itemOnPage = new OaMenuPage(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_tea_id_rlzy".equals(tag)) {
			HrMenu itemOnPage = new HrMenu(this, gridView);
			currentPageLayout.addView(gridView, param);
		} else if ("menu_stu_id_tc".equals(tag)) {
		}
		
	}


	/*** 更新导航提示点 */
	final void updateIndicator(int selectedIndex) {
		String[] titlesTmp = new String[menuItems.size()];
		for (int k = 0; k < menuItems.size(); k++) {
			titlesTmp[k] = ((HomePageDotTeaMenuItem) menuItems.get(k)).getTitle();
		}
		String[] helpTxtDatas = new String[menuItems.size()];

		for (int k = 0; k < menuItems.size(); k++) {
			helpTxtDatas[k] = "帮助界面详细信息" + k;
		}
		// Child 0 of helpLayout is the frame added in initHelpDots. Its child 1 holds only the
		// clickable dots, one per item, so k matches the page index.
		FrameLayout helpFrame = (FrameLayout) helpLayout.getChildAt(0);
		LinearLayout layout = (LinearLayout) helpFrame.getChildAt(1);
		if (layout != null) {
			for (int k = 0; k < layout.getChildCount(); k++) {
				ImageView imageView = (ImageView) layout.getChildAt(k);
				if (k == selectedIndex) {
					imageView.setImageResource(R.drawable.home_dot_select);
				} else {
					imageView.setImageResource(R.drawable.home_dot);
				}

			}
		}

		// selectedIndex must lie in [0, menuItems.size()).
		helpTitle.setText(titlesTmp[selectedIndex]);
	}

	/*** 初始化菜单数据 */
	private void loadMenuItems() {
		/** 将ITEM添加到MenuItems里面 */
		menuItems = new ArrayList<HomePageDotTeaMenuItem>();

		List modules = new ArrayList();
		// Each permission sits in its own try block because JSONObject.get throws for a missing
		// key; a missing key drops only that one module. The order in which modules are added is
		// the page order.
		JSONObject jsondata = UserSession.current.getPermissions();
		try {
			if ("1".equals(jsondata.get("TE01"))) {
				HashMap itemTmp = new HashMap();
				itemTmp.put("itemId", "menu_tea_id_ggfw");
				itemTmp.put("itemImage", R.drawable.mykebiao);
				itemTmp.put("itemText", "公共服务");
				modules.add(itemTmp);
			}
		} catch (Exception e) {
			  
    	}
		// Only the TE02 title differs by school code; the page it opens is the same.
		if (NetworkClient.schoolCode.equals("10433")) {
			try {
				if ("1".equals(jsondata.get("TE02"))) {
					HashMap itemTmp1 = new HashMap();
					itemTmp1.put("itemId", "menu_tea_id_wdjx");
					itemTmp1.put("itemImage", R.drawable.wdjx);
					itemTmp1.put("itemText", "教材管理");
					modules.add(itemTmp1);
				}
			} catch (Exception e) {
			}	
		}else{
			try {
				if ("1".equals(jsondata.get("TE02"))) {
					HashMap itemTmp1 = new HashMap();
					itemTmp1.put("itemId", "menu_tea_id_wdjx");
					itemTmp1.put("itemImage", R.drawable.wdjx);
					itemTmp1.put("itemText", "我的教学");
					modules.add(itemTmp1);
				}
			} catch (Exception e) {
			}	
		}
		try {
			// The fdy page needs both the TE50 permission and a positive fdy check.
			if ("1".equals(jsondata.get("TE50"))  && fdyAccount) {
				HashMap itemTmp2 = new HashMap();
				itemTmp2.put("itemId", "menu_tea_id_fdygz");
				itemTmp2.put("itemImage", R.drawable.tea_fdygz);
				itemTmp2.put("itemText", "辅导员工作");
				modules.add(itemTmp2);
			}
		} catch (Exception e) {
		}
		try {
			if ("1".equals(jsondata.get("TE12"))) {
				HashMap itemTmp3 = new HashMap();
				itemTmp3.put("itemId", "menu_tea_id_oa");
				itemTmp3.put("itemImage", R.drawable.oa);
				itemTmp3.put("itemText", "我的办公");
				modules.add(itemTmp3);
			}
		} catch (Exception e) {

		}
		try {
			if ("1".equals(jsondata.get("TE14"))) {
				HashMap itemTmp3 = new HashMap();
				itemTmp3.put("itemId", "menu_tea_id_rlzy");
				itemTmp3.put("itemImage", R.drawable.oa);
				itemTmp3.put("itemText", "人力资源");
				modules.add(itemTmp3);
			}
		} catch (Exception e) {
		}
		
		try {
			if ("1".equals(jsondata.get("TE13"))) {
				HashMap itemTmp3 = new HashMap();
				itemTmp3.put("itemId", "menu_tea_id_wsbx");
				itemTmp3.put("itemImage", R.drawable.wsbx);
				itemTmp3.put("itemText", "网上报修");
				modules.add(itemTmp3);
			}
		} catch (Exception e) {
			  
    	}
		try {
			if ("1".equals(jsondata.get("TE10"))) {
				HashMap itemTmp = new HashMap();
				itemTmp.put("itemId", "menu_tea_id_swzl");
				itemTmp.put("itemImage", R.drawable.swzl);
				itemTmp.put("itemText", "失物招领");
				modules.add(itemTmp);
			}
			
		} catch (Exception e) {
			  
    	}
		// These modules depend only on the school code and ignore the permission flags.
		if(NetworkClient.schoolCode.trim().equals("12322")||NetworkClient.schoolCode.trim().equals("12896")){
			HashMap itemTmpmzlx = new HashMap();
			itemTmpmzlx.put("itemId", "menu_tea_id_xnzy");
			itemTmpmzlx.put("itemImage", R.drawable.xnzy);
			itemTmpmzlx.put("itemText", "校内资源");
			modules.add(itemTmpmzlx);
			HashMap itemTmpmzlx1 = new HashMap();
			itemTmpmzlx1.put("itemId", "menu_tea_id_cjlj");
			itemTmpmzlx1.put("itemImage", R.drawable.cjlj);
			itemTmpmzlx1.put("itemText", "超级链接");
			modules.add(itemTmpmzlx1);
		}else{
			if(NetworkClient.schoolCode.trim().equals("13093")||NetworkClient.schoolCode.trim().equals("668837")){
				HashMap itemTmpmzlx1 = new HashMap();
				itemTmpmzlx1.put("itemId", "menu_tea_id_cjlj");
				itemTmpmzlx1.put("itemImage", R.drawable.cjlj);
				itemTmpmzlx1.put("itemText", "超级链接");
				modules.add(itemTmpmzlx1);
			}
		}
		
		try {
			if ("1".equals(jsondata.get("TE06"))) {
				HashMap itemTmpxfmx = new HashMap();
				itemTmpxfmx.put("itemId", "menu_tea_id_tzgg");
				itemTmpxfmx.put("itemImage", R.drawable.tzgg);
				itemTmpxfmx.put("itemText", "通知公告");
				modules.add(itemTmpxfmx);
			}
		} catch (Exception e) {
			  
    	}
		try {
			if ("1".equals(jsondata.get("TE07"))) {
				HashMap itemTmp1 = new HashMap();
				itemTmp1.put("itemId", "menu_tea_id_xggrmm");
				itemTmp1.put("itemImage", R.drawable.xiugaimima);
				itemTmp1.put("itemText", "个人设置");
				modules.add(itemTmp1);
			}
		} catch (Exception e) {
		}
		for(int i=0;i<modules.size();i++){
			HomePageDotTeaMenuItem itemTmp =new HomePageDotTeaMenuItem(this);
			itemTmp.setCode(""+i);
			itemTmp.setTitle((String) ((HashMap) modules.get(i)).get("itemText"));
			// Teacher items reuse the "menu_stu_id_" prefix so that the urls match the dot tags
			// set in initHelpDots.
			itemTmp.setUrl("menu_stu_id_"+i);
			itemTmp.setIcon((String) ((HashMap) modules.get(i)).get("itemId"));
			menuItems.add(itemTmp);
		}
		
		
		// This runs only after menuItems is filled; the dots, pages and pager are all sized from
		// it.
		initHelpDots();
		// 2.初始化页面
		initPageLayouts();
		// 3.初始化ViewPager
		viewPager = (ViewPager) findViewById(R.id.image_slide_page);

		viewPager.setAdapter(new HomePageAdapter(this));
		viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
		viewPager.clearAnimation();

		// 初始化首页
		if (!menuItems.isEmpty()) {
			showPage(0);
		}
		
	}
	/*** 初始化帮助点导航进度条 */
	private void initHelpDots() {
		helpLayout = (LinearLayout) findViewById(R.id.layoutHelp);
		helpTitle = (TextView) findViewById(R.id.helpTitle1);

		LinearLayout.LayoutParams paramsLinearLayout = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
		paramsLinearLayout.gravity = Gravity.BOTTOM;
		LinearLayout tmpLinearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
		FrameLayout frameLayout = new FrameLayout(this);
		// The background track has 4 dark dots per item plus 1. For example, 3 items give 13 dots.
		for (int i = 0; i < menuItems.size()*4+1; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.home_dot_dark);
			tmpLinearLayout.addView(imageView, layoutParams);
		}
		frameLayout.addView(tmpLinearLayout);
		LinearLayout tmpLinearLayout2 = new LinearLayout(this);
		// The front row keeps every fourth slot of (n-1)*4+1. For 3 items, i runs 0..8 and dots
		// land at 0, 4 and 8 with tags 0, 1 and 2, so each item gets exactly one clickable dot.
		// With 0 items the loop bound is -3 and no dots are added.
		for (int i = 0; i < (menuItems.size()-1)*4+1; i++) {
			if (i%4==0) {
				ImageView imageView = new ImageView(this);
				imageView.setImageResource(R.drawable.home_dot);
				imageView.setClickable(true);
				imageView.setFocusable(true);
				imageView.setTag("menu_stu_id_" + i/4);
				imageView.setOnClickListener(new HomePageDotTeaMenuClickListener(this));
				tmpLinearLayout2.addView(imageView, layoutParams);
			}
		}
		// The clickable row is child 1 of the frame, stacked over the track; updateIndicator
		// depends on this index.
		frameLayout.addView(tmpLinearLayout2);
		helpLayout.addView(frameLayout, paramsLinearLayout);

		if (!menuItems.isEmpty()) {
			updateIndicator(0);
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
	
    /**
     * 通过ser类查询用户是否是辅导员的标志
     */
    private String queryFdyFlag(){
    	//将当前的用户id保存到ser类中
    	FdyFlagService.setLoginId(UserSession.current.getUserId());
    	// Defaults to "0", so a skipped or failed query never grants fdy status.
    	String fdyFlag = "0";
    	if (action.equals("action_fdy")) {
    		try {
    			fdyFlag = FdyFlagService.query();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	
    	return fdyFlag;
    }
    
    
    
    
	@Override
	public final void onComplete() {
		// The result is the string returned by getResult/queryFdyFlag; it is "0" when the check
		// did not run or failed.
		String flag = (String)(fdyLoader.getResult());
		if (action.equals("action_fdy")) {//如果当前为执行辅导员权限判断动作
			// Any value other than "1" clears the flag, including a failed lookup.
			if ("1".equals(flag.trim())) {//登录账户的辅导员权限为1，该账户是辅导员账户
				fdyAccount = true;
			}else{//否则不是
				fdyAccount = false;
			}
		}
		// The whole home UI is built only after this callback when the fdy check ran.
		loadMenuItems();
	}
	
	@Override
	public final Object getResult() {
		return this.queryFdyFlag();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null&& data.getAction() != null	&& data.getAction().equals("fromGetMessageActivityNew")) {
			
			String noRead = data.getExtras().getString("noReadMes");
			// parseInt throws on a missing or non-numeric extra. Only the grid on the visible page
			// is redrawn.
			CampusMenuItems.menuCounter = Integer.parseInt(noRead.trim());
			GridView mainmenu = (GridView) currentPageLayout.getChildAt(0);
			((MenuAdapter) mainmenu.getAdapter()).notifyDataSetChanged();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTheme(R.style.CustomTheme);;
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.txl_2);
		context=this;
		//标题栏右方Logo
		if (NetworkClient.schoolCode.trim().equals("1289600")) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.im_setting_info_home);
		} else {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title_home);
		}
		// 设置标题文字颜色
		titleText=(TextView)findViewById(R.id.Titletext);
		String userName = context.getResources().getString(
				R.string.app_name);
		titleText.setText(userName);
		titleText.setTextColor(0xffffffff);
		//标题栏左侧图标和退出按钮
		backButton=(ImageButton)findViewById(R.id.TitleBackBtn);
		backButton.setVisibility(ImageButton.GONE);
		backButton.setOnClickListener(new HomePageDotTeaBackClickListener(this));
		titleLayout=(RelativeLayout)findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new HomePageDotTeaNoOpClickListener(this));
		exitButton=(Button)findViewById(R.id.TitleExit);
		exitButton.setOnClickListener(new HomePageDotTeaActionClickListener(this));
		
		
		setContentView(R.layout.new_home_dot);
		
		// TE50 decides whether the menu build waits for the asynchronous fdy check. If the check
		// runs, loadMenuItems is called from onComplete instead of here.
		JSONObject jsondata = UserSession.current.getPermissions();
		//权限信息
        try {
           if ("1".equals(jsondata.get("TE50"))) {
   			   action = "action_fdy";
   		       fdyLoader = new LoadingDialog(context, this);
   		       fdyLoader.showLoadingDialog();
   		  }else{
   			  loadMenuItems();
   		  }
		} catch (Exception e) {
			e.printStackTrace();
			loadMenuItems();
		}

	    
	}
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	         boolean result = false;
	             if (keyCode == KeyEvent.KEYCODE_BACK) {
	                 // Back goes to the launcher home screen instead of finishing this activity.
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
			// With no stored user row, isDebug keeps its previous value.
			if (user!=null) {
				if (user != null && user.getType() != null&& user.getType().equals("update")) {
					NetworkClient.isDebug = true;
				} else {
					NetworkClient.isDebug = false;
				}
			}
		}
}
