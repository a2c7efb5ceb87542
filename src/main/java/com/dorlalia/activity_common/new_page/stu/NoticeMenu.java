/*
 * Shows a one-cell notice grid and, after the loader finishes, opens a notice screen with the
 * fetched text. A tap stores the cell's id and starts a LoadingDialog that calls back into this
 * object. getResult fetches the notices through loadData, and onComplete chooses the target
 * screen. Both the data source and the screen depend on whether the trimmed school code equals
 * "12896".
 */
package com.dorlalia.activity_common.new_page.stu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_ggfw.GetSchoolNotifyActivity;
import com.dorlalia.activity_common.new_tzgg.GetNoticeActivity;
import com.dorlalia.service.campus.JournalService;
import com.dorlalia.service.notice.NoticeList;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class NoticeMenu implements TaskCallback
{
    LoadingDialog loader;
    TaskCallback  handler;
    String        selectedId;
    Context       context;

    public NoticeMenu(Context context, View gridView)
    {
        this.context = context;
        // NoticeMenuItemClickListener passes this handler to each LoadingDialog it creates.
        this.handler = this;
        GridView localGridView = (GridView) gridView;
        ArrayList localArrayList = new ArrayList();
        HashMap localHashMap = new HashMap();
        localHashMap.put("itemId", "menu_stu_id_tzgg");
        localHashMap.put("itemImage", Integer.valueOf(R.drawable.tzgg));
        localHashMap.put("itemText", "通知公告");
        localArrayList.add(localHashMap);
        localGridView.setAdapter(new SimpleAdapter(this.context, localArrayList, R.layout.menu_item,
                                           new String[] { "itemImage", "itemText" }, new int[] {
                                                           R.id.ItemImage, R.id.ItemText }));
        localGridView.setOnItemClickListener(new NoticeMenuItemClickListener(this));
    }

    private String loadData()
    {
        String str = "";
        try
        {
			// School code "12896" reads journals of the listed types under the webmaster login,
			// and every other school reads the plain notice list; both setters run before
			// fetchJournals so the fetch uses them.
			if (NetworkClient.schoolCode.trim().equals("12896")) {
				if (("menu_stu_id_tzgg".equals(this.selectedId))) {
					JournalService.setLoginId("webmaster");
					JournalService.setTypes("jzgTZGG;yxfc");
	                str = JournalService.fetchJournals();
				}
			} else {
				if ("menu_stu_id_tzgg".equals(this.selectedId)) {
					str = NoticeList.getNoticeList();
				}
			}
        }
        catch (Exception localException)
        {
            // Errors are printed and swallowed, so the caller receives the empty string.
            localException.printStackTrace();
        }
        return str;
    }

    @Override
    public final void onComplete()
    {
        if ("menu_stu_id_tzgg".equals(this.selectedId)) {
        	// This repeats the trimmed check in loadData, so the screen matches the data source;
        	// only the "12896" branch adds the type extra "tzgg".
        	if (NetworkClient.schoolCode.trim().equals("12896")) {
                Intent intent = new Intent(this.context, GetSchoolNotifyActivity.class);
                intent.putExtra("data", this.loader.getResult().toString());
                intent.putExtra("type", "tzgg");
                AppUtils2.openActivityOrAlert((Activity) this.context, intent);
			} else {
	            Intent intent = new Intent(this.context, GetNoticeActivity.class);
	            intent.putExtra("data", this.loader.getResult().toString());
	            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
			}
        } else if ("menu_stu_id_jstx".equals(this.selectedId)) {
        	
        }
    }

    @Override
    public final Object getResult()
    {
        // Each call runs loadData again, including its fetch.
        return loadData();
    }
}
