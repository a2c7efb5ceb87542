/*
 * Shows a student's exam schedule as swipeable pages, one per term listed in JSON passed in the
 * launching intent, with a horizontal tab menu kept in step with a ViewPager. onCreate turns the
 * terms into KaoShiAnPaiGroup entries and builds the tabs, one ScrollView per term and the pager,
 * then picks a starting tab. loadRounds prepares one term: it collects that term's exam rounds,
 * clears the term's ScrollView, creates an empty content layout and shows a loading dialog.
 * loadMenusForList, reached through getResult, reads those fields, so loadRounds must run first;
 * it fetches each round's exams and fills the layout. onComplete then puts the layout into the
 * ScrollView and shows the empty-state tip if nothing was added.
 */
package com.dorlalia.activity_common.new_wdjx.new_kaoshi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.KingoActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.a.HorizontalMenuBuilder;
import com.dorlalia.service.evaluation.ExamScheduleFetcher;
import com.dorlalia.util.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KaoShiAnPaiActivity extends KingoActivity {
    
    /**
     * Last exam-schedule response parsed by loadMenusForList; it is replaced on every round.
     */
    private JSONObject examArrangeJson;


    // 数据获取过程中提示框
    private LoadingDialog loadDialog;

    /**
     * Index into list (and scrollViews) of the term whose content is being built; set by
     * loadRounds and read by loadMenusForList.
     */
    private int currentIndex; // 当前滑动页面的索引

    private int selectedIndex = 0;
    
    private int screenWidth = 0;
    
    /**
     * Tab that is currently highlighted; highlightTab replaces it with the newly chosen tab.
     */
    private View selectedView;

    private HorizontalScrollView menusHorScrolView;

    // 定义菜单选项卡选中文字颜色
    private int selectedColor = Color.argb(255, 80, 80, 255);
    
    // 定义菜单选项卡未选中文字颜色
    private int normalColor = Color.argb(255, 255, 80, 0);
    
    // 定义菜单选中选项卡最小高度
    private int minHeight = 45;
    
    // 控制选项卡宽度
    private int controllerWidth = 55;

    /**
     * One ScrollView per term, in the same order as list, so page i and tab i refer to the same
     * term.
     */
    ArrayList scrollViews = null;//ScrollView列表

    private LinearLayout contentLinearLayout;

    private ScrollView currentScrollView;
    
    private LinearLayout.LayoutParams layoutParams;

    private JSONArray arr;
    /**
     * Raw strings from the intent's "data" extra; only the first element is ever parsed.
     */
    private List data;
    /**
     * KaoShiAnPaiGroup entries, one per term, in the order of the "xnxq" array.
     */
    List list;
    private JSONArray array;
    private List<KaoShiAnPaiInfo> kscjInfos;
    /**
     * Exam rounds (KaoShiAnPaiSimpleInfo) of the term at currentIndex, rebuilt by each loadRounds
     * call.
     */
    private List xn;
    private LinearLayout tip;
    /**
     * Shown when no tab menu could be built; tip covers missing data and empty content instead.
     */
    private LinearLayout tip2;
    private static String logTag = "KaoShiAnPaiActivity";
    
    ViewPager pager = null;

    private ViewGroup rootLayout = null;
    
    private Map cache = new HashMap();
    
    /**
     * True from the start of loadMenusForList until onComplete finishes attaching the content.
     */
    boolean loading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("考试安排");
        setContentView(R.layout.new_wdjx_ksap);
        // Without term data there is nothing to page through, so only the tip is shown and no menu
        // or pager is set up.
        if (getIntent().getStringArrayListExtra("data") == null || getIntent().getStringArrayListExtra("data").size() == 0) {
            tip = (LinearLayout) findViewById(R.id.ksap_tip);
            tip.setVisibility(View.VISIBLE);
            return;
        }
        data = getIntent().getStringArrayListExtra("data");
        list = new ArrayList();
        if (data != null && data.size() > 0) {
            try {
                JSONObject object = new JSONObject((String) data.get(0));
                arr = new JSONArray(object.getString("xnxq"));

                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = arr.getJSONObject(i);
                        if (temp != null) {
                            KaoShiAnPaiGroup b = new KaoShiAnPaiGroup(
                                    KaoShiAnPaiActivity.this);
                            // The "mc" value becomes the tab label (strArr below), and "dm" is the
                            // code that loadRounds matches against; the date field only carries a
                            // per-index tag for the menu builder.
                            b.setId(temp.getString("mc"));
                            b.setName(temp.getString("dm"));
                            b.setDate("menu_stu_id_" + i);
                            list.add(b);
                        }
                    }
                }
            } catch (Exception e) {
                // 解析失败时保留已读取的学年学期
            }
        }
        // 考试安排的标题加载，年级、学期、轮次；成绩查询的年级、学期、轮次
        // 创建相应的ViewPager

        tip = (LinearLayout) findViewById(R.id.ksap_tip);
        tip2 = (LinearLayout) findViewById(R.id.ksap_tip2);

        pager = (ViewPager) findViewById(R.id.image_slide_page);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;

        String[] strArr = new String[list.size()];
        String[] dateArr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strArr[i] = ((KaoShiAnPaiGroup) list.get(i)).getId();
            dateArr[i] = ((KaoShiAnPaiGroup) list.get(i)).getDate();
        }

        menusHorScrolView = (HorizontalScrollView) findViewById(R.id.layoutStu);
        HorizontalMenuBuilder horizontalMenuBuilder = new HorizontalMenuBuilder(
                this, selectedColor, normalColor, minHeight, controllerWidth);
        horizontalMenuBuilder
                .setListener(new KaoShiAnPaiTabSelector(this));
        // At most five tabs fit across the screen width. For example, 7 terms give 5 visible
        // slots, and 3 terms give 3. With no terms, no menu is added, and tip2 is shown further
        // down.
        if (list.size() >= 5)
            menusHorScrolView.addView(horizontalMenuBuilder.buildMenu(strArr,
                    dateArr, widthPixels, 5));
        else if (list.size() > 0)
            menusHorScrolView.addView(horizontalMenuBuilder.buildMenu(strArr,
                    dateArr, widthPixels, list.size()));
        createScrollViews();
        pager.setAdapter(new KaoShiAnPaiPagerAdapter(this));
        pager.setOnPageChangeListener(new KaoShiAnPaiPageListener(this));
        // 清空动画播放过程
        pager.clearAnimation();

        if (menusHorScrolView != null && menusHorScrolView.getChildCount() > 0) {
            LinearLayout menuLayout = (LinearLayout) menusHorScrolView.getChildAt(0);
            if (menuLayout == null) {
                return;
            }
            // With five or more tabs the third one (index 2) is the starting page. Otherwise page
            // 0 is already current, so loadRounds(0) is called directly to fill it.
            if (menuLayout.getChildCount() >= 5) {
                // 切换页面时由页面监听加载内容
                selectedView = (TextView) menuLayout.getChildAt(2);
                pager.setCurrentItem(2);
                highlightTab(2);
            } else if (menuLayout.getChildCount() > 0) {
                selectedView = (TextView) menuLayout.getChildAt(0);
                pager.setCurrentItem(0);
                loadRounds(0);
                highlightTab(0);
            } else {
                // A menu with no tabs means no term could be shown.
                tip.setVisibility(View.VISIBLE);
            }
        } else {
            tip2.setVisibility(View.VISIBLE);
        }

    }

    // 选择菜单加载
    final void loadRounds(int index) {
        // Each call re-parses data.get(0) and looks for the term whose "dm" equals the selected
        // group's name. That term's "kslc" array becomes the round list xn, with "lcmc" as the
        // round's display text and "lcdm" as its code.
        currentIndex = index;
        String temp = ((KaoShiAnPaiGroup) list.get(index)).getName();
        xn = new ArrayList();

        if (data != null & data.size() > 0) {
            String str = (String) data.get(0);
            try {
                JSONObject object = new JSONObject(str);
                this.array = object.getJSONArray("xnxq");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject xn1 = array.getJSONObject(i);
                        if (xn1 != null && xn1.getString("dm").equals(temp)) {
                            JSONArray temp2 = xn1.getJSONArray("kslc");

                            for (int j = 0; j < temp2.length(); j++) {
                                JSONObject tempxnxq = temp2.getJSONObject(j);
                                KaoShiAnPaiSimpleInfo b = new KaoShiAnPaiSimpleInfo(
                                        KaoShiAnPaiActivity.this);
                                b.setId(tempxnxq.getString("lcmc"));
                                b.setTitle(tempxnxq.getString("lcdm"));
                                xn.add(b);
                            }
                            // Only the first matching term is used. If no term matches, xn stays
                            // empty, nothing gets added, and onComplete shows the tip.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // 解析失败时保留已读取的轮次
            }
        }

        // index must be below list.size(), since createScrollViews made exactly that many
        // ScrollViews.
        currentScrollView = (ScrollView) scrollViews.get(index);
        currentScrollView.removeAllViews();

        contentLinearLayout = new LinearLayout(this);

        contentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        contentLinearLayout.setBackgroundColor(Color.TRANSPARENT);

        // The same parameters are shared by every title, row and spacer that loadMenusForList
        // adds: full width, content height, centred, with 5 px side margins.
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;

        // The dialog is shown last, once every field that loadMenusForList and onComplete read has
        // been set.
        loadDialog = new LoadingDialog(KaoShiAnPaiActivity.this);
        loadDialog.showLoadingDialog();

    }

    /**
     * Builds the exam list for the term at currentIndex, one section per round in xn. The layout
     * goes into contentLinearLayout; the returned string is always empty.
     */
    private String loadMenusForList() {
        loading = true;
        for (int i = 0; i < xn.size(); i++) {
            String temp_xn = ((KaoShiAnPaiGroup) list.get(currentIndex)).getName();
            String temp_xnxq = ((KaoShiAnPaiSimpleInfo) xn.get(i)).getTitle();
            // ExamScheduleFetcher is set up through static setters, so the term, round and
            // credentials are set again before each fetch.
            ExamScheduleFetcher.setTermId(temp_xn);
            ExamScheduleFetcher.setRoundId(temp_xnxq);

            ExamScheduleFetcher.setUserId(UserSession.getUserId());
            ExamScheduleFetcher.setPassword(UserSession.getPassword());
            String str = "";
            try {
                // 返回考试安排信息Json文件
                str = ExamScheduleFetcher.fetch();
            } catch (IOException e) {
                // A failed fetch is only printed. The parse below then fails too, and its catch
                // leaves kscjInfos empty, so the round is skipped.
                e.printStackTrace();
            }

            // A new list for each round keeps each section to that round's own exams.
            kscjInfos = new ArrayList<KaoShiAnPaiInfo>();
            try {
                examArrangeJson = new JSONObject(str);
                if (examArrangeJson != null) {
                    JSONArray array = examArrangeJson.getJSONArray("ksap");

                    if (array != null && array.length() > 0) {
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject kscj = array.getJSONObject(j);
                            KaoShiAnPaiInfo ex = new KaoShiAnPaiInfo(
                                    KaoShiAnPaiActivity.this);
                            ex.setCode(kscj.getString("kcmc"));
                            ex.setName(kscj.getString("kssj"));
                            ex.setTime(kscj.getString("ksdd"));
                            ex.setRoom(kscj.getString("zwh"));

                            kscjInfos.add(ex);
                        }
                    }
                }
            } catch (Exception e) {
                // 返回内容无法解析时该轮次按无安排处理
            }

            TextView tvtitle = new TextView(this);
            tvtitle.setTextColor(getResources().getColor(R.color.my_first_title_color));
            tvtitle.setText(((KaoShiAnPaiSimpleInfo) xn.get(i)).getId());
            tvtitle.setMinHeight(45);
            tvtitle.setGravity(Gravity.CENTER);

            // A round with no exams adds nothing to the layout: its title is never added.
            if (kscjInfos.size() == 0) {
                tvtitle.setBackgroundResource(R.drawable.shape_bg_title4);
                continue;
            }

            tvtitle.setBackgroundResource(R.drawable.shape_bg_title3);

            contentLinearLayout.addView(tvtitle, layoutParams);

            for (int j = 0; j < kscjInfos.size(); j++) {
                View compoundView = getLayoutInflater().inflate(
                        R.layout.new_wdjx_ksap_detail_item, null);
                ((TextView) compoundView
                        .findViewById(R.id.ksap_detail_item_content1))
                        .setText(((KaoShiAnPaiInfo) kscjInfos.get(j))
                                .getCode());
                ((TextView) compoundView
                        .findViewById(R.id.ksap_detail_item_content2))
                        .setText(((KaoShiAnPaiInfo) kscjInfos.get(j))
                                .getName());
                ((TextView) compoundView
                        .findViewById(R.id.ksap_detail_item_content3))
                        .setText(((KaoShiAnPaiInfo) kscjInfos.get(j))
                                .getTime());
                ((TextView) compoundView
                        .findViewById(R.id.ksap_detail_item_content4))
                        .setText(((KaoShiAnPaiInfo) kscjInfos.get(j))
                                .getRoom());

                // The last row gets the tail background and all earlier rows get the middle one.
                // With 3 exams, rows 0 and 1 are middle and row 2 is tail; a single exam gets
                // tail.
                if ((j == 0 && j == kscjInfos.size() - 1)
                        || (j == kscjInfos.size() - 1)) {
                    compoundView.setBackgroundResource(R.drawable.shape_bg_tail);
                } else {
                    compoundView
                            .setBackgroundResource(R.drawable.shape_bg_middle);
                }

                contentLinearLayout.addView(compoundView, layoutParams);
            }

            // A 20 px blank view separates one round's section from the next.
            TextView spaceTxt = new TextView(this);

            spaceTxt.setHeight(20);
            spaceTxt.setGravity(Gravity.CENTER);
            contentLinearLayout.addView(spaceTxt, layoutParams);
        }
        return "";
    }

    // 将标签和内容连接在一起
    @Override
    public final void onComplete() {
        // A ScrollView may hold only one direct child, so it is emptied before the new layout is
        // added.
        currentScrollView.removeAllViews();
        currentScrollView.addView(contentLinearLayout);
        // No children means every round was empty or failed to load.
        if (contentLinearLayout.getChildCount() == 0) {
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }
        loading = false;
    }

    @Override
    public final Object getResult() {
        // Hands the content building to loadMenusForList; its string result is empty, and the real
        // output is contentLinearLayout.
        return loadMenusForList();
    }

    /**
     * Restyles the tab row: every tab except pos gets a KaoShiAnPaiRowHeightAdjuster posted with
     * false, and the tab at pos gets one posted with true. The scroll view is asked to bring the
     * new tab into view.
     */
    final void highlightTab(int pos) {

        if (this.menusHorScrolView == null || this.menusHorScrolView.getChildCount() <= 0)
        {
            return ;
        }
        TextView childView = null;

        LinearLayout menusLayout = (LinearLayout) this.menusHorScrolView.getChildAt(0);
        
        if (menusLayout == null)
        {
            return;
        }
        
        // 改变之前选中选项卡
        for (int i = 0; i < menusLayout.getChildCount(); i++) {
            if (i == pos)
            {
                // Skipping pos here means the selected tab is only styled once, by the adjuster
                // posted at the end.
                continue;
            }
            childView = (TextView) menusLayout.getChildAt(i);

            childView.post(new KaoShiAnPaiRowHeightAdjuster(this, menusLayout, i, false));
        }

        // 改变当前选中选项卡
        
        if (menusLayout.getChildAt(pos) == null)
        {
            // getChildAt returns null for a pos outside the tab row; in that case only the resets
            // above take effect.
            return ;
        }
        
        menusHorScrolView.requestChildFocus(selectedView,
                menusLayout.getChildAt(pos));
        // selectedView must be updated after requestChildFocus, which is passed the previous tab.
        selectedView = menusLayout.getChildAt(pos);
        
        childView = (TextView) menusLayout.getChildAt(pos);
        childView.post(new KaoShiAnPaiRowHeightAdjuster(this, menusLayout, pos, true));
    }

    /**
     * Creates one empty ScrollView per term. Their content is filled later by loadRounds and
     * onComplete, one term at a time.
     */
    private void createScrollViews() {

        scrollViews = new ArrayList();

        ScrollView[] scrollViews_arry = new ScrollView[list.size()];

        for (int i = 0; i < list.size(); i++) {
            scrollViews_arry[i] = new ScrollView(this);
            scrollViews.add(scrollViews_arry[i]);
        }

    }
}
