package com.dorlalia.activity_common.new_wdjx.new_score;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.a.HorizontalMenuBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.GradeReport;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentScoreActivityNew extends KingoActivity {
    private LoadingDialog dataSource;
    private static String logTag = "StudentScoreActivityNew";

    private View focusedView;
    private StudentScoreListAdapter adapter;


    ViewPager viewPager = null;         // 手机滑动组件
    ArrayList listViewList = null;      // listview表
    ListView[] listViews;               // ListView数组
    LinearLayout emptyTipLayout;        // 空数据提示
    TextView tabTitleView;


    private List termItems = new ArrayList();   // 封装所有的学期
    private List termCodes = new ArrayList();   // 封装所有的学期号码
    private Map scoreMap = new HashMap();   // 封装所有的成绩



    private int  currentIndex = 0;  //当前显示的是第一个listview。


    /*加载标签列表*/
    List menuItems;

    private HorizontalScrollView menuScroll;

    private List paramList;
    private LinearLayout emptyTipLayout2;

    private int selectedColor = Color.argb(255, 80, 80, 255);
    private int unselectedColor = Color.argb(255, 255, 80, 0);
    private  int tabWidth = 40;
    private  int tabHeight =50;

    private void highlightTab(int index) {
        if (menuScroll == null || menuScroll.getChildCount() <= 0)
            return;

        LinearLayout o = (LinearLayout) menuScroll.getChildAt(0);
        if (o == null)
            return;


        for (int i = 0; i < o.getChildCount(); i++) {
            o.getChildAt(i);
            if (i != index ) {
                ((TextView) o.getChildAt(i)).post(new ScoreCellHeightSetter(this, o, i,false));
            }
        }
        if (o.getChildAt(index) != null) {
            menuScroll.requestChildFocus(focusedView, o.getChildAt(index));
            focusedView = o.getChildAt(index);
            ((TextView) o.getChildAt(index)).post(new ScoreCellHeightSetter(this, o, index,true ));
        }
    }


    private void loadScoreAdapter(String semester){
        JSONArray courseArray = (JSONArray) scoreMap.get(semester);
        List scores = new ArrayList();
        if(courseArray!=null) {
            if (courseArray.length() > 0) {
                for (int childIndex = 0; childIndex < courseArray.length(); childIndex++) {
                    try {
                        JSONObject room = courseArray.getJSONObject(childIndex);
                        ListItem score = new ListItem();
                        score.setKey("kecheng" + childIndex);
                        score.setSubText(room.getString("kcmc"));
                        score.setTitle(room.getString("kscj"));
                        score.setRemark("\u5b66\u5206\uff1a" + room.getString("xf"));
                        score.setStatus(room.getString("bz"));
                        scores.add(score);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        adapter = new StudentScoreListAdapter(this, this, scores);
    }
    private void parseTerms() {

        String json = (String)paramList.get(0);

        if(json != null && json.length() > 0) {

            try {

                JSONObject obj = new JSONObject(json);
                JSONArray array = obj.getJSONArray("xnxq");

                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        if (o != null) {
                            ScoreRecord k = new ScoreRecord(this);
                            k.setSubtitle(o.getString("dm"));
                            k.setTitle(o.getString("mc"));
                            k.setScore("menu_stu_id_" + i);
                            termItems.add(k);

                            termCodes.add(k.getTitle());
                        }
                    }
                }

            }catch(Exception e){
                e.toString();
            }
        }

        menuItems = new ArrayList(); // 标签列表
        for (Object i : termItems){
            menuItems.add((ScoreRecord)i);
        }

    }
    private String fetchScores() {

        for(Object i : termCodes){
            String k = (String)i;
            scoreMap.put(k,null);
        }

        try {
                GradeReport.setUserId(UserSession.getUserId());
                try {
                    GradeReport.loadGrades();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject report = GradeReport.getGrades();
                JSONArray allGrades = report.getJSONArray("xscj");
                if (allGrades != null && allGrades.length() > 0) {
                    for (int gradeIndex = 0; gradeIndex < allGrades.length(); gradeIndex++) {
                        JSONObject grade = allGrades.getJSONObject(gradeIndex);
                        String termCode = grade.getString("xnxq").trim();
                        JSONArray courseArray = grade.getJSONArray("kc");
                        scoreMap.put(termCode,courseArray);
                    }

                }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public final Object getResult() {
        return fetchScores();
    }

    @Override
    public final void onComplete() {

        listViewList = new ArrayList();                     // 学期列表
        listViews = new ListView[menuItems.size()];         // 学期个数


        for (int i = 0; i < menuItems.size(); i++) {

            // 创建listview
            listViews[i] = new ListView(this);
            listViews[i].setCacheColorHint(0);
            listViews[i].setDivider(getResources().getDrawable(R.drawable.shape_bg_tran));
            listViews[i].setDividerHeight(1);
            listViews[i].setVerticalScrollBarEnabled(false);

            loadScoreAdapter(((ScoreRecord) menuItems.get(i)).getTitle());       // 构造学期adapter
            listViews[i].setAdapter(this.adapter);
            listViewList.add(listViews[i]);
        }

        //  设置viewPager
        StudentScorePagerAdapter pagerAdapter = new StudentScorePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new StudentScorePageListener(this));
        viewPager.clearAnimation();


        if(menuScroll == null || menuScroll.getChildCount() <= 0){
            emptyTipLayout2.setVisibility(View.VISIBLE);
            return;
        }


        LinearLayout ly = (LinearLayout)menuScroll.getChildAt(0);
        if (ly != null) {
            // 如果学期大于5，选择第3个，否则选择第一个
            if(ly.getChildCount() >= 5){
                // 第三个学期
                focusedView = (TextView) ly.getChildAt(2);
                viewPager.setCurrentItem(2); //设定当前页面是第三页面
                highlightTab(2);
                if(listViews[2].getAdapter().getCount() == 0) {
                    emptyTipLayout.setVisibility(View.VISIBLE);
                }
            }
            else if(ly.getChildCount() > 0){
                // 第一个学期
                focusedView = (TextView) ly.getChildAt(0);
                viewPager.setCurrentItem(0); //设定当前页面是第一页面
                highlightTab(0);
                if(listViews[0].getAdapter().getCount() == 0) {
                    emptyTipLayout.setVisibility(View.VISIBLE);
                }
            }

        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("\u67e5\u770b\u6210\u7ee9");

        setContentView(R.layout.new_wdjx_cjxc);
        menuScroll = (HorizontalScrollView) findViewById(R.id.layoutStu);   // 标签水平滚动条
        viewPager = (ViewPager) findViewById(R.id.image_slide_page);        // listview滑动组件
        emptyTipLayout = (LinearLayout) findViewById(R.id.cjcx_tip);        // 空数据提示
        emptyTipLayout2 = (LinearLayout) findViewById(R.id.cjcx_tip2);




        if(getIntent().getStringArrayListExtra("data")==null || getIntent().getStringArrayListExtra("data").size()==0){
            emptyTipLayout = (LinearLayout) findViewById(R.id.cjcx_tip);
            emptyTipLayout.setVisibility(View.VISIBLE);
            return;
        }

        paramList = getIntent().getStringArrayListExtra("data");



        // 初始化标签（按学期）
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;


        // 解析学期
        parseTerms();


        String[] menuItemsTitle =  new String[menuItems.size()];
        String[] menuItemsSub   =  new String[menuItems.size()];


        for(int i=0;i<menuItems.size(); i++){
            menuItemsTitle[i] = ((ScoreRecord)menuItems.get(i)).getTitle();
            menuItemsSub[i]   = ((ScoreRecord)menuItems.get(i)).getScore();
        }


        // 创建标签页


        // 未选中时的颜色 #FF5000
        HorizontalMenuBuilder builder = new HorizontalMenuBuilder(this, selectedColor, unselectedColor, tabWidth, tabHeight);
        builder.setListener(new StudentScoreMenuListener(this));
        if (menuItems.size() >= 5) {
            menuScroll.addView(builder.buildMenu(menuItemsTitle, menuItemsSub, screenWidth, 5));
        } else if (menuItems.size() > 0) {
            menuScroll.addView(builder.buildMenu(menuItemsTitle, menuItemsSub, screenWidth, menuItems.size()));
        }


        dataSource = new LoadingDialog(this);
        dataSource.showLoadingDialog();
    }


}
