/*
 * Shows a two-tab campus address book inside an ActivityGroup. The department tab lists names and
 * phone numbers from the launching intent's "data" JSON, and the teacher tab is filled by two
 * chained background requests. onCreate builds the tab menu, one LinearLayout page per menu item
 * and the ViewPager, then shows page 0 if data was passed. For any other page, showPage starts a
 * LoadingDialog with this activity as its callback: getResult picks the request from requestType,
 * and onComplete either chains the next request or embeds GetTeaSearchActivity's window into the
 * current page. requestType, departments, departmentJson and currentContainer carry the state
 * along that chain.
 */
package com.dorlalia.activity_common.new_ggfw;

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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dorlalia.model.CodeItem;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.a.GridMenuBuilder;
import com.dorlalia.service.campus.DepartmentList;
import com.dorlalia.service.campus.SubDepartmentList;
import com.dorlalia.service.campus.TeacherAddress;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAddressListActivity extends ActivityGroup implements TaskCallback {
	HorizontalScrollView tabScrollView;
	private LinearLayout currentContainer;
	/**
	 * One LinearLayout per menu item, in menu order; showPage indexes into it, so
	 * createPageContainers must fill it before any page is shown.
	 */
	ArrayList pageContainers = null;
	private LocalActivityManager localActivityManager;
	private int selectedTab = 1;
	private int normalTextColor = Color.argb(255, 0x57, 0x57, 0x57);
	private int selectedTextColor = Color.argb(255, 0x47, 0x46, 0x42);
	private int tabWidth = 40;
	private int tabHeight = 40;
	ViewPager pager = null;
	/**
	 * Selects the request fetchData makes: "yjbm" loads the department codes, "ejbm" the
	 * sub-departments, and any other value the teacher addresses.
	 */
	private String requestType = "";
	private Context context;
	List menuItems;
	private int currentPage;


	public TextView titleText;
	public ImageButton backButton;
	public RelativeLayout titleLayout;
	/**
	 * Static, so the static parseDepartments can read the department JSON taken from the launching
	 * intent.
	 */
	private static String dataJson;
	GridView gridView;
	ArrayList depList;
	ArrayList filteredList;
	private String departmentJson = "";
	/**
	 * Department codes parsed from the "yjbm" response; the first entry's code is used as the
	 * filter for the teacher request.
	 */
	private List departments = new ArrayList();
	private EditText searchEdit;
	static String logTag = "GetAddressListActivity";
	private LoadingDialog dataLoader;

	void showPage(int index) {
		currentPage = index; // 初始化currentPage
		currentContainer = (LinearLayout) pageContainers.get(index);// 获取不同的view子页面的。
		// The page is cleared before it is rebuilt, so showing it again never stacks a second copy
		// of its content.
		currentContainer.removeAllViews();
		if (currentPage == 0) {
			if (currentContainer.getChildCount() != 0) {
				currentContainer.removeAllViews();
			}
			View view = getLayoutInflater().inflate(R.layout.txl_dep, null);
			gridView = (GridView) view.findViewById(R.id.myGridView1);
			searchEdit = (EditText) view.findViewById(R.id.txl_ck_seacher);
			searchEdit.addTextChangedListener(new DepartmentSearchTextWatcher(this));
			depList = new ArrayList();
			// Rebuilt from dataJson on each visit, so filterDepartments always works from the full
			// list.
			parseDepartments(depList);
			SimpleAdapter depAdapter = new SimpleAdapter(context, depList, R.layout.txl_item,
					new String[] { "itemDep", "itemTelphone", "itemBtn" }, new int[] { R.id.txl_dep,
					R.id.txl_telphone, R.id.txl_img });

			gridView.setAdapter(depAdapter); 
			gridView.setOnItemClickListener(new AddressCallListener(this));
			currentContainer.addView(view);
		} else {
			// Teacher page: the department request runs first, and onComplete chains the teacher
			// request after it.
			this.requestType = "yjbm";
			// 加载提示
			dataLoader = new LoadingDialog(this, this);
			// The dialog gets this activity as its TaskCallback, whose getResult runs fetchData
			// and whose onComplete handles the result.
			dataLoader.showLoadingDialog();
		}
	} 

	// 部门数据解析
	private static void parseDepartments(ArrayList list) {
		// Each array element needs "bmmc", which becomes itemDep, and "dh", which becomes
		// itemTelphone. A missing key throws and ends the loop but keeps the rows added so far: a
		// failure at element 3 keeps elements 0 to 2.
		try {
			final JSONArray itemArray = new JSONArray(dataJson);
			if (itemArray.length() > 0) {
				for (int index = 0; index < itemArray.length(); index++) {
					JSONObject itObj = itemArray.getJSONObject(index);
					String dep = itObj.getString("bmmc"); 
					String tel = itObj.getString("dh"); 
					HashMap dicItem = new HashMap();
					dicItem.put("itemDep", dep);
					dicItem.put("itemTelphone", tel);
					// itemBtn holds a drawable id, which SimpleAdapter binds to the row's image
					// view txl_img.
					dicItem.put("itemBtn", R.drawable.blue_tel_btn);
					list.add(dicItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads a flat JSON object whose "count" says how many indexed pairs follow. With count "2" it
	 * reads bmdm0/bmmc0 and bmdm1/bmmc1 into two trimmed CodeItems. On a JSONException the items
	 * built so far are returned.
	 */
	private static List parseDepartmentList(String data) {
		List departments = new ArrayList();
		try {
			final JSONObject itemObject = new JSONObject(data);
			int count = Integer.valueOf(itemObject.getString("count"));
			for (int i = 0; i < count; i++) {
				itemObject.getString("bmdm" + i);
				String bmdm = itemObject.getString("bmdm" + i).toString().trim();
				String bmmc = itemObject.getString("bmmc" + i).toString().trim();
				departments.add(new CodeItem(bmdm, bmmc));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return departments;
	}

	// 高亮选中的菜单标签，其余标签显示为阴影
	static void highlightTab(GetAddressListActivity activity, int index) {
		// Each guard skips the update if the menu has not been built yet or does not have the
		// expected shape.
		if (activity.tabScrollView != null && activity.tabScrollView.getChildCount() > 0) {
			LinearLayout menuRoot = (LinearLayout) activity.tabScrollView.getChildAt(0);
			if (menuRoot != null && menuRoot.getChildCount() > 1) {
				// The tabs sit in the second child row of the menu root, and each tab's first
				// child carries the background.
				LinearLayout tabRow = (LinearLayout) menuRoot.getChildAt(1);
				if (tabRow != null) {
					for (int i = 0; i < tabRow.getChildCount(); i++) {
						LinearLayout tab = (LinearLayout) tabRow.getChildAt(i);
						View tabView = tab.getChildAt(0);
						// For example, with index 1 and two tabs, tab 0 gets the shadow background
						// and tab 1 the normal one.
						if (i != index) {
							tabView.setBackgroundResource(R.drawable.btn_spe_shadow);
						} else {
							tabView.setBackgroundResource(R.drawable.btn_spe_normal);
						}
					}
				}
			}
		}
	}

	private void initTabs() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		String[] titles = new String[menuItems.size()];
		String[] iconNames = new String[menuItems.size()];
		for (int i = 0; i < menuItems.size(); i++) {
			titles[i] = ((ContactInfo) menuItems.get(i)).getName();
			// The telephone field holds the tab icon name here, such as "menu_stu_id_0", as set in
			// onCreate.
			iconNames[i] = ((ContactInfo) menuItems.get(i)).getTelephone();
		}

		tabScrollView = (HorizontalScrollView) findViewById(R.id.layoutStu);
		tabScrollView.setHorizontalFadingEdgeEnabled(false);
		GridMenuBuilder grid = new GridMenuBuilder(this, normalTextColor,
				selectedTextColor, tabWidth, tabHeight, selectedTab);
		grid.setListener(new MenuTabSelectListener(this));

		// The menu shows at most 5 columns: 7 items give 5 and 2 items give 2. With no items, no
		// menu is added.
		if (menuItems.size() >= 5)
			tabScrollView.addView(grid.buildMenu(titles, iconNames, screenWidth, 5));
		else if (menuItems.size() > 0)
			tabScrollView.addView(grid.buildMenu(titles, iconNames, screenWidth, menuItems.size()));
	}

	/**
	 * Creates one empty LinearLayout page per menu item, matched to the tabs by index; showPage
	 * reads them back from pageContainers.
	 */
	private void createPageContainers() {
		pageContainers = new ArrayList();
		LinearLayout[] pages = new LinearLayout[menuItems.size()];
		for (int i = 0; i < menuItems.size(); i++) {
			pages[i] = new LinearLayout(GetAddressListActivity.this);
			pageContainers.add(pages[i]);
		}
	}

	private String fetchData() {
		// Starts as "[]", so if an IOException is thrown before the assignment, the empty array
		// string is returned.
		String loginResult = "[]";
		try {
			if (requestType.equals("yjbm")) {
				departmentJson = "";
				loginResult = DepartmentList.getDepartments();
			} else if (requestType.equals("ejbm")) {
				loginResult = "[]";
				loginResult = SubDepartmentList.loadSubDepartments();
			} else {
				// The teacher request is filtered by the first department code, or by an empty
				// code when no departments were parsed.
				if (departments.size() > 0) {
					TeacherAddress.setDept(((CodeItem) departments.get(0)).getCode());
				} else {
					TeacherAddress.setDept("");
				}
				loginResult = TeacherAddress.getTeacherAddress();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return loginResult;
	}
 
	// *************************************对listtview数据进行过滤****************************************//
	final int filterDepartments(String str) {
		// Case-insensitive substring match on the department name, so "LIB" matches "Library". An
		// empty query matches every row. This needs depList, which showPage(0) builds.
		filteredList = new ArrayList();
		for (int i = 0; i < depList.size(); i++) {
			if (((HashMap) depList.get(i)).get("itemDep").toString().toLowerCase()
					.contains(str.toLowerCase()) == true) {
				filteredList.add((HashMap) depList.get(i));
			}
		}

		// With matches, the grid shows only those rows with SecondaryAddressCallListener. With
		// none, it falls back to the full list with NoMatchAddressCallListener.
		if (filteredList.size() > 0) {
			SimpleAdapter adapter1 = new SimpleAdapter(context, filteredList, R.layout.txl_item,
					new String[] { "itemDep", "itemTelphone", "itemBtn" }, new int[] { R.id.txl_dep,
							R.id.txl_telphone, R.id.txl_img });
			gridView.setAdapter(adapter1);
			gridView.setOnItemClickListener(new SecondaryAddressCallListener(this));
		} else {
			SimpleAdapter adapter2 = new SimpleAdapter(context, depList, R.layout.txl_item,
					new String[] { "itemDep", "itemTelphone", "itemBtn" }, new int[] { R.id.txl_dep,
							R.id.txl_telphone, R.id.txl_img });
			gridView.setAdapter(adapter2);
			gridView.setOnItemClickListener(new NoMatchAddressCallListener(this));
		}

		return 0;
	}

	@Override
	public final void onComplete() {
		// First pass: store and parse the department response, clear requestType and start a
		// second load. That load's getResult then takes fetchData's teacher branch.
		if (requestType.equals("yjbm")) {
			departmentJson = (String) dataLoader.getResult();
			departments = parseDepartmentList(departmentJson);
			requestType = "";
			dataLoader = new LoadingDialog(this, this);
			dataLoader.showLoadingDialog();
		} else {
			localActivityManager = getLocalActivityManager();
			Intent localIntent = new Intent(this, GetTeaSearchActivity.class);
			// The teacher JSON and the raw department JSON are handed to the embedded search
			// screen.
			localIntent.putExtra("data", dataLoader.getResult().toString());
			localIntent.putExtra("bmdata", departmentJson);
			// Runs GetTeaSearchActivity inside this group under a fixed id and takes its window's
			// decor view, which stays null if no window is returned.
			Window localWindow = localActivityManager.startActivity("GetTeaSearchActivity",
					localIntent);
			View localView = null;
			if (localWindow != null) {
				localView = localWindow.getDecorView();
			}
			// Replaces whatever the current page held with the embedded screen; currentContainer
			// is the page last shown by showPage.
			if (currentContainer.getChildCount() != 0) {
				currentContainer.removeAllViews();
			}
			currentContainer.addView(localView);
		}
	}

	@Override
	public final Object getResult() {
		// Runs the request that requestType currently selects.
		return fetchData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.CustomTheme);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.txl_2);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title); 
		titleText = (TextView) findViewById(R.id.Titletext);
		titleText.setText("校内通讯录");
		titleText.setTextColor(Color.rgb(255, 255, 255));
		backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
		backButton.setOnClickListener(new GetAddressBackButtonListener(this));
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(new GetAddressBackClickListener(this));
		setContentView(R.layout.txl_2);
		context = this;
		menuItems = new ArrayList();
		ContactInfo item = new ContactInfo(this);
		item.setName("部门");
		item.setExtra("001");
		// The telephone field carries the tab icon name read by initTabs, and setExtra holds a
		// code.
		item.setTelephone("menu_stu_id_0");
		menuItems.add(item);

		ContactInfo item2 = new ContactInfo(this);
		item2.setName("教师");
		item2.setExtra("002");
		item2.setTelephone("menu_stu_id_1");
		menuItems.add(item2);

		// The order matters: initTabs needs menuItems, and createPageContainers must run before
		// showPage reads pageContainers.
		initTabs();
		createPageContainers();
		pager = (ViewPager) findViewById(R.id.image_slide_page);
		pager.setAdapter(new AddressPagerAdapter(this));
		pager.setOnPageChangeListener(new AddressPageChangeListener(this));
		pager.clearAnimation();

		// Without a "data" extra, no page is shown at start and dataJson keeps its earlier static
		// value.
		if (getIntent().getStringExtra("data") != null) {
			dataJson = getIntent().getStringExtra("data");
			showPage(0); 
		}
	}
}
