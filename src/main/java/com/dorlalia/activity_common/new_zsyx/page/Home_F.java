/*
 * Fragment that shows the home menu grid. onCreate stores the hosting activity as context.
 * onCreateView inflates the layout, finds the grid and calls loadMenu, which shows a cancellable
 * loading dialog and queues a GET request to the zsyx server with the current user id.
 * parseMenuInfo turns the JSON reply into MenuInfo objects. showMenu maps each MenuInfo to a
 * HashMap with icon, colour and text, and installs a new MenuAdapter and item-click listener. An
 * activity result that carries data reloads the menu.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_zsyx.common.LoadingDialogHelper;
import com.dorlalia.activity_common.new_zsyx.common.MenuInfo;
import com.dorlalia.activity_common.new_zsyx.common.MenuAdapter;
import com.dorlalia.util.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页菜单
 * 
 */
public class Home_F extends Fragment {

	static String TAG = "Home_F";

	/**
	 * Activity Context
	 */
	Context context;
	private GridView gridView;
	
	private MenuAdapter adapter;

	/**
	 * iconsOn and iconsOff are parallel 15-entry arrays indexed by the stage index computed in
	 * showMenu. Entry i in each array is the on or off look of the same stage, so both arrays must
	 * keep the same order and length.
	 */
	private int[] iconsOn = { 
			R.drawable.menu_guide_yxc,
            R.drawable.menu_guide_xsxz,
			R.drawable.menu_guide_grxx, 
			R.drawable.menu_guide_bdqk,
			R.drawable.menu_guide_jxfz, 
			R.drawable.menu_guide_csyp,
			R.drawable.menu_guide_ssxx, 
			R.drawable.menu_guide_sjxh,
			R.drawable.menu_guide_ylbx,
			R.drawable.menu_guide_pabx, 
			R.drawable.menu_guide_hkqy,
			R.drawable.menu_guide_lstd,
			R.drawable.menu_guide_jfqr,
			R.drawable.menu_guide_cxd,
			R.drawable.menu_guide_jfxz	};
	
	private int[] iconsOff = { 
			R.drawable.menu_guide_yxc_off,
            R.drawable.menu_guide_xsxz_off,
			R.drawable.menu_guide_grxx_off, 
			R.drawable.menu_guide_bdqk_off,
			R.drawable.menu_guide_jxfz_off, 
			R.drawable.menu_guide_csyp_off,
			R.drawable.menu_guide_ssxx_off, 
			R.drawable.menu_guide_sjxh_off,
			R.drawable.menu_guide_ylbx_off,
			R.drawable.menu_guide_pabx_off, 
			R.drawable.menu_guide_hkqy_off,
			R.drawable.menu_guide_lstd_off,
			R.drawable.menu_guide_jfqr_off,
			R.drawable.menu_guide_cxd_off,
			R.drawable.menu_guide_jfxz_off	};

	
	
	/**
	 * This list is handed to MenuAdapter; showMenu clears and refills it.
	 */
	private ArrayList items = new ArrayList();

	/**
	 * 解析 首页菜单
	 * 
	 * @param jsonString
	 * @return
	 */
	public static List parseMenuInfo(String jsonString) {
		// The list is filled in place, so a JSONException partway through returns the items parsed
		// so far. For example, if the third element lacks "hjname", two items come back. Invalid
		// JSON or a missing "resultSet" gives an empty list.
		List<MenuInfo> menuInfoList = new ArrayList<MenuInfo>();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);

			JSONArray dataJsonArray = jsonObject.getJSONArray("resultSet");
			// Each element needs all six keys, because getString throws when a key is absent.
			for (int i = 0; i < dataJsonArray.length(); i++) {
				JSONObject item = (JSONObject) dataJsonArray.getJSONObject(i);

				MenuInfo menuInfo = new MenuInfo();
				menuInfo.setMenuCode(item.getString("menucode"));
				menuInfo.setMenuName(item.getString("menuname"));
				menuInfo.setBxczFlag(item.getString("sfbxcz"));
				menuInfo.setCurrentState(item.getString("dqzt"));//是否完成
				menuInfo.setCourseState(item.getString("kczZt"));
				menuInfo.setHjName(item.getString("hjname"));//环节标识 
				menuInfoList.add(menuInfo);
			}

