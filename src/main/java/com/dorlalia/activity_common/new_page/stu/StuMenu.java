/*
 * Builds the main student service grid and, once the selected entry's data has loaded, opens the
 * screen for that entry. The constructor fills the row list through StuMenuBuilder, shows it with
 * MenuAdapter and attaches StuMenuItemClickListener to the grid. loadData maps selectedId to one
 * service call that returns text, and getResult exposes that text. onComplete sends the loader's
 * result to the matching activity under "data", except for the college introduction, which it
 * parses into a title and content first.
 */
package com.dorlalia.activity_common.new_page.stu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.adapter.MenuAdapter;
import com.dorlalia.activity_common.new_ggfw.GeneralTzggActivity;
import com.dorlalia.activity_common.new_ggfw.GetAddressListActivity;
import com.dorlalia.activity_common.new_ggfw.GetCalendarActivity;
import com.dorlalia.activity_common.new_ggfw.GetMessageActivity;
import com.dorlalia.activity_common.new_ggfw.GetMobileRepairActivity;
import com.dorlalia.activity_common.new_ggfw.GetScheduleActivity;
import com.dorlalia.activity_common.new_ggfw.GetSchoolNotifyActivity;
import com.dorlalia.activity_common.new_ggfw.GetSchoolPicActivity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Jfxx_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Tsjy_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Tz_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Xw_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Ykt_Jy_Activity;
import com.dorlalia.activity_common.new_wdsw.Cdzy_Ykt_Ye_Activity;
import com.dorlalia.model.UserSession;
import com.dorlalia.service.calendar.SemesterDropdown;
import com.dorlalia.service.campus.DepartmentDirectory;
import com.dorlalia.service.campus.JournalService;
import com.dorlalia.service.campus.NoticeList;
import com.dorlalia.service.campus.SchoolInfoService;
import com.dorlalia.service.campus.SchoolPicService;
import com.dorlalia.service.campus.TimetableTypes;
import com.dorlalia.service.campus.ajax.CardBalance;
import com.dorlalia.service.campus.ajax.FeeRecordService;
import com.dorlalia.service.campus.ajax.TsRecordQuery;
import com.dorlalia.service.repair.RepairDeptService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StuMenu implements TaskCallback
{
    /**
     * onComplete reads this loader's result in every branch except the final alert, so the loader
     * must be set before onComplete runs.
     */
    LoadingDialog loader;
    TaskCallback  handler;
    /**
     * Id of the tapped cell; loadData and onComplete compare it against the same menu ids, so a
     * new entry needs a branch in both.
     */
    String        selectedId;
    Context       context;

    public StuMenu(Context ctxt, View gridView)
    {
        this.context = ctxt;
        // handler refers to this object, so the menu itself serves as the callback for the loading
        // work.
        this.handler = this;
        GridView localGridView = (GridView) gridView;
        ArrayList localArrayList = new ArrayList();
        // 填充学生菜单项
        StuMenuBuilder.addItems(localArrayList);
        new SimpleAdapter(this.context, localArrayList, R.layout.menu_item, new String[] { "itemImage", "itemText" }, new int[] {
                        R.id.ItemImage, R.id.ItemText });
        
        // MenuAdapter gets the same row list that StuMenuBuilder filled, so cell positions follow
        // the order the builder used.
        MenuAdapter stuAdapter = new MenuAdapter(this.context, localArrayList);
        localGridView.setAdapter(stuAdapter);
        localGridView.setOnItemClickListener(new StuMenuItemClickListener(this));
    }

    private String loadData()
    {
        String str = "";
        try
        {
            // Each branch stores the raw text of one service call; an id with no branch, or one
            // mapped to "", leaves str as the empty string.
            if (("menu_stu_id_xlcx".equals(this.selectedId)))
            {
                str = SemesterDropdown.getSemesterOptions();
            }
            else if (("menu_stu_id_xntxl".equals(this.selectedId)))
            {
                str = DepartmentDirectory.loadDepartmentAddresses();
            }
            else if (("menu_stu_id_xcskb".equals(this.selectedId)))
            {
                str = TimetableTypes.loadTimetableTypes();
            }
            else if (("menu_stu_id_xxtz".equals(this.selectedId)))
            {
                // The notice list is limited to the logged-in user, so the login id is set before
                // loading; the book, fee and card queries below do the same through setUserId.
                NoticeList.setLoginId(UserSession.current.getUserId());
                str = NoticeList.loadNoticeList();
            }
            else if (("menu_stu_id_zsbx".equals(this.selectedId)))
            {
                str = RepairDeptService.loadDepts();
            }
            else if (("menu_stu_id_xyjj".equals(this.selectedId)))
            {
                str = SchoolInfoService.fetchSchoolInfo();
            }
            else if (("menu_stu_id_xyfg".equals(this.selectedId)))
            {
                str = SchoolPicService.fetchSchoolPics();
            }
            else if (("menu_stu_id_xnxx".equals(this.selectedId)))
            {
                // These two journal branches differ only in the semicolon-separated type list set
                // just before fetchJournals: five types here and four in the next branch.
                JournalService.setLoginId("webmaster");
                JournalService.setTypes("jxky;mtbb;ryhj;twrd;zsjy");
                str = JournalService.fetchJournals();
            }
            else if (("menu_stu_id_xngg".equals(this.selectedId)))
            {
                JournalService.setLoginId("webmaster");
                JournalService.setTypes("jzgJWXX;jzgTZGG;jzgXNXW;xngg");
                str = JournalService.fetchJournals();
            }
            else if (("menu_stu_id_cdzy_tsjy".equals(this.selectedId)))
            {
                // 图书借阅
                TsRecordQuery.setUserId(UserSession.current.getUserId());
                str = TsRecordQuery.query();
            }
            else if (("menu_stu_id_cdzy_jfxx".equals(this.selectedId)))
            {
                // 收费记录
                FeeRecordService.setUserId(UserSession.current.getUserId());
            	str = FeeRecordService.query();
            }
            else if (("menu_stu_id_cdzy_xw".equals(this.selectedId)))
            {
                // 校务信息
                str = "";
            }
            else if (("menu_stu_id_cdzy_ykt_ye".equals(this.selectedId)))
            {
                // 校园卡余额
                CardBalance.setUserId(UserSession.current.getUserId());
            	str = CardBalance.query();
            }
            else if (("menu_stu_id_cdzy_ykt_jyjl".equals(this.selectedId)))
            {
                // 校园卡交易
                str = "";
            }
        }
        catch (Exception localException)
        {
            // Failures are printed and swallowed, so the caller receives "" rather than an
            // exception.
            localException.printStackTrace();
        }
        return str;
    }
    
    @Override
    public final void onComplete()
    {
        if ("menu_stu_id_xlcx".equals(this.selectedId))
        {
            // Both school-code branches open GetCalendarActivity with the same extra, so every
            // school gets the same result.
            if (NetworkClient.schoolCode.equals("12105"))
            {
                Intent intent = new Intent(this.context, GetCalendarActivity.class);
                intent.putExtra("data", this.loader.getResult().toString());
                AppUtils2.openActivityOrAlert((Activity) this.context, intent);
                return;
            }
            else
            {
                Intent intent = new Intent(this.context, GetCalendarActivity.class);
                intent.putExtra("data", this.loader.getResult().toString());
                AppUtils2.openActivityOrAlert((Activity) this.context, intent);
                return;
            }
        }
        else if (("menu_stu_id_xntxl".equals(this.selectedId)))
        {
            Intent intent = new Intent(this.context, GetAddressListActivity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }
        else if (("menu_stu_id_xcskb".equals(this.selectedId)))
        {
            Intent intent = new Intent(this.context, GetScheduleActivity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }
        else if (("menu_stu_id_xxtz".equals(this.selectedId)))
        {
            // Unlike the other entries, this screen is started directly for a result with request
            // code 0, without openActivityOrAlert, so its return reaches the host activity's
            // onActivityResult.
            Intent intent = new Intent(this.context, GetMessageActivity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            ((Activity) this.context).startActivityForResult(intent, 0);
            return;
        } 
        else if (("menu_stu_id_zsbx".equals(this.selectedId)))
        {
            Intent intent = new Intent(this.context, GetMobileRepairActivity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }
        else if (("menu_stu_id_xyjj".equals(this.selectedId)))
        {
            Intent intent = new Intent((Activity) this.context, GeneralTzggActivity.class);
            // 通过调用接口返回的数据进行显示
            String json = loader.getResult().toString();
            String title = "";
            String content = "";
            try {
            	// The result must be a JSON array whose first object holds "content"; for example,
            	// [{"content":"abc"}] gives the title 学院简介 and the content "abc".
            	JSONArray array = new JSONArray(json);
            	JSONObject sj = array.getJSONObject(0);
            	title = "学院简介";
            	content = sj.getString("content");
            } catch (JSONException e) {
				// If parsing fails, title and content both stay "", and the screen still opens
				// with those empty strings.
				e.printStackTrace();
			}
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            // fbr and sj are sent as empty strings; url carries NetworkClient.casServerUrl, and
            // ggtype carries "xyjj".
            intent.putExtra("fbr", "");
            intent.putExtra("sj", "");
            intent.putExtra("url", NetworkClient.casServerUrl);
            intent.putExtra("ggtype", "xyjj");
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }
        else if (("menu_stu_id_xyfg".equals(this.selectedId)))
        {
            Intent intent = new Intent(this.context, GetSchoolPicActivity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }
        else if (("menu_stu_id_xnxx".equals(this.selectedId)))
        {
            Intent intent = new Intent(this.context, GetSchoolNotifyActivity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            // xnxx and xngg open the same screen and differ only in this type extra and in the
            // journal types loaded.
            intent.putExtra("type", "xnxx");
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }
        else if (("menu_stu_id_xngg".equals(this.selectedId)))
        {
            Intent intent = new Intent(this.context, GetSchoolNotifyActivity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            intent.putExtra("type", "xngg");
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }	
        else if (("menu_stu_id_cdzy_tsjy".equals(this.selectedId)))
        {
            // 图书借阅
            Intent intent = new Intent(this.context, Cdzy_Tsjy_Activity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }	
        else if (("menu_stu_id_cdzy_jfxx".equals(this.selectedId)))
        {
            // 缴费信息
            Intent intent = new Intent(this.context, Cdzy_Jfxx_Activity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }	
        else if (("menu_stu_id_cdzy_xw".equals(this.selectedId)))
        {
            // 校务信息
            Intent intent = new Intent(this.context, Cdzy_Xw_Activity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }	
        else if (("menu_stu_id_cdzy_tz".equals(this.selectedId)))
        {
            // 通知公告
            Intent intent = new Intent(this.context, Cdzy_Tz_Activity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }	
        else if (("menu_stu_id_cdzy_ykt_ye".equals(this.selectedId)))
        {
            // 校园卡余额
            Intent intent = new Intent(this.context, Cdzy_Ykt_Ye_Activity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }	
        else if (("menu_stu_id_cdzy_ykt_jyjl".equals(this.selectedId)))
        {
            // 校园卡交易
            Intent intent = new Intent(this.context, Cdzy_Ykt_Jy_Activity.class);
            intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return;
        }	
        else
        {
            // Any id not matched above gets this alert, which cannot be cancelled and is closed
            // with its button.
            new AlertDialog.Builder(this.context).setTitle("功能正在建设中")
                    .setMessage("功能正在建设中！")
                    .setCancelable(false)
                    .setPositiveButton("确定", new StuMenuDialogListener(this))
                    .show();
        }
    }

    @Override
    public final Object getResult()
    {
        // Runs loadData again on each call; every onComplete branch calls loader.getResult at most
        // once.
        return loadData();
    }
}
