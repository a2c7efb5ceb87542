/*
 * Builds the staff HR menu grid and, once an entry is tapped, loads that entry's data and opens
 * its screen. The constructor adds one entry for each permission key TE1401 to TE1409 whose value
 * equals "1", then wires up HrMenuClickListener. That listener stores the tapped itemId in
 * selectedItemId and starts a LoadingDialog with this object as its callback. getResult runs the
 * queries for selectedItemId through collectData. onComplete starts the screen for that id,
 * passing task.getResult() as the "data" extra. Because both read selectedItemId, they act on
 * whichever entry was tapped last.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.rs.GetBmkqActivity;
import com.dorlalia.activity_common.rs.GetBxjlActivity;
import com.dorlalia.activity_common.rs.GetGrxxActivity;
import com.dorlalia.activity_common.rs.GetLzxxActivity;
import com.dorlalia.activity_common.rs.GetRrkqActivity;
import com.dorlalia.activity_common.rs.GetRsdtActivity;
import com.dorlalia.activity_common.rs.GetRsggActivity;
import com.dorlalia.activity_common.rs.GetXlbgActivity;
import com.dorlalia.activity_common.rs.GetYdkqActivity;
import com.dorlalia.activity_common.rs.GetZcbgActivity;
import com.dorlalia.activity_common.rs.xafy.GetBmkqActivityXAFY;
import com.dorlalia.activity_common.rs.xafy.GetRrkqActivityXAFY;
import com.dorlalia.activity_common.rs.xafy.GetYdkqActivityXAFY;
import com.dorlalia.service.records.AccountTypeQuery;
import com.dorlalia.service.records.AnnouncementList;
import com.dorlalia.service.records.DeptList;
import com.dorlalia.service.records.EducationRecord;
import com.dorlalia.service.records.FfpcInfo;
import com.dorlalia.service.records.NewsList;
import com.dorlalia.service.records.PersonalInfo;
import com.dorlalia.service.records.PositionQuery;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class HrMenu implements TaskCallback {
    /**
     * Must be an Activity, because onComplete casts it in order to start screens.
     */
    Context context;
    /**
     * Set to this in the constructor and handed to each LoadingDialog as its callback.
     */
    TaskCallback delegate;
    /**
     * Replaced by a new LoadingDialog on every tap; onComplete reads its result.
     */
    LoadingDialog task;
    /**
     * The itemId of the last tapped entry, written by HrMenuClickListener and read by collectData
     * and onComplete. It is null until the first tap, and null matches no branch.
     */
    String selectedItemId;
    private String schoolId = "12714"; // school code that opens its own attendance screens

    public HrMenu(Context context, View view) {
        this.context = context;
        this.delegate = this;
        GridView grid = (GridView) view;
        // Entries are added in the order the keys are checked, so the grid lists them TE1401
        // through TE1409 and skips the ones without permission.
        ArrayList items = new ArrayList();
        JSONObject permissions = UserSession.current.getPermissions();

        // Reassigned to a fresh HashMap for each entry that is granted.
        HashMap item;
        // Each key has its own try block, so a missing key only drops that one entry.
        // JSONObject.get throws JSONException for a missing key; for example, if TE1402 is absent,
        // the grid still lists the others whose value is "1".
        try {
            // The value must be the String "1". A numeric 1 in the JSON is parsed as an Integer
            // and does not match.
            if (permissions.get("TE1401").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_rsdt");
                item.put("itemImage", R.drawable.rsdt);
                item.put("itemText", "人事动态");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        try {
            if (permissions.get("TE1402").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_grxx");
                item.put("itemImage", R.drawable.grxx);
                item.put("itemText", "个人信息");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        try {
            if (permissions.get("TE1403").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_zcbg");
                item.put("itemImage", R.drawable.zcbg);
                item.put("itemText", "职称变更");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        try {
            if (permissions.get("TE1404").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_xlbg");
                item.put("itemImage", R.drawable.xlbg);
                item.put("itemText", "学历变更");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        try {
            if (permissions.get("TE1405").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_grkq");
                item.put("itemImage", R.drawable.grkq);
                item.put("itemText", "个人考勤");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        try {
            if (permissions.get("TE1406").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_ydkq");
                item.put("itemImage", R.drawable.ydkq);
                item.put("itemText", "月度考勤");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        try {
            if (permissions.get("TE1407").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_bmkq");
                item.put("itemImage", R.drawable.bmkq);
                item.put("itemText", "部门考勤");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        try {
            if (permissions.get("TE1408").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_bxjl");
                item.put("itemImage", R.drawable.bxjl);
                item.put("itemText", "保险记录");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        try {
            if (permissions.get("TE1409").equals("1")) {
                item = new HashMap();
                item.put("itemId", "menu_tea_id_lzxx");
                item.put("itemImage", R.drawable.lzxx);
                item.put("itemText", "劳资信息");
                items.add(item);
            }
        } catch (JSONException e) {
        }

        // Only itemImage and itemText are bound to views; itemId stays in the map for the click
        // listener to read.
        SimpleAdapter adapter = new SimpleAdapter(this.context, items, R.layout.menu_item, new String[]{"itemImage", "itemText"}, new int[]{R.id.ItemImage, R.id.ItemText});
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new HrMenuClickListener(this));
    }

    /**
     * Runs the service queries for selectedItemId and collects their results in call order. Ids
     * without a branch here, such as menu_tea_id_bxjl, give an empty list.
     */
    private List collectData() {
        ArrayList data = new ArrayList();

        // Any exception stops the remaining queries but keeps what was already added. For
        // menu_tea_id_lzxx, if FfpcInfo.query throws, the list holds only the account-type result.
        try {
            if ("menu_tea_id_rsdt".equals(this.selectedItemId)) {
                data.add(NewsList.query());
            } else if ("menu_tea_id_rsgg".equals(this.selectedItemId)) {
                data.add(AnnouncementList.query());
            } else if ("menu_tea_id_grxx".equals(this.selectedItemId)) {
                // The current session's login id is passed to the query class before its query is
                // called. The other set-then-query branches follow the same order.
                PersonalInfo.setLoginId(UserSession.current.getLoginId());
                data.add(PersonalInfo.query());
            } else if ("menu_tea_id_zcbg".equals(this.selectedItemId)) {
                PositionQuery.setLoginId(UserSession.current.getLoginId());
                data.add(PositionQuery.queryPositions());
            } else if ("menu_tea_id_xlbg".equals(this.selectedItemId)) {
                EducationRecord.setLoginId(UserSession.current.getLoginId());
                data.add(EducationRecord.query());
            } else if ("menu_tea_id_grkq".equals(this.selectedItemId)) {
                // personal attendance loads nothing up front
            } else if ("menu_tea_id_ydkq".equals(this.selectedItemId)) {
                // The ydkq and bmkq branches run the same DeptList query; only onComplete picks
                // different screens for them.
                DeptList.setLoginId(UserSession.current.getLoginId());
                data.add(DeptList.query());
            } else if ("menu_tea_id_bmkq".equals(this.selectedItemId)) {
                DeptList.setLoginId(UserSession.current.getLoginId());
                data.add(DeptList.query());
            } else if ("menu_tea_id_lzxx".equals(this.selectedItemId)) {
                // Two results in a fixed order: index 0 from AccountTypeQuery and index 1 from
                // FfpcInfo.
                data.add(AccountTypeQuery.queryAccountTypes());
                data.add(FfpcInfo.query());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Never null; the list is empty when nothing matched or when the first query failed.
        return data;
    }

    /**
     * Opens the screen for selectedItemId, passing task.getResult(), cast to ArrayList, as the
     * "data" string-list extra. An id with no branch opens nothing.
     */
    @Override
    public final void onComplete() {
        Intent intent;

        if ("menu_tea_id_rsdt".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetRsdtActivity.class);
            // openActivityOrAlert receives the context cast to Activity, so a menu built with a
            // non-Activity context fails here with ClassCastException.
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_rsgg".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetRsggActivity.class);
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_grxx".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetGrxxActivity.class);
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_zcbg".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetZcbgActivity.class);
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_xlbg".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetXlbgActivity.class);
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_grkq".equals(this.selectedItemId)) {
            // For the grkq, ydkq and bmkq ids, the target class depends on
            // NetworkClient.schoolCode. A code equal to schoolId picks the XAFY class, and any
            // other code picks the common one; for example, schoolCode "12714" opens
            // GetRrkqActivityXAFY.
            String userCode = NetworkClient.schoolCode;
            if(userCode.equals(schoolId)) {
                intent = new Intent(this.context, GetRrkqActivityXAFY.class);
            }else{
                intent = new Intent(this.context, GetRrkqActivity.class);
            }
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_ydkq".equals(this.selectedItemId)) {
            String userCode = NetworkClient.schoolCode;
            if(userCode.equals(schoolId)) {
                intent = new Intent(this.context, GetYdkqActivityXAFY.class);
            }else{
                intent = new Intent(this.context, GetYdkqActivity.class);
            }
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_bmkq".equals(this.selectedItemId)) {
            // Unlike the two branches above, this one builds and starts the intent inside each
            // arm; the effect is the same.
            String userCode = NetworkClient.schoolCode;
            if(userCode.equals(schoolId)) {
                intent = new Intent(this.context, GetBmkqActivityXAFY.class);
                intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
                AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            }else{
                intent = new Intent(this.context, GetBmkqActivity.class);
                intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
                AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            }
        }  else if ("menu_tea_id_bxjl".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetBxjlActivity.class);
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_lzxx".equals(this.selectedItemId)) {
            intent = new Intent(this.context, GetLzxxActivity.class);
            intent.putStringArrayListExtra("data", (ArrayList) task.getResult());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        }

    }

    /**
     * Calls collectData for the current selection every time, so each call repeats the queries.
     */
    @Override
    public final Object getResult() {
        return this.collectData();
    }
}
