/*
 * Builds the repair-request menu grid from the session's menu rights and, when a cell is picked,
 * loads repair-department data and opens the matching record screen. The constructor adds up to
 * three cells, one for each right whose value is "1", and gives this page to the click listener.
 * As its own TaskCallback, getResult runs d() for the current selectedId, and onComplete passes
 * loader.getResult() to the activity chosen by that same id.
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
import com.dorlalia.activity_common.wsbx.GetBxqkActivity;
import com.dorlalia.activity_common.wsbx.GetDcljlActivity;
import com.dorlalia.activity_common.wsbx.GetDqsjlActivity;
import com.dorlalia.service.repair.RepairDeptService;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class WsbxMenuPage implements TaskCallback {
    Context context;

    /**
     * Read by onComplete and must be set before it runs, or the read throws NullPointerException.
     */
    LoadingDialog loader;
    TaskCallback listener;
    /**
     * Matched against the itemId values set in the constructor; any other value yields "" from d()
     * and the under-construction dialog from onComplete.
     */
    String selectedId;

    public WsbxMenuPage(Context context, View page) {
        this.context = context;
        listener = this;

        // page must be a GridView, or this cast throws ClassCastException.
        GridView gv = (GridView) page;

        ArrayList<HashMap<String, Object>> itemList = new ArrayList<HashMap<String, Object>>();
        JSONObject jsonData = UserSession.getMenuRights();

        // Each right has its own try block catching Exception, so a missing key drops only that
        // cell; the grid shows cells in this order.
        try {
            if ("1".equals(jsonData.get("TE1301"))) {
                HashMap<String, Object> item_wdjx = new HashMap<String, Object>();
                item_wdjx.put("itemId", "menu_tea_id_dqsjl");
                item_wdjx.put("itemImage", R.drawable.wsbx_dqsjl);
                item_wdjx.put("itemText", "待签收记录");
                itemList.add(item_wdjx);
            }
        } catch (Exception ex) {
        }
        try {
            if ("1".equals(jsonData.get("TE1302"))) {
                HashMap<String, Object> item_jxrw = new HashMap<String, Object>();
                item_jxrw.put("itemId", "menu_tea_id_dcljl");
                item_jxrw.put("itemImage", R.drawable.wsbx_dcljl);
                item_jxrw.put("itemText", "待处理记录");
                itemList.add(item_jxrw);
            }
        } catch (Exception ex) {
        }
        try {
            if ("1".equals(jsonData.get("TE1303"))) {
                HashMap<String, Object> item_wdkc = new HashMap<String, Object>();
                item_wdkc.put("itemId", "menu_tea_id_wxqk");
                item_wdkc.put("itemImage", R.drawable.wsbx_wxqk);
                item_wdkc.put("itemText", "维修情况");
                itemList.add(item_wdkc);
            }
        } catch (Exception ex) {
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(context,
                itemList,
                R.layout.menu_item,
                new String[]{ "itemImage", "itemText" },
                new int[]{ R.id.ItemImage, R.id.ItemText });
        gv.setAdapter(simpleAdapter);

        gv.setOnItemClickListener(new WsbxMenuItemClickListener(this));
    }

    /**
     * All three ids make the same RepairDeptService.loadDepts() call and differ only in the screen
     * onComplete opens. res stays "" for an unmatched id or when the call throws.
     */
    private String d() {
        String res = "";

        try {
            if ("menu_tea_id_dqsjl".equals(selectedId)) {
                res = RepairDeptService.loadDepts();
            } else if ("menu_tea_id_dcljl".equals(selectedId)) {
                res = RepairDeptService.loadDepts();
            } else if ("menu_tea_id_wxqk".equals(selectedId)) {
                res = RepairDeptService.loadDepts();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return res;
    }

    @Override
    public final void onComplete() {
        if ("menu_tea_id_dqsjl".equals(selectedId)) {
            Intent intent = new Intent(context, GetDqsjlActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_dcljl".equals(selectedId)) {
            Intent intent = new Intent(context, GetDcljlActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else if ("menu_tea_id_wxqk".equals(selectedId)) {
            Intent intent = new Intent(context, GetBxqkActivity.class);
            intent.putExtra("data", loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) context, intent);
        } else {
            showUnderConstruction();
        }
    }

    @Override
    public final Object getResult() {
        return d();
    }

    /**
     * Non-cancellable dialog, so only the confirm button, handled by EmptyDialogClickListener,
     * closes it; onComplete uses it for unmatched ids.
     */
    public final void showUnderConstruction() {
        new AlertDialog.Builder(context)
                .setTitle("功能正在建设中")
                .setMessage("功能正在建设中！")
                .setCancelable(false)
                .setPositiveButton("确定", new EmptyDialogClickListener(this))
                .show();
    }
}
