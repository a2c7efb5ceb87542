/*
 * Shows exam registration records grouped by category, with one tab and one ListView page per
 * category. onCreate parses the first string of the "data" intent extra into dataJson.
 * parseCourses then groups the "djks" records by their "lbmc" value into lessonMap, and one
 * SelectionItem is built per group into menuItems. initTabs builds the tab strip and initListViews
 * builds the pages and adapters, both in menuItems order, so index i means the same category
 * everywhere. getResult returns fetchData's list, and onComplete repeats the same build from
 * dataSource.getResult() after clearing the tab strip and lessonMap. highlightTab keeps the
 * focused tab in step with the shown page.
 */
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
import com.dorlalia.activity_common.a.HorizontalMenuBuilder;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.evaluation.LevelExamRegistration;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//登记考试
public class DengjiKaoshiActivityNew extends KingoActivity {
    /**
     * Supplies the list that onComplete reads; its first element must be a JSON string holding a
     * "djks" array.
     */
    LoadingDialog dataSource;
    static String logTag = "DengjiKaoshiActivityNew";

    private HorizontalScrollView menuScroll;
    private View focusedView;
    private LinearLayout emptyTipLayout;


    ViewPager viewPager = null;         // 手机滑动组件
    /**
     * Page index that onComplete shows and highlights after a rebuild; it starts at 0.
     */
    int currentIndex = 0;  //当前显示的是第一个listview。
    /**
     * Pages in tab order, filled by initListViews; entry i belongs to menuItems i and adapters i.
     */
    ArrayList<View> listViewList = null;  // listview表
    private ListView[] listViews;           // ListView数组
    private ExamEnrollAdapter[] adapters;    // adapter数组

    /**
     * SelectionItems in lessonMap iteration order; each label is a category name and each code is
     * "menu_stu_id_" plus its position.
     */
    List menuItems;


    private JSONObject dataJson;


    /**
     * initTabs passes unselectedColor before selectedColor to HorizontalMenuBuilder.
     */
    private int selectedColor = Color.argb(255, 32, 128, 32);
    private int unselectedColor = Color.argb(255, 25, 134, 210);
    /**
     * Tab size values handed to HorizontalMenuBuilder, which decides their units.
     */
    private int tabWidth = 45;
    private int tabHeight = 55;


    /*按课程类别保存的课程列表*/
    private HashMap lessonMap = new HashMap();


