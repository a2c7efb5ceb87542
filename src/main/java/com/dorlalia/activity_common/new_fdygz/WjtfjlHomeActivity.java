/*
 * Hosts two embedded activities in a ViewPager under a tab bar. onCreate builds two HomeTabItem
 * entries, draws the bar with GridMenuBuilder, makes one empty LinearLayout per tab, then attaches
 * HomePagerAdapter and HomePageChangeListener and fills tab 0. switchTab starts WjtfjlActivity for
 * tab 0 and WjtfjlActivityQuery for any other tab under one LocalActivityManager id, forwards the
 * "data" extra, and places the window's decor view into that tab's layout. onNewIntent lets a
 * later intent move the pager or switch a tab.
 */
package com.dorlalia.activity_common.new_fdygz;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

// 违纪突发记录主页面
public class WjtfjlHomeActivity extends ActivityGroup {

    // 数据成员
    List items;//底部选项卡
    /**
     * The layout that the last switchTab call filled; it is one of the pageLayouts.
     */
    private LinearLayout currentPageLayout;//当前选择的页面布局
    private int currentIndex;//当前选项卡索引
    private LocalActivityManager localActivityManager;
    /**
     * Holds the tab bar once initTabBar has run; highlightTab returns early while it is still
     * empty.
     */
    private HorizontalScrollView tabScrollView;
    ViewPager viewPager = null;
    /**
     * One LinearLayout per entry of items, in the same order, which switchTab indexes by page
     * position.
     */
    ArrayList pageLayouts = null;//所有页面布局
    // 常量
    private static  String TAG = WjtfjlHomeActivity.class.getSimpleName();
    /**
     * Extra read by onNewIntent as a pager position; when it is absent, getIntExtra returns -1,
     * which means no change.
     */
    public static String EXTRA_LOSS_TAB_CHANGE = "intent_losstab_change";//改变Tab
    public static String EXTRA_LOSS_TAB_TAIL_CHANGE = "intent_losstabtail_change";//改变Tab底部


