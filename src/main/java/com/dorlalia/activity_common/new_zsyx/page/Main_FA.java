/*
 * Hosts five pages as fragments in R.id.show_layout, switched by a bottom menu of five image
 * buttons. The home page is created once and afterwards only shown again. Each of the other four
 * pages is removed and rebuilt as a new instance on every tap, so its view and any loading it does
 * start over. showFragment hides every non-null page and shows the chosen one, while the menu
 * icons are reset and the active one is highlighted. The back key returns to the home page when
 * another page is visible; otherwise it asks for logout confirmation.
 */
package com.dorlalia.activity_common.new_zsyx.page;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_view.CustomDialogBuilder;
import com.dorlalia.activity_common.new_view.StyledDialog;
import com.dorlalia.activity_common.new_zsyx.common.MenuCallback;

import java.util.HashMap;
import java.util.Map;

public class Main_FA extends FragmentActivity implements View.OnClickListener, MenuCallback {

	Context context;

	private Home_F home_F;//首页
	private Home_TZGG home_TZGG;// 通知公告
	private Home_WDSY home_YHYP;//我的室友
	private Home_TCXY home_TCXY;
	private Home_YNWT home_YNWT;//意见反馈
	/**
	 * menuViews, menuViewIds, menuOns and menuSelects are parallel: index i is one menu entry, its
	 * view id, its highlighted drawable and its normal drawable.
	 */
	private ImageView[] menuViews = new ImageView[5];

	private int[] menuViewIds = new int[] {
			R.id.iv_menu_0, R.id.iv_menu_1, R.id.iv_menu_2, R.id.iv_menu_3, R.id.iv_menu_4 };
	private int[] menuOns = new int[] {
			R.drawable.guide_home_on,
			R.drawable.guide_tfaccount_on, 
			R.drawable.guide_discover_on,
			R.drawable.guide_cart_on, 
			R.drawable.guide_ynwt_on };
	private int[] menuSelects = new int[] {
			R.drawable.bt_menu_0_select, 
			R.drawable.bt_menu_1_select,
			R.drawable.bt_menu_2_select,
			R.drawable.bt_menu_3_select,
			R.drawable.bt_menu_4_select };