    /**
     * Sets the credentials from UserSession before asking for registrations. On IOException the
     * list stays empty, and onComplete then shows the empty tip.
     */
    private static List fetchData() {
        List result = new ArrayList();
        LevelExamRegistration.setUserId(UserSession.getUserId());
        LevelExamRegistration.setPassword(UserSession.getPassword());
        try {
            result.add(LevelExamRegistration.getExamRegistrations());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 滚动课程列表（标签）
    final void highlightTab(int index) {
        // The tab strip is child 0 of menuScroll and exists only after initTabs has added it.
        if (menuScroll == null || menuScroll.getChildCount() <= 0)
            return;

        LinearLayout o = (LinearLayout) menuScroll.getChildAt(0);
        if (o == null)
            return;

        // Each tab other than index gets a TextHeightAdjuster posted with false, and the chosen
        // tab gets one with true. Posting defers the work to the view's UI queue.
        for (int i = 0; i < o.getChildCount(); i++) {
            o.getChildAt(i);
            if (i != index) {
                ((TextView) o.getChildAt(i)).post(new TextHeightAdjuster(this, o, i, false));
            }
        }
        if (o.getChildAt(index) != null) {
            // Passing the old focus and the new tab makes the scroll view bring that tab into
            // view. focusedView then holds it as the old focus for the next call.
            menuScroll.requestChildFocus(focusedView, o.getChildAt(index));
            focusedView = o.getChildAt(index);
            ((TextView) o.getChildAt(index)).post(new TextHeightAdjuster(this, o, index, true));
        }
    }

    // 按课程类别填充各个标签下的列表
    private void loadAdapter(String key, int id) {
        // Copies the category's records from lessonMap into a fresh list and stores the adapter in
        // slot id. If the key is missing, tmp is null, the exception is swallowed, and
        // adapters[id] keeps its previous value, which is null in a new array.
        try {
            List lessonList = new ArrayList();
            List tmp =  (List) lessonMap.get(key);
            for (int i = 0; i< tmp.size(); i++) {
                lessonList.add((JSONObject)tmp.get(i));
            }
            adapters[id] = new ExamEnrollAdapter(this, this, lessonList,id);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Groups records in two passes. The first pass maps each distinct "lbmc" to an empty list; a
     * repeated name just replaces the list with another empty one. The second pass appends each
     * record to its category list and puts that list in lessonMap. Example: A("X"), B("Y"), C("X")
     * gives {X:[A,C], Y:[B]}. Any exception, such as a missing "lbmc", ends that pass and keeps
     * the groups built so far.
     */
    private void parseCourses() {

        List mc_lesson_list = new ArrayList();      // 课程名列表
        Map mc_lesson_map = new HashMap();      // 课程名与课程信息的hash表


        try {
            if (dataJson != null) {
                JSONArray array = dataJson.getJSONArray("djks");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        List items = new ArrayList();
                        mc_lesson_map.put(o.getString("lbmc"),items);
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }


        try {
            if (dataJson != null) {
                JSONArray array = dataJson.getJSONArray("djks");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        if (o != null) {
                            SelectionItem k = new SelectionItem(this);



                            // A linear scan for the entry whose key equals this record's "lbmc";
                            // it stops at the first match.
                            Iterator iter = mc_lesson_map.entrySet().iterator();

                            while (iter.hasNext()) {
                                Map.Entry entry = (Map.Entry) iter.next();
                                if(((String) entry.getKey()).equals(o.getString("lbmc"))){
                                    List lst = (List)entry.getValue();
                                    lst.add(o);
                                    lessonMap.put(o.getString("lbmc"), lst);
                                    break;
                                }
                            }


                        }

                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }


    private void initListViews() {

        // All three containers are sized from menuItems, so one index addresses one category
        // across them.
        listViews = new ListView[menuItems.size()];
        listViewList = new ArrayList();
        adapters = new ExamEnrollAdapter[menuItems.size()];



        for (int i = 0; i < menuItems.size(); i++) {

            listViews[i] = new ListView(this);
            listViews[i].setCacheColorHint(0);

            // The divider drawable together with a divider height of 30 spaces the entries apart.
            listViews[i].setDivider(getResources().getDrawable(R.drawable.shape_bg_tran));

            listViews[i].setVerticalScrollBarEnabled(false);
            listViews[i].setPadding(10, 10, 10, 10);
            listViews[i].setDividerHeight(30);

            // loadAdapter must fill adapters[i] before it is attached on the next line.
            loadAdapter(((SelectionItem) menuItems.get(i)).getLabel(), i);
            listViews[i].setAdapter(adapters[i]);

            listViewList.add(listViews[i]);
        }

        // The pager is configured only after every page is in listViewList.
        DengjiKaoshiPagerAdapter pagerAdapter = new DengjiKaoshiPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new DengjiKaoshiPageListener(this));
        viewPager.clearAnimation();
    }


    // 创建课程类型标签
    private void initTabs() {

        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        // The screen width is passed to buildMenu to lay out the tabs.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // menuItems:课程类别列表
        String[] menuItemsTitle = new String[menuItems.size()];
        String[] menuItemsSub = new String[menuItems.size()];

        for (int i = 0; i < menuItems.size(); i++) {
            menuItemsTitle[i] = ((SelectionItem) menuItems.get(i)).getLabel();
            menuItemsSub[i] = ((SelectionItem) menuItems.get(i)).getCode();
        }

        HorizontalMenuBuilder builder = new HorizontalMenuBuilder(this, unselectedColor, selectedColor, tabWidth, tabHeight);
        builder.setListener(new MenuItemSelectListener(this));
        // No more than 5 tabs are requested across the width: 8 categories give 5, 3 give 3. With
        // none, nothing is added, and the caller's child-count check then shows the tip.
        if (menuItems.size() >= 5) {
            menuScroll.addView(builder.buildMenu(menuItemsTitle, menuItemsSub, screenWidth, 5));
        } else if (menuItems.size() > 0) {
            menuScroll.addView(builder.buildMenu(menuItemsTitle, menuItemsSub, screenWidth, menuItems.size()));
        }

    }


    @Override
    public final Object getResult() {
        return fetchData();
    }

    @Override
    public final void onComplete() {
        // 清空课程类别及列表
        menuScroll.removeAllViews();
        // Clearing both prevents tabs or categories from an earlier load from mixing in, and
        // leaves the new strip as child 0.
        lessonMap.clear();


        List maplist = (List)dataSource.getResult();


        // A null or empty result, for example after fetchData hit an IOException, only shows the
        // tip.
        if(maplist == null || maplist.size()==0){
            emptyTipLayout = (LinearLayout) findViewById(R.id.ksbm_tip);
            emptyTipLayout.setVisibility(View.VISIBLE);
            return;
        }


        try {
            String msg = "obtainlist.get(0)" + (String) maplist.get(0);
            // If parsing fails, dataJson keeps the value it already held, and parseCourses works
            // from that.
            dataJson = new JSONObject((String) maplist.get(0));
        } catch (Exception e) {
            ;//do nothing
        }


        parseCourses();


        menuItems = new ArrayList();  // 课程类别

        // Codes follow HashMap iteration order, so tab order is not sorted by category name.
        int tag = 0;
        for (Object entry : lessonMap.entrySet()) {

            Map.Entry en = (Map.Entry)entry;

            SelectionItem k = new SelectionItem(this);
            k.setLabel((String) (en.getKey()));
            k.setCode("menu_stu_id_" + tag);
            menuItems.add(k);
            tag = tag + 1;
        }



        // 页面布局
        initTabs();

        // 根据课程类别导入课程列表
        initListViews();


        // With no tab strip there are no categories to show.
        if (menuScroll == null || menuScroll.getChildCount() <= 0) {
            emptyTipLayout.setVisibility(View.VISIBLE);
            return;

        }


        LinearLayout ly = (LinearLayout) menuScroll.getChildAt(0);
        if (ly != null) {

            // 当前课程标签高亮
            focusedView = (TextView) ly.getChildAt(currentIndex);
            // The page is switched before the tab is highlighted, so both point at currentIndex.
            viewPager.setCurrentItem(currentIndex); //设定当前页面
            highlightTab(currentIndex);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        titleView.setText("\u8003\u8bd5\u62a5\u540d");
        setContentView(R.layout.ksbm);
        menuScroll = (HorizontalScrollView) findViewById(R.id.layoutStu);
        viewPager = (ViewPager) findViewById(R.id.image_slide_page);         // 手机滑动组件
        emptyTipLayout = (LinearLayout) findViewById(R.id.ksbm_tip);


        // Without a "data" extra only the tip is shown, and no tabs or pages are built.
        if (getIntent().getStringArrayListExtra("data") == null || getIntent().getStringArrayListExtra("data").size() == 0) {
            emptyTipLayout = (LinearLayout) findViewById(R.id.ksbm_tip);
            emptyTipLayout.setVisibility(View.VISIBLE);
            return;
        }

        List maplist = getIntent().getStringArrayListExtra("data");

        try {
            dataJson = new JSONObject((String) maplist.get(0));
        } catch (Exception e) {
            ;//do nothing
        }


        parseCourses();


        menuItems = new ArrayList();  // 课程类别

        int tag = 0;
        for (Object entry : lessonMap.entrySet()) {

            Map.Entry en = (Map.Entry) entry;

            SelectionItem k = new SelectionItem(this);
            k.setLabel((String) (en.getKey()));
            k.setCode("menu_stu_id_" + tag);
            menuItems.add(k);
            tag = tag + 1;
        }



        // 页面布局
        initTabs();

        // 根据课程类别导入课程列表
        initListViews();


        if (menuScroll == null || menuScroll.getChildCount() <= 0) {
            emptyTipLayout.setVisibility(View.VISIBLE);
            return;

        }


        LinearLayout ly = (LinearLayout) menuScroll.getChildAt(0);
        if (ly != null) {


            // Five or more tabs start on the third (index 2), and fewer start on the first. For
            // example, 7 categories open page 2.
            if (ly.getChildCount() >= 5) {
                // 第三个课程标签高亮
                focusedView = (TextView) ly.getChildAt(2);
                viewPager.setCurrentItem(2); //设定当前页面是第三页
                highlightTab(2);

            } else if (ly.getChildCount() > 0) {// 第一个课程标签高亮
                focusedView = (TextView) ly.getChildAt(0);
                viewPager.setCurrentItem(0);
                highlightTab(0);
            }

        }


    }


}
