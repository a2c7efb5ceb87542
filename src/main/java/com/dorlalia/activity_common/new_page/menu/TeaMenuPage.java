/*
 * Builds the teacher's function grid and, once an item is picked, fetches that item's data and
 * opens the matching screen. The constructor reads the session's menu-rights JSON and adds one
 * grid cell for each function whose right is "1", then hands this page to the item click listener.
 * The page also serves as its own TaskCallback: getResult runs d(), which calls the service for
 * the current selectedId, and onComplete reads the payload back through loader.getResult() and
 * starts the activity for that id. selectedId, loader and resultList are the state shared across
 * these steps.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_wdjx.kxjs.SpinnerActivity;
import com.dorlalia.activity_common.new_wdjx.new_jiaocai.JiaoCaiCkActivity;
import com.dorlalia.activity_common.new_wdjx.new_jiaocai.JiaoCaiPJTJCXActivity;
import com.dorlalia.activity_common.new_wdjx.new_jiaocai.LqJiaoCaiXXActivity;
import com.dorlalia.activity_common.new_wdjx.new_jwtz.GetJwNoticeActivity;
import com.dorlalia.activity_common.new_wdjx.new_jxrw.JxrwActivity;
import com.dorlalia.activity_common.new_wdjx.new_kaoshi.GetKaoChangInfoSearchActivity;
import com.dorlalia.activity_common.new_wdjx.new_kaoshi.JianKaoAnPaiActivity;
import com.dorlalia.activity_common.new_wdjx.new_kaoshi.KaoChangInfoSearchActivityNew;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.WeekCourseActivity_New;
import com.dorlalia.activity_common.new_wdjx.new_kebiao.WorkloadSearchActivity;
import com.dorlalia.activity_common.new_wdjx.new_score.TeaGetStuScoreActivity;
import com.dorlalia.activity_common.new_wdjx.new_tiaoke.TeaTiaokeInfoActivity;
import com.dorlalia.activity_common.new_wdjx.new_tiaoke.TiaoKeActivity;
import com.dorlalia.activity_common.new_wdjx.new_wspj.NetworkPJCZActivity;
import com.dorlalia.activity_common.new_wdjx.new_wspj.NetworkTeaPJTJCXActivity;
import com.dorlalia.service.calendar.BuildingQuery;
import com.dorlalia.service.calendar.CampusAreaQuery;
import com.dorlalia.service.calendar.ChapterList;
import com.dorlalia.service.calendar.SemesterList;
import com.dorlalia.service.calendar.TermQuery;
import com.dorlalia.service.calendar.WeekList;
import com.dorlalia.service.calendar.WeekdayList;
import com.dorlalia.service.evaluation.AcademicTermList;
import com.dorlalia.service.evaluation.BorrowedBooks;
import com.dorlalia.service.evaluation.CourseSchedule;
import com.dorlalia.service.evaluation.EvalRoundList;
import com.dorlalia.service.evaluation.EvalTermList;
import com.dorlalia.service.evaluation.EvaluationProcess;
import com.dorlalia.service.evaluation.ExamScheduleList;
import com.dorlalia.service.evaluation.MyExamScheduleList;
import com.dorlalia.service.evaluation.NewsList;
import com.dorlalia.service.evaluation.ScheduleAdjustList;
import com.dorlalia.service.evaluation.TermExamRoundFetcher;
import com.dorlalia.service.evaluation.TermList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TeaMenuPage implements TaskCallback {
    /**
     * Every launch casts this to Activity, so the page must be built with an Activity as its
     * context.
     */
    Context context;

    /**
     * Read by onComplete and c(), so it must be set before onComplete runs or those reads throw
     * NullPointerException.
     */
    LoadingDialog loader;
    /**
     * Set to this page in the constructor.
     */
    TaskCallback listener;
    /**
     * Compared with the itemId strings built in the constructor; d() and onComplete both branch on
     * it. An unmatched value makes d() return "" and onComplete show the under-construction
     * dialog.
     */
    String selectedId;
    /**
     * Raw list that only the free-classroom branch fills; d() clears it at the start of every
     * call, and onComplete passes it whole to SpinnerActivity.
     */
    List resultList = new ArrayList();

    /**
     * page must be a GridView, or the cast below throws ClassCastException.
     */
    public TeaMenuPage(Context context, View page) {
        this.context = context;
        listener = this;

        GridView gv = (GridView) page;

        ArrayList<HashMap<String, Object>> itemList = new ArrayList<HashMap<String, Object>>();
        // A right is enabled only when its value equals the String "1"; a numeric 1 is an Integer,
        // so "1".equals(...) is false and that item stays hidden.
        JSONObject jsonData = UserSession.getMenuRights();

        // Each right is checked in its own try block, so a missing key, which makes JSONObject.get
        // throw JSONException, drops only that one cell. Cells appear in code order, not key
        // order, so TE0209 and TE0210 come before TE0206.
        try {
            // This first block catches Exception, not just JSONException.
            if ("1".equals(jsonData.get("TE0200"))) {
                HashMap<String, Object> item_wdjx = new HashMap<String, Object>();
                //当前单元编号
                item_wdjx.put("itemId", "menu_tea_id_jwtz");
                //子元素图片
                item_wdjx.put("itemImage", R.drawable.jiaoxuegongzuoliang);
                //子元素内容
                item_wdjx.put("itemText", "教务通知");
                itemList.add(item_wdjx);
            }
        } catch (Exception e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0201"))) {
                HashMap<String, Object> item_jxrw = new HashMap<String, Object>();
                item_jxrw.put("itemId", "menu_tea_id_jxrw");
                item_jxrw.put("itemImage", R.drawable.jxrw);
                item_jxrw.put("itemText", "教学任务");
                itemList.add(item_jxrw);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0202"))) {
                HashMap<String, Object> item_jxap = new HashMap<String, Object>();
                item_jxap.put("itemId", "menu_tea_id_jxapb");
                item_jxap.put("itemImage", R.drawable.mykebiao);
                item_jxap.put("itemText", "我的课表");
                itemList.add(item_jxap);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0203"))) {
                HashMap<String, Object> item_tksq = new HashMap<String, Object>();
                item_tksq.put("itemId", "menu_tea_id_tksq");
                item_tksq.put("itemImage", R.drawable.shengqingtiaoke);
                item_tksq.put("itemText", "调课申请");
                itemList.add(item_tksq);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0204"))) {
                HashMap<String, Object> item_jxap2 = new HashMap<String, Object>();
                item_jxap2.put("itemId", "menu_tea_id_jxaptzxx");
                item_jxap2.put("itemImage", R.drawable.tiaokeinfo);
                item_jxap2.put("itemText", "课程调整信息");
                itemList.add(item_jxap2);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0205"))) {
                HashMap<String, Object> item_kaoshianpai = new HashMap<String, Object>();
                item_kaoshianpai.put("itemId", "menu_tea_id_jkapb");
                item_kaoshianpai.put("itemImage", R.drawable.kaoshianpai);
                item_kaoshianpai.put("itemText", "监考安排");
                itemList.add(item_kaoshianpai);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0209"))) {
                HashMap<String, Object> item_kcjl = new HashMap<String, Object>();
                item_kcjl.put("itemId", "menu_tea_id_lrkcjl");
                item_kcjl.put("itemImage", R.drawable.lrkcjl);
                item_kcjl.put("itemText", "提交考场记录");
                itemList.add(item_kcjl);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0210"))) {
                HashMap<String, Object> item_kcjl = new HashMap<String, Object>();
                item_kcjl.put("itemId", "menu_tea_id_ckkcjl");
                item_kcjl.put("itemImage", R.drawable.wspj);
                item_kcjl.put("itemText", "查询考场记录");
                itemList.add(item_kcjl);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0206"))) {
                HashMap<String, Object> item_ckcj = new HashMap<String, Object>();
                item_ckcj.put("itemId", "menu_tea_id_ckcj");
                item_ckcj.put("itemImage", R.drawable.myscore);
                item_ckcj.put("itemText", "查看成绩");
                itemList.add(item_ckcj);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0211"))) {
                HashMap<String, Object> item_ckmy = new HashMap<String, Object>();
                item_ckmy.put("itemId", "menu_tea_id_tjjxpj");
                item_ckmy.put("itemImage", R.drawable.tjjxpj);
                item_ckmy.put("itemText", "教学评价");
                itemList.add(item_ckmy);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0207"))) {
                HashMap<String, Object> item_ckpj = new HashMap<String, Object>();
                item_ckpj.put("itemId", "menu_tea_id_ckpjjg");
                item_ckpj.put("itemImage", R.drawable.ckjxpj);
                item_ckpj.put("itemText", "查看评价结果");
                itemList.add(item_ckpj);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0208"))) {
                HashMap<String, Object> item_ckmy = new HashMap<String, Object>();
                item_ckmy.put("itemId", "menu_tea_id_ckjxgzl");
                item_ckmy.put("itemImage", R.drawable.jiaoxuegongzuoliang);
                item_ckmy.put("itemText", "教学工作量");
                itemList.add(item_ckmy);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0212"))) {
                HashMap<String, Object> item_lqgcx = new HashMap<String, Object>();
                item_lqgcx.put("itemId", "menu_tea_id_lqjcxx");
                item_lqgcx.put("itemImage", R.drawable.jiaoxuegongzuoliang);
                item_lqgcx.put("itemText", "教材信息");
                itemList.add(item_lqgcx);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0213"))) {
                HashMap<String, Object> item_ckpj = new HashMap<String, Object>();
                item_ckpj.put("itemId", "menu_tea_id_cklqjc");
                item_ckpj.put("itemImage", R.drawable.ckjxpj);
                item_ckpj.put("itemText", "查看教材");
                itemList.add(item_ckpj);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0214"))) {
                HashMap<String, Object> item_ckpj = new HashMap<String, Object>();
                item_ckpj.put("itemId", "menu_tea_id_tjjcpjb");
                item_ckpj.put("itemImage", R.drawable.grkq);
                item_ckpj.put("itemText", "教材评价");
                itemList.add(item_ckpj);
            }
        } catch (JSONException e) {
        }
        try {
            if ("1".equals(jsonData.get("TE0215"))) {
                HashMap<String, Object> item_ckmy = new HashMap<String, Object>();
                item_ckmy.put("itemId", "menu_tea_id_kxjs");
                item_ckmy.put("itemImage", R.drawable.kjs);
                item_ckmy.put("itemText", "空闲教室");
                itemList.add(item_ckmy);
            }
        } catch (JSONException e) {
        }

        // Only itemImage and itemText are bound to the views in menu_item; itemId is not shown and
        // simply stays in each map.
        SimpleAdapter simpleAdapter = new SimpleAdapter(context,
                itemList,
                R.layout.menu_item,
                new String[]{ "itemImage", "itemText" },
                new int[]{ R.id.ItemImage, R.id.ItemText });
        gv.setAdapter(simpleAdapter);

        // The listener receives this page, whose selectedId, loader and TaskCallback methods carry
        // the rest of the flow.
        gv.setOnItemClickListener(new TeaMenuPageItemClickListener( this));
    }

    /**
     * Opens the schedule-adjustment info screen and passes the loaded payload as a string under
     * "data"; onComplete uses it for menu_tea_id_jxaptzxx.
     */
    private void c() {
        Intent intent = new Intent(context, TeaTiaokeInfoActivity.class);
        intent.putExtra("data", loader.getResult().toString());
        AppUtils2.openActivityOrAlert((Activity) context, intent);
    }

    /**
     * Blocking fetch step behind getResult. In each branch the service's static setters are given
     * the UserSession credentials before its fetch call, and the service's string is returned. The
     * result is "" for menu_tea_id_jxapb, for menu_tea_id_kxjs (whose data goes into resultList),
     * for an unmatched id, and after any exception.
     */
    private String d() {
        // Clearing first stops free-classroom data from an earlier call from piling up.
        resultList.clear();
        try {
            if ("menu_tea_id_jxrw".equals(selectedId)) {
                return TermQuery.queryTerms();
            } else if ("menu_tea_id_jxapb".equals(selectedId)) {
                // The schedule is only loaded here; onComplete opens WeekCourseActivity_New for
                // this id without a "data" extra.
                CourseSchedule.loadSchedule();
                return "";
            } else if ("menu_tea_id_tksq".equals(selectedId)) {
                return ScheduleAdjustList.query();
            } else if ("menu_tea_id_jxaptzxx".equals(selectedId)) {
                MyExamScheduleList.setUserId(UserSession.getUserId());
                MyExamScheduleList.setUserType(UserSession.getUserType());
                // The semester is passed as an empty string.
                MyExamScheduleList.setSemester("");
                MyExamScheduleList.setPassword(UserSession.getPassword());
                return MyExamScheduleList.load();
            } else if ("menu_tea_id_jkapb".equals(selectedId)) {
                ExamScheduleList.setUserId(UserSession.getUserId());
                ExamScheduleList.setPassword(UserSession.getPassword());
                return ExamScheduleList.getExamSchedule();
            } else if ("menu_tea_id_lrkcjl".equals(selectedId)) {
                // This branch and menu_tea_id_ckkcjl make the same fetch; they differ only in the
                // activity onComplete opens.
                TermExamRoundFetcher.setUserId(UserSession.getUserId());
                TermExamRoundFetcher.setPassword(UserSession.getPassword());
                return TermExamRoundFetcher.fetch();
            } else if ("menu_tea_id_ckkcjl".equals(selectedId)) {
                TermExamRoundFetcher.setUserId(UserSession.getUserId());
                TermExamRoundFetcher.setPassword(UserSession.getPassword());
                return TermExamRoundFetcher.fetch();
            } else if ("menu_tea_id_ckcj".equals(selectedId)) {
                return SemesterList.getSemesters();
            } else if ("menu_tea_id_tjjxpj".equals(selectedId)) {
                EvalTermList.setUserId(UserSession.getUserId());
                EvalTermList.setUserType(UserSession.getUserType());
                EvalTermList.setPassword(UserSession.getPassword());
                return EvalTermList.getTermList();
            } else if ("menu_tea_id_ckpjjg".equals(selectedId)) {
                EvaluationProcess.setUserId(UserSession.getUserId());
                EvaluationProcess.setPassword(UserSession.getPassword());
                return EvaluationProcess.getEvaluationProcess();
            } else if ("menu_tea_id_ckjxgzl".equals(selectedId)) {
                AcademicTermList.setUserId(UserSession.getUserId());
                AcademicTermList.setPassword(UserSession.getPassword());
                return AcademicTermList.getTermList();
            } else if ("menu_tea_id_jwtz".equals(selectedId)) {
                return NewsList.getNewsList();
            } else if ("menu_tea_id_lqjcxx".equals(selectedId)) {
                BorrowedBooks.setUserId(UserSession.getUserId());
                return BorrowedBooks.getBorrowedBooks();
            } else if ("menu_tea_id_cklqjc".equals(selectedId)) {
                TermList.setTerm(UserSession.getUserId());
                return TermList.getTermList();
            } else if ("menu_tea_id_tjjcpjb".equals(selectedId)) {
                return EvalRoundList.fetchRounds();
            } else if ("menu_tea_id_kxjs".equals(selectedId)) {
                String weeksData;
                // resultList ends up in a fixed order: index 0 weekdays, 1 weeks, 2 chapters, 3
                // campus areas, 4 buildings. SpinnerActivity receives it in that order.
                resultList.add(WeekdayList.getWeekdayJson());
                // The week list needs a term code, taken from the first entry of the evaluation
                // package's SemesterList (fully qualified, unlike the calendar SemesterList
                // imported above). It must be set before getWeeks. If that list is empty, get(0)
                // throws, the catch logs it, and resultList keeps only the weekday entry.
                WeekList.setXnxq(((CodeItem) com.dorlalia.service.evaluation.SemesterList.getSemesters().get(0)).getCode());
                weeksData = WeekList.getWeeks();
                String asdad = "GetZcKxJsService.loadData()" + weeksData;
                resultList.add(weeksData);
                resultList.add(ChapterList.listChapters());
                resultList.add(CampusAreaQuery.queryCampusAreas());
                resultList.add(BuildingQuery.queryBuildings());
                return "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onComplete() {
        if ("menu_tea_id_jxrw".equals(selectedId)) {
            Intent intent = new Intent(context, JxrwActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_jxapb".equals(selectedId)) {
            Intent intent = new Intent(context, WeekCourseActivity_New.class);
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_tksq".equals(selectedId)) {
            Intent intent2 = new Intent(context, TiaoKeActivity.class);
            intent2.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent2);
        } else if ("menu_tea_id_jxaptzxx".equals(selectedId)) {
            c();
        } else if ("menu_tea_id_jkapb".equals(selectedId)) {
            Intent intent = new Intent(context, JianKaoAnPaiActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_lrkcjl".equals(selectedId)) {
            Intent intent = new Intent(context, KaoChangInfoSearchActivityNew.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_ckkcjl".equals(selectedId)) {
            Intent intent = new Intent(context, GetKaoChangInfoSearchActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_ckcj".equals(selectedId)) {
            Intent intent = new Intent(context, TeaGetStuScoreActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_tjjxpj".equals(selectedId)) {
            Intent intent = new Intent(context, NetworkTeaPJTJCXActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_ckpjjg".equals(selectedId)) {
            Intent intent = new Intent(context, NetworkPJCZActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_ckjxgzl".equals(selectedId)) {
            Intent intent = new Intent(context, WorkloadSearchActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_jxaptzxx".equals(selectedId)) {
            c();
        } else if ("menu_tea_id_jwtz".equals(selectedId)) {
            Intent intent = new Intent(context, GetJwNoticeActivity.class);
            // Here the payload is cast to String, which throws ClassCastException if it is
            // anything else, then wrapped as a single-element list under "data".
            String result = (String) loader.getResult();
            ArrayList<String> results = new ArrayList<>();
            results.add(result);
            intent.putStringArrayListExtra("data", results);
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_lqjcxx".equals(selectedId)) {
            Intent intent = new Intent(context, LqJiaoCaiXXActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_cklqjc".equals(selectedId)) {
            Intent intent = new Intent(context, JiaoCaiCkActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_tjjcpjb".equals(selectedId)) {
            Intent intent = new Intent(context, JiaoCaiPJTJCXActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_kxjs".equals(selectedId)) {
            Intent intent = new Intent(context, SpinnerActivity.class);

            // The raw cast holds because resultList is created as an ArrayList.
            intent.putStringArrayListExtra("data", (ArrayList) resultList);
            AppUtils2.openActivityOrAlert((Activity) context, intent);

        } else {
            // Shown for any id without a branch. It cannot be cancelled, so only the confirm
            // button, handled by DismissClickListener, closes it.
            new AlertDialog.Builder(context)
                    .setTitle("功能正在建设中")
                    .setMessage("功能正在建设中！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DismissClickListener(this))
                    .show();
        }
    }

    @Override
    public final Object getResult() {
        return d();
    }
}