    /**
     * These style values are passed unchanged to GridMenuBuilder.
     */
    private int selectedColor = Color.argb(255, 41, 174, 206);//选项卡颜色
    private int unselectedColor = Color.argb(255, 41, 174, 206);//不选中的颜色
    private int tabPaddingHorizontal = 40;//水平填充
    private int tabPaddingVertical = 40;//垂直填充
    private int indicatorWidth = 1;   //指标宽度
    /**
     * Set from "yddh" in the first element of the data array; it stays empty if parsing fails.
     */
    private String mobileNumber = "";
    private Context context;
    public TextView titleText;
    public ImageButton backButton;
    public RelativeLayout titleLayout;//标题布局
    /***** 底部Tab 页面 *******/
    // 更新选项卡选中的状态,确保只有一个选中
    final void highlightTab(int index) {
         /* 判断数据是否已加载   */
        if (tabScrollView == null || tabScrollView.getChildCount() <= 0)
            return;

        // 水平滚动对象下的LinearLayout
        // 判断数据加载是否完成
        LinearLayout layout_0 = (LinearLayout) tabScrollView.getChildAt(0);
        // The tab buttons are read from the second child of the menu view, so fewer than two
        // children means the bar is not built yet.
        if (layout_0 == null || layout_0.getChildCount() <= 1)
            return;

        LinearLayout layout_1 = (LinearLayout) layout_0.getChildAt(1);
        if (layout_1 == null)
            return;

        // 将当前选中的以外的选项卡背景去掉
        for (int i = 0; i < layout_1.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) layout_1.getChildAt(i);
            // The first child of each tab item carries the background that marks selection.
            View image = layout.getChildAt(0);
            // An index outside the tab range gives every tab the unselected background.
            if (i != index) {
                image.setBackgroundResource(R.drawable.btn_spe_shadow);
            } else {
                image.setBackgroundResource(R.drawable.btn_spe_normal);
            }
        }
    }

    /**
     * 初始化页面布局
     */
    private void initPageLayouts() {
        // Rebuilt on each call from items, so items must be filled first; the two tabs from
        // onCreate give two empty layouts.
        pageLayouts = new ArrayList();
        LinearLayout[] arrayLayouts = new LinearLayout[items.size()];
        for (int i = 0; i < items.size(); i++) {
            arrayLayouts[i] = new LinearLayout(WjtfjlHomeActivity.this);
            pageLayouts.add(arrayLayouts[i]);
        }
    }

    /**
     * 页面切换
     * @param position
     */
    final void switchTab(int position) {
        currentIndex = position;
        // position must be a valid index into pageLayouts, or get throws.
        currentPageLayout = (LinearLayout) pageLayouts.get(position);
        currentPageLayout.removeAllViews();
        if (currentIndex == 0) {
            if(currentPageLayout.getChildCount()!=0){
                currentPageLayout.removeAllViews();
            }
            // Both branches start their activity under the same id, "LossGroup", so only one
            // embedded activity is held under it at a time.
            localActivityManager = getLocalActivityManager();
            Intent intent = new Intent(WjtfjlHomeActivity.this, WjtfjlActivity.class);
            intent.putExtra("data", getIntent().getStringExtra("data"));
            Window window = localActivityManager.startActivity(
                    "LossGroup", intent);
            View viewPayLoss = window != null ? window.getDecorView() : null;
            if (currentPageLayout.getChildCount() != 0) {
                currentPageLayout.removeAllViews();
            }
            currentPageLayout.addView(viewPayLoss);
        }
        else {
            Intent intent = new Intent(WjtfjlHomeActivity.this,WjtfjlActivityQuery.class);
            // With FLAG_ACTIVITY_SINGLE_TOP, the manager can hand the intent to a
            // WjtfjlActivityQuery already running under this id instead of restarting it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intent.putExtra("data", getIntent().getStringExtra("data"));
            localActivityManager = getLocalActivityManager();
            Window window = localActivityManager.startActivity("LossGroup",
                    intent);
            View viewHasBeenLost = window != null ? window.getDecorView() : null;
            if (currentPageLayout.getChildCount() != 0) {
                currentPageLayout.removeAllViews();
            }

            // A reused decor view can still be attached to another page layout, and a view with a
            // parent cannot be added again, so that parent is emptied first.
            if(viewHasBeenLost.getParent() != null){
                LinearLayout parent = (LinearLayout) viewHasBeenLost.getParent();
                parent.removeAllViews();
            }
            currentPageLayout.addView(viewHasBeenLost);

        }
    }

    // 初始化页卡
    private void initTabBar() {

        //***********init tabbar**************
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        // Titles and modules are collected in item order, so index i in both arrays describes the
        // same tab.
        String[] riNames = new String[items.size()];
        String[] modules = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            riNames[i] = ((HomeTabItem) items.get(i)).getTitle();
            modules[i] = ((HomeTabItem) items.get(i)).getModule();
        }

        tabScrollView = (HorizontalScrollView) findViewById(R.id.layoutStu);

        // 初始化导航菜单
        GridMenuBuilder gridMenuBuilder = new GridMenuBuilder(
                WjtfjlHomeActivity.this, selectedColor, unselectedColor,
                tabPaddingHorizontal, tabPaddingVertical, indicatorWidth);

        gridMenuBuilder.setListener(new HomeTabClickListener(this));

        // 初始化tab bar
        if (items.size() >= 5) {
            // Five or more items request five columns; the two items from onCreate take the else
            // branch with two columns. With no items nothing is added.
            View firstView = gridMenuBuilder.buildMenu(riNames, modules,
                    screenWidth, 5);
            tabScrollView.addView(firstView);
        } else if (items.size() > 0) {
            View firstView = gridMenuBuilder.buildMenu(riNames, modules,
                    screenWidth, items.size());
            tabScrollView.addView(firstView);
        }
    }
    /*****************************底部Tab 页面*******************************/
    /*****************************标题页面*****************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTheme(R.style.CustomTheme);
        // A window feature must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(R.layout.txl_2);
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title);
        titleText = (TextView) findViewById(R.id.Titletext);
        titleText.setText("违纪突发记录");
        titleText.setTextColor(Color.WHITE);
        backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
        // The tabs, pager and back listeners are built only when a "data" extra is present.
        if (getIntent().getStringExtra("data") != null) {
            String data =getIntent().getStringExtra("data");
            try {
                if (data == null) {
                    mobileNumber = "";
                }else{
                    mobileNumber = new JSONArray(data).getJSONObject(0).getString("yddh").trim();
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }

            backButton.setOnClickListener(new HomeBackClickListener(WjtfjlHomeActivity.this));
            titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
            titleLayout.setOnClickListener(new HomeBackButtonListener(WjtfjlHomeActivity.this));//标题布局
            this.setContentView(R.layout.txl_2);
            context = this;
            //底部
            items = new ArrayList();
            HomeTabItem r = null;
            r = new HomeTabItem(this);
            r.setTitle("设置");
            r.setCode("001");
            r.setModule("menu_stu_id_0");
            items.add(r);
            r = new HomeTabItem(this);
            r.setTitle("查看");
            r.setCode("002");
            r.setModule("menu_stu_id_1");
            items.add(r);
            //底部
            this.initTabBar();
            // This must run after items is complete and before switchTab, which indexes
            // pageLayouts.
            this.initPageLayouts();
            viewPager = (ViewPager) this.findViewById(R.id.image_slide_page);
            viewPager.setAdapter(new HomePagerAdapter(this));

            viewPager.setOnPageChangeListener(new HomePageChangeListener(this));

            viewPager.clearAnimation();
            // Setting the adapter does not fire onPageSelected for position 0, so the first page
            // is filled directly.
            switchTab(0);//切换页卡
        }
        /*****************************标题页面****************************/
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int loss_tab_position = intent.getIntExtra(EXTRA_LOSS_TAB_CHANGE, -1);
        if (loss_tab_position != -1) {
            // Moving the pager fires onPageSelected when the page changes, and that switches and
            // highlights through HomePageChangeListener.
            viewPager.setCurrentItem(loss_tab_position);
        }
        // 底标
        int loss_tab_tail_change = intent.getIntExtra(EXTRA_LOSS_TAB_TAIL_CHANGE, -1);
        if (loss_tab_tail_change != -1) {
            // This extra switches and highlights a tab without moving the pager.
            switchTab(loss_tab_tail_change);
            highlightTab(loss_tab_tail_change);
        }
    }

}
