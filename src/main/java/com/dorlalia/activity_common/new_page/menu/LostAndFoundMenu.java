/*
 * Builds a grid menu of up to four lost-and-found entries, each added only when the current
 * session's permissions object maps that entry's code to "1". A tap, handled by
 * LostAndFoundMenuClickListener, stores the entry's itemId in selectedItemId and shows a new
 * LoadingDialog whose callback is this menu. getResult then runs the query that matches
 * selectedItemId, and onComplete opens the matching activity with task.getResult() as the "data"
 * extra. selectedItemId and task must both be set before either callback runs, since both branch
 * on or read them.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.new_swzl.GetFindingActivity;
import com.dorlalia.activity_common.new_swzl.LossActivity;
import com.dorlalia.activity_common.new_swzl.ReceiveActivity;
import com.dorlalia.service.lostitem.LostItemAllList;
import com.dorlalia.service.student.StudentRecordQuery;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class LostAndFoundMenu implements TaskCallback {
    Context context;
    TaskCallback delegate;
    LoadingDialog task;
    String selectedItemId;

    public LostAndFoundMenu(Context context, View view) {
        this.context = context;
        // The menu is its own callback; the click listener passes this delegate to each
        // LoadingDialog it creates.
        this.delegate = this;
        GridView grid = (GridView) view;
        ArrayList items = new ArrayList();
        JSONObject permissions = UserSession.current.getPermissions();

        HashMap item;
        // Each permission check has its own try, so if a code is missing (JSONObject.get throws)
        // or permissions is null, only that entry is left out and the later codes are still
        // checked.
        try {
            if (permissions.get("TE1001").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_fbzlxx");
                item.put("itemImage", R.drawable.fbzlxx);
                item.put("itemText", "招领信息");
                items.add(item);
            }
        } catch (Exception e) {
        }

        try {
            if (permissions.get("TE1002").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_fbysxx");
                item.put("itemImage", R.drawable.fbysxx);
                item.put("itemText", "遗失信息");
                items.add(item);
            }
        } catch (Exception e) {
        }

        try {
            if (permissions.get("TE1003").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_cxzlxx");
                item.put("itemImage", R.drawable.cxzlxx);
                item.put("itemText", "查询招领信息");
                items.add(item);
            }
        } catch (Exception e) {
        }

        try {
            if (permissions.get("TE1004").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_cxysxx");
                item.put("itemImage", R.drawable.cxysxx);
                item.put("itemText", "查询遗失信息");
                items.add(item);
            }
        } catch (Exception e) {
        }

        // Only itemImage and itemText are bound to the layout, while itemId stays in each map for
        // the click listener to read back. Cells follow list order, so with only TE1002 and TE1004
        // granted the grid shows two cells, the second and fourth entries.
        SimpleAdapter adapter = new SimpleAdapter(this.context, items, R.layout.menu_item, new String[]{"itemImage", "itemText"}, new int[]{R.id.ItemImage, R.id.ItemText});
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new LostAndFoundMenuClickListener(this));
    }

    /**
     * The service call depends on selectedItemId. The two query entries load the full item list
     * with type "1" (menu_tea_id_cxzlxx) or "0" (menu_tea_id_cxysxx), the same values onComplete
     * passes on. Both publish entries query the student record for the logged-in user. An unknown
     * id or any exception, which is only printed, yields "".
     */
    private String fetchData() {
        String result = "";

        try {
            if ("menu_tea_id_cxzlxx".equals(this.selectedItemId)) {
                // The type is static state on LostItemAllList, so it has to be set right before
                // getAllItemList.
                LostItemAllList.setType("1");
                result = LostItemAllList.getAllItemList();
            } else if ("menu_tea_id_cxysxx".equals(this.selectedItemId)) {
                LostItemAllList.setType("0");
                result = LostItemAllList.getAllItemList();
            } else if ("menu_tea_id_fbzlxx".equals(this.selectedItemId)) {
                StudentRecordQuery.setLoginId(UserSession.current.getLoginId());
                result = StudentRecordQuery.queryStudentRecord();
            } else if ("menu_tea_id_fbysxx".equals(this.selectedItemId)) {
                StudentRecordQuery.setLoginId(UserSession.current.getLoginId());
                result = StudentRecordQuery.queryStudentRecord();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The branches mirror fetchData. The query entries go to GetFindingActivity with a matching
     * type, menu_tea_id_fbzlxx goes to ReceiveActivity and menu_tea_id_fbysxx goes to
     * LossActivity. context is cast to Activity, so the menu must be built with an Activity, and
     * any other id shows the under-construction dialog.
     */
    @Override
    public final void onComplete() {
        Intent intent;
        if ("menu_tea_id_cxzlxx".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetFindingActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("data", this.task.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_cxysxx".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetFindingActivity.class);
            intent.putExtra("type", "0");
            intent.putExtra("data", this.task.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_fbzlxx".equals(this.selectedItemId)) {
            intent = new Intent(this.context, ReceiveActivity.class);
            intent.putExtra("data", this.task.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_fbysxx".equals(this.selectedItemId)) {
            intent = new Intent(this.context, LossActivity.class);
            intent.putExtra("data", this.task.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else {
            this.showUnderConstructionDialog();
        }

    }

    /**
     * Nothing is cached: every call runs fetchData and its network query again.
     */
    @Override
    public final Object getResult() {
        return this.fetchData();
    }

    /**
     * The dialog can't be cancelled by back or an outside tap; its one button has a do-nothing
     * listener, so pressing it only closes the dialog.
     */
    public final void showUnderConstructionDialog() {
        (new AlertDialog.Builder(this.context)).setTitle("功能正在建设中").setMessage("功能正在建设中！").setCancelable(false).setPositiveButton("确定", new NoOpDialogClickListener(this)).show();
    }
}