			return menuInfoList;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return menuInfoList;
	}

	// 得到首页菜单
	private void loadMenu(Context context) {
		// Each call builds its own queue; the cancel listener cancels requests on this same queue.
		RequestQueue mQueue = Volley.newRequestQueue(context);
		final LoadingDialogHelper helper = new LoadingDialogHelper();
		// The dialog is shown before the request is queued, so it covers the whole wait.
		helper.showCancellableLoading(context, mQueue);

		String url = NetworkClient.zsyxServerUrl;
		url += "/wap/getZsyxMenuInfo.action";
		// The url ends up as server + "/wap/getZsyxMenuInfo.action?userID=" + the session user id.
		url += "?userID=" + UserSession.current.getUserId();
		// In Volley, method 0 is GET. The listeners receive the helper, and the error listener
		// also receives the context.
		StringRequest stringRequest2 = new StringRequest(0, url,
				new HomeFLoadListener(this, helper),
				new HomeFErrorListener(this, helper,context));

		// The timeout is 50000 ms with one retry; a multiplier of 1.0 raises the retry's timeout
		// to 100000 ms.
		stringRequest2.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
		// The tag is this.context, so VolleyCancelListener's cancelAll(context) matches it only
		// when the context passed in is the same object. That holds for the calls from
		// onCreateView and onActivityResult.
		stringRequest2.setTag(this.context); /* 设置Tag标签 */
		mQueue.add(stringRequest2);

	}

	/**
	 * 显示菜单
	 * 
	 * @param menus
	 *            菜单列表
	 */
	public final void showMenu(List menus) {

		// Clearing first makes a repeated load replace the old entries instead of appending to
		// them.
		items.clear(); // 清空列表数据

		// A null or empty list leaves the grid empty, but an adapter is still installed.
		if (menus != null && menus.size() > 0) {
			for (int i = 0; i < menus.size(); i++) {
				HashMap item = new HashMap();
				item.put("itemId", ((MenuInfo) menus.get(i)).getMenuCode());
				/*
				 * dqzt           0待完成，1已完成
				 */
				String state = ((MenuInfo) menus.get(i)).getCurrentState(); //是否完成
				String course= ((MenuInfo) menus.get(i)).getCourseState();
				String hjname= ((MenuInfo) menus.get(i)).getHjName(); 
				// Unknown stage names keep index 0. The else-if chain covers "hyc" to "syddk" (0
				// to 11); "cwjf", "dybdd" and "jfxz" are separate ifs. For example, "cwjf" fails
				// the whole chain, keeps 0, and is then set to 12 by the first of those ifs.
				int heih =0;
				if 	(hjname.equals("hyc"))  { heih=0;}else
				if 	(hjname.equals("rxxz")) { heih=1;}else
				if 	(hjname.equals("grxx")) { heih=2;}else
				if 	(hjname.equals("lxxx")) { heih=3;}else
				if 	(hjname.equals("jxfz")) { heih=4;}else
				if 	(hjname.equals("csyp")) { heih=5;}else
				if 	(hjname.equals("yxss")) { heih=6;}else
				if 	(hjname.equals("sjxh")) { heih=7;}else
				if 	(hjname.equals("ybgm")) { heih=8;}else
				if 	(hjname.equals("pabx")) { heih=9;}else
				if 	(hjname.equals("hkqy")) { heih=10;}else
				if 	(hjname.equals("syddk"))heih=11;
				if(hjname.equals("cwjf"))heih=12;
				if(hjname.equals("dybdd"))heih=13;
				if(hjname.equals("jfxz" ))heih=14;
				
				
				
				// State "1" always gets the on icon with "light", whatever the course state. State
				// "0" with course "1" gets the off icon with "dark", and state "0" with course "0"
				// gets the on icon with "light". Any other value sets neither key. Each branch
				// falls back to icon index 0 if an exception occurs.
				if (state.equals("1") && course.equals("1")) {
					try{
					item.put("itemImage", iconsOn[heih]);							
					item.put("itemTextColor", "light");							
					}catch(Exception e){
						 item.put("itemImage", iconsOn[0]);							
						 item.put("itemTextColor", "light");		
					}
				}

				else if (state.equals("1") && course.equals("0")) {
					try{
				
					item.put("itemImage", iconsOn[heih]);							
					item.put("itemTextColor",  "light");	
					
				}catch(Exception e){
					 item.put("itemImage", iconsOn[0]);							
					 item.put("itemTextColor", "light");		
				}
				} 
				else if(state.equals("0") && course.equals("1")){
					try{
					item.put("itemImage", iconsOff[heih]);
					item.put("itemTextColor", "dark");
					}catch(Exception e){
						 item.put("itemImage", iconsOff[0]);							
						 item.put("itemTextColor", "dark");		
					}
				}else  if(state.equals("0") && course.equals("0")) {
					try{
				
						item.put("itemImage", iconsOn[heih]);							
						item.put("itemTextColor", "light");
					}catch(Exception e){
						 item.put("itemImage", iconsOn[0]);							
						 item.put("itemTextColor", "light");		
					}
				}
				
				
				
				
				// The map keys itemText, itemImage and itemTextColor are what MenuAdapter reads.
				item.put("itemText", ((MenuInfo) menus.get(i)).getMenuName());
				// "0" becomes 待完成; any other value becomes 已完成.
				item.put("itemState",
		                ((MenuInfo) menus.get(i)).getCurrentState()
		                .equals("0") ? "待完成" : "已完成");
				item.put("itemHjName",((MenuInfo) menus.get(i)).getHjName());
				items.add(item);


			}
		}

		// A new adapter each time also resets checkedStates to all false.
		adapter = new MenuAdapter(context, items);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new HomeMenuItemClickListener(this));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The menu reloads whenever data comes back; requestCode and resultCode are not checked.
		if (intent != null) {
			loadMenu(context); // 重载数据
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before onCreateView, which passes context to loadMenu.
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.buy_home_f, null);

		gridView = (GridView) view.findViewById(R.id.my_gridview);
		// Every time the view is created, a fresh request is sent.
		loadMenu(context);
		return view;
	}

}