	private MenuCallback fragmentCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		setTheme(R.style.CustomTheme);
        super.onCreate(savedInstanceState);
	    // Android requires window features to be requested before content is set, so this must
	    // stay ahead of setContentView.
	    requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	    setContentView(R.layout.mainframe);//全局布局
	    context=this;
	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);//bar标题
	    
		String titleText=this.getResources().getString(R.string.app_zsyx_name);
	    TextView titleView=(TextView)findViewById(R.id.Titletext);
	    
	    titleView.setText(titleText);
	    titleView.setTextColor(Color.WHITE);
	    
	    ImageButton back = (ImageButton)findViewById(R.id.TitleBackBtn);
		back.setOnClickListener(new MainFaClickListener(this));
		
		// This replaces the content area, so the menu ids looked up in initViews must exist in
		// buy_now_main.
		setContentView(R.layout.buy_now_main);
		Map<String, String> map = new HashMap<String, String>();
		initViews();
	}

	/**
	 * onClick and handleBack index menuViews directly, so this must run before any menu tap or
	 * back key.
	 */
	private void initViews() {
		for (int i = 0; i < menuViews.length; i++) {
			menuViews[i] = (ImageView) this.findViewById(menuViewIds[i]);
			menuViews[i].setOnClickListener(this);
		}

		if (home_F == null) {
			home_F = new Home_F();
			addFragment(home_F);
		}

		showFragment(home_F);
		// Index 0 is the home entry, so the home page starts highlighted.
		menuViews[0].setImageResource(menuOns[0]);
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_menu_0:
			if (home_F == null) {
				home_F = new Home_F();
				addFragment(home_F);
				showFragment(home_F);
			} else {
				// The home page is never recreated; a tap while it is already visible changes
				// nothing.
				if (home_F.isHidden()) {
					showFragment(home_F);
				}
			}
			break;

		case R.id.iv_menu_1:
			if (home_TZGG == null) {
				home_TZGG = new Home_TZGG();
				// A newly constructed fragment is not hidden, so this branch always adds and shows
				// the new page.
				if (!home_TZGG.isHidden()) {
					addFragment(home_TZGG);
					showFragment(home_TZGG);
				}

			} else {
				// The old instance is removed and replaced, so each tap on this entry rebuilds the
				// page, e.g. a new Home_YNWT sends its titles request again.
				removeFragment(home_TZGG);
				home_TZGG = null;
				home_TZGG = new Home_TZGG();
				if (!home_TZGG.isHidden()) {
					addFragment(home_TZGG);
					showFragment(home_TZGG);
				}
			}

			break;
		case R.id.iv_menu_2:
			if (home_YHYP == null) {
				home_YHYP = new Home_WDSY();
				if (!home_YHYP.isHidden()) {

					addFragment(home_YHYP);
					showFragment(home_YHYP);
				}

			} else {
				removeFragment(home_YHYP);
				home_YHYP = null;
				home_YHYP = new Home_WDSY();
				if (!home_YHYP.isHidden()) {

					addFragment(home_YHYP);
					showFragment(home_YHYP);
				}

			}

			break;
		case R.id.iv_menu_3:
			if (home_TCXY == null) {
				home_TCXY = new Home_TCXY();
				if (!home_TCXY.isHidden()) {

					addFragment(home_TCXY);
					showFragment(home_TCXY);
				}

			} else {
				removeFragment(home_TCXY);
				home_TCXY = null;
				home_TCXY = new Home_TCXY();
				if (!home_TCXY.isHidden()) {

					addFragment(home_TCXY);
					showFragment(home_TCXY);
				}
			}

			break;
		case R.id.iv_menu_4:
			if (home_YNWT == null) {
					home_YNWT = new Home_YNWT();
					if (!home_YNWT.isHidden()) {

						addFragment(home_YNWT);
						showFragment(home_YNWT);
					}

				} else {
					removeFragment(home_YNWT);
					home_YNWT =null;
					home_YNWT = new Home_YNWT();
					if (!home_YNWT.isHidden()) {

						addFragment(home_YNWT);
						showFragment(home_YNWT);
					}
				}			
			break;
		}

		// Every icon is reset to its normal drawable, then the tapped one gets its highlighted
		// drawable.
		for (int i = 0; i < menuViews.length; i++) {
			menuViews[i].setImageResource(menuSelects[i]);

			if (v.getId() == menuViewIds[i]) {
				menuViews[i].setImageResource(menuOns[i]);
			}
		}

	}

	private void addFragment(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();

		transaction.add(R.id.show_layout, fragment);
		// commit schedules the transaction rather than running it at once; the showFragment
		// transaction committed right after runs in queue order, after the add.
		transaction.commit();
	}

	private void removeFragment(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.remove(fragment);
		transaction.commit();
	}

	private void showFragment(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();

		// The target is first hidden along with all the others and then shown in the same
		// transaction, so it ends up visible even when it is one of the hidden ones.
		if (home_F != null) {
			transaction.hide(home_F);
		}

		if (home_TZGG != null) {
			transaction.hide(home_TZGG);
		}

		if (home_TCXY != null) {
			transaction.hide(home_TCXY);
		}

		if (home_YHYP != null) {
			transaction.hide(home_YHYP);
		}

		if (home_YNWT != null) {
			transaction.hide(home_YNWT);
		}

		transaction.show(fragment);
		// commitAllowingStateLoss does not throw if the activity's state has already been saved,
		// unlike commit.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		try {
			// fragmentCallback holds the most recently attached fragment that implements
			// MenuCallback; others throw ClassCastException, which is swallowed and leaves the
			// field unchanged.
			fragmentCallback = (MenuCallback) fragment;
		} catch (Exception e) {
		}
		super.onAttachFragment(fragment);
	}

	
	//=================返回键：回到首页或确认退出登录===============
	
   	@Override
   	public boolean onKeyDown(int keyCode, KeyEvent event) 
   	{
   		if (keyCode == KeyEvent.KEYCODE_BACK) 
   		{
   			handleBack();
   			// Returning true consumes the key-down, so the superclass never handles the back key.
   			return true;
   		}
   		return super.onKeyDown(keyCode, event);
   	}
   	
   	@Override
   	public void onBackPressed()
   	{
   		// Runs only when back reaches onBackPressed rather than the onKeyDown branch above.
   		Toast.makeText(this,"点击返回按钮",Toast.LENGTH_SHORT).show();
   		super.onBackPressed();
   		
   	}
   	
   	final void handleBack() 
   	{
   		
   		// True when any of the four non-home pages exists and is visible; only then does back mean
   		// return home.
   		if((home_TZGG!=null&&!home_TZGG.isHidden())||
   				(home_TCXY!=null&&!home_TCXY.isHidden())||
   				( home_YHYP!=null&&!home_YHYP.isHidden())||
   				( home_YNWT!=null&&!home_YNWT.isHidden())  
   				)
		{
   			if(home_F==null)
   			{
   				home_F=new Home_F();
   				addFragment(home_F);
   			}
   			showFragment(home_F);
   			
   			
   			// Same icon reset as in onClick, with index 0 (home) highlighted.
   			for(int i=0;i<menuViews.length;i++)
   			{
				menuViews[i].setImageResource(menuSelects[i]);
   				 
   				if(i==0)
   					menuViews[i].setImageResource(menuOns[i]);
   			}
   			
   			return;
   		}
   		else
   		{
   			// The button labelled 取消 is the positive button with MainFaCancelListener; 确定 is the
   			// negative button with MainFaLoginListener.
   			StyledDialog dia = new CustomDialogBuilder(
   					context)
   					.setTitle("确认退出登陆")
   					.setPositiveButton("取消", new MainFaCancelListener(this))
   					.setNegativeButton("确定", new MainFaLoginListener(this))
   					.create();
   			// A cancelable dialog can also be dismissed with back or an outside touch, without
   			// either listener running.
   			dia.setCancelable(true);
   			dia.show();

   		}
   	}
	
}
