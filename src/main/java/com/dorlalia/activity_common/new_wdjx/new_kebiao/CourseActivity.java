/*
 * Builds a two-tab timetable screen under a custom title bar whose back button and title area each
 * get a listener holding this activity. The first tab hosts WeekCourseActivity and the second
 * hosts DayCourseActivity, so each tab runs its own child activity. Each tab's label is a small
 * inflated layout, and a CourseTabChangeListener receives later tab switches.
 */
package com.dorlalia.activity_common.new_wdjx.new_kebiao;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorlalia.activity_common.R;

public class CourseActivity extends TabActivity {
    static String TAG = "CourseActivity";
    public ImageButton backButton;
    public RelativeLayout titleLayout;
    public TextView titleText;
    TabHost tabHost;
    TabWidget tabWidget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent tabintent = getIntent();
        // The theme must be set and the title feature requested before any content is inflated, or
        // Android rejects the feature request.
        setTheme(R.style.CustomTheme);
        // 7 = Window.FEATURE_CUSTOM_TITLE
        requestWindowFeature(7);
        setContentView(R.layout.new_wdjx_course);
        // The custom title layout exists only after setContentView, so the title views below are
        // looked up after this call.
        getWindow().setFeatureInt(7, R.layout.title);
        this.titleText = (TextView) findViewById(R.id.Titletext);
        this.titleText.setText("我的课表");
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        this.titleText.setTextColor(-1);
        this.backButton = (ImageButton) findViewById(R.id.TitleBackBtn);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        this.titleLayout.setOnClickListener(new TitleBackClickListener(this));
        // getTabHost resolves the TabHost from the current content view, so this layout must
        // contain a TabHost with the framework's tabhost id.
        setContentView(R.layout.new_wdjx_course);
        Resources res = getResources();
        this.tabHost = getTabHost();
        // Emptying the host first means exactly the two tabs added below exist.
        this.tabHost.clearAllTabs();
        this.tabWidget = this.tabHost.getTabWidget();
        Intent kcIntent = new Intent(this, WeekCourseActivity.class);
        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
        // The label is inflated without a parent because addTab attaches it to the tab widget.
        RelativeLayout rltLayout0 = (RelativeLayout) inflater.inflate(R.layout.kb_btn, (ViewGroup) null);
        ((TextView) rltLayout0.findViewById(R.id.ItemText)).setText("本周");
        ((TextView) rltLayout0.findViewById(R.id.ItemText)).setTextColor(-1);
        ((TextView) rltLayout0.findViewById(R.id.ItemText)).setBackgroundResource(R.drawable.btn_spe_normal);
        this.tabHost.addTab(this.tabHost.newTabSpec("tab1").setIndicator(rltLayout0).setContent(kcIntent));
        // This second label gets the shadow background while the first gets the normal one, so tab
        // 0 starts out looking selected.
        RelativeLayout rltLayout1 = (RelativeLayout) inflater.inflate(R.layout.kb_btn, (ViewGroup) null);
        ((TextView) rltLayout1.findViewById(R.id.ItemText)).setText("今天");
        ((TextView) rltLayout1.findViewById(R.id.ItemText)).setTextColor(-1);
        ((TextView) rltLayout1.findViewById(R.id.ItemText)).setBackgroundResource(R.drawable.btn_spe_shadow);
        Intent cjIntent = new Intent(this, DayCourseActivity.class);
        this.tabHost.addTab(this.tabHost.newTabSpec("tab2").setIndicator(rltLayout1).setContent(cjIntent));
        this.tabHost.setCurrentTab(0);
        // The listener is set after setCurrentTab, so selecting tab 0 at start-up does not reach
        // it.
        this.tabHost.setOnTabChangedListener(new CourseTabChangeListener(this));
    }
}
