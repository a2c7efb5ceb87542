/*
 * Builds a one-entry notice grid that acts as its own LoadingDialog callback. The click listener
 * stores the entry id and shows the dialog, getResult loads the notice data, and onComplete opens
 * a viewing activity with that data as the "data" extra. Both the data source and the activity
 * depend on whether the trimmed NetworkClient.schoolCode equals "12896", so fetchData and
 * onComplete must keep the same test.
 */
package com.dorlalia.activity_common.new_page.menu;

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

public final class NoticeMenu implements TaskCallback {
    Context context;
    TaskCallback delegate;
    LoadingDialog task;
    String selectedItemId;

    public NoticeMenu(Context context, View view) {
        this.context = context;
        this.delegate = this;
        GridView grid = (GridView) view;
        ArrayList items = new ArrayList();
        HashMap item = new HashMap();
        item.put("itemId", "menu_tea_id_tzgg");
        item.put("itemImage", R.drawable.tzgg);
        item.put("itemText", "通知公告");
        items.add(item);
        SimpleAdapter adapter = new SimpleAdapter(this.context, items, R.layout.menu_item, new String[]{"itemImage", "itemText"}, new int[]{R.id.ItemImage, R.id.ItemText});
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new NoticeMenuClickListener(this));
    }

    /**
     * When the code matches, JournalService is given a fixed login id and two semicolon-separated
     * types as static state before fetchJournals. Any other school uses NoticeList. An exception
     * is printed and "" is returned.
     */
    private String fetchData() {
        String result = "";

        try {
            if (NetworkClient.schoolCode.trim().equals("12896")) {
                if ("menu_tea_id_tzgg".equals(this.selectedItemId)) {
                    JournalService.setLoginId("webmaster");
                    JournalService.setTypes("jzgTZGG;yxfc");
                    result = JournalService.fetchJournals();
                }
            } else if ("menu_tea_id_tzgg".equals(this.selectedItemId)) {
                result = NoticeList.getNoticeList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * A matching school opens GetSchoolNotifyActivity with type "tzgg", and any other opens
     * GetNoticeActivity. context is cast to Activity, so the menu must be built with one.
     */
    @Override
    public final void onComplete() {
        Intent intent;
        if ("menu_tea_id_tzgg".equals(this.selectedItemId)) {
            if (NetworkClient.schoolCode.trim().equals("12896")) {
                intent = new Intent(this.context, GetSchoolNotifyActivity.class);
                intent.putExtra("data", this.task.getResult().toString());
                intent.putExtra("type", "tzgg");
                AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            } else {
                intent = new Intent(this.context, GetNoticeActivity.class);
                intent.putExtra("data", this.task.getResult().toString());
                AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            }
        } else if ("menu_tea_id_jstx".equals(this.selectedItemId)) {
            return;
        }

    }

    /**
     * Every call reruns fetchData and its network request.
     */
    @Override
    public final Object getResult() {
        return this.fetchData();
    }
}
