/*
 * Builds the student lost-and-found grid from the session permissions and acts once a selected
 * entry's loading finishes. The constructor adds up to four cells, each only when its permission
 * flag equals "1", and attaches LostFoundItemClickListener. That listener writes selectedId and
 * then either opens a list or starts a LoadingDialog with this object as its callback. getResult
 * turns selectedId into text through loadData, and onComplete passes the loader's result to the
 * matching screen under the "data" extra.
 */
package com.dorlalia.activity_common.new_page.stu;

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
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class LostFoundMenu implements TaskCallback
{
    LoadingDialog loader;
    TaskCallback  handler;
    /**
     * Id of the last tapped cell; it must be set before the loader runs, because loadData and
     * onComplete compare against it.
     */
    String        selectedId;
    Context       context;

    public LostFoundMenu(Context context, View gridView)
    {
        this.context = context;
        // The click listener hands handler, not this, to LoadingDialog, so handler must be
        // assigned before any tap.
        this.handler = this;
        GridView localGridView = (GridView) gridView;
        ArrayList localArrayList = new ArrayList();
        // 获取权限
        JSONObject permissions = UserSession.current.getPermissions();
    	try {
    		 // 发布招领信息
			if ("1".equals(permissions.get("XS0601"))) {// -- key::是否显示 0 否，1 是
				HashMap<String, Object> localHashMap = new HashMap<String, Object>();
	            localHashMap.put("itemId", "menu_stu_id_fbzlxx");
	            localHashMap.put("itemImage", Integer.valueOf(R.drawable.fbzlxx));
	            localHashMap.put("itemText", "招领信息");
	            localArrayList.add(localHashMap);
			}
		} catch (JSONException e) {}
    	// Each flag has its own try, so one missing key does not stop the later cells; the grid
    	// order follows XS0601 to XS0604.
    	try {
    		// 发布遗失信息
			if ("1".equals(permissions.get("XS0602"))) {// -- key::是否显示 0 否，1 是
				HashMap<String, Object> localHashMap = new HashMap<String, Object>();
	            localHashMap.put("itemId", "menu_stu_id_fbysxx");
	            localHashMap.put("itemImage", Integer.valueOf(R.drawable.fbysxx));
	            localHashMap.put("itemText", "遗失信息");
	            localArrayList.add(localHashMap);
			}
		} catch (JSONException e) {}
    	try {
    		// 查询招领信息
			if ("1".equals(permissions.get("XS0603"))) {// -- key::是否显示 0 否，1 是
				HashMap<String, Object> localHashMap = new HashMap<String, Object>();
	            localHashMap.put("itemId", "menu_stu_id_cxzlxx");
	            localHashMap.put("itemImage", Integer.valueOf(R.drawable.cxzlxx));
	            localHashMap.put("itemText", "查询招领信息");
	            localArrayList.add(localHashMap);
			}
		} catch (JSONException e) {}
    	try {
    		// 查询遗失信息
			if ("1".equals(permissions.get("XS0604"))) {// -- key::是否显示 0 否，1 是
				HashMap<String, Object> localHashMap = new HashMap<String, Object>();
	            localHashMap.put("itemId", "menu_stu_id_cxysxx");
	            localHashMap.put("itemImage", Integer.valueOf(R.drawable.cxysxx));
	            localHashMap.put("itemText", "查询遗失信息");
	            localArrayList.add(localHashMap);
			}
		} catch (JSONException e) {}
        // Only itemImage and itemText are bound to views, and itemId stays in the row map for the
        // click listener; with no flag set, the list is empty and the grid shows no cells.
        localGridView.setAdapter(new SimpleAdapter(this.context, localArrayList, R.layout.menu_item,
                                           new String[] { "itemImage", "itemText" }, new int[] {
                                                           R.id.ItemImage, R.id.ItemText }));
        localGridView.setOnItemClickListener(new LostFoundItemClickListener(this));
    }

    private String loadData()
    {
        String str = "";
        try
        {
            // Query ids set the list type before fetching: "1" for found items and "0" for lost
            // items, the same values the open methods put in the type extra.
            if (("menu_stu_id_cxzlxx".equals(this.selectedId)))
            {
                LostItemAllList.setType("1");
                str = LostItemAllList.getAllItemList();
            }
            else if ("menu_stu_id_cxysxx".equals(this.selectedId))
            {
                LostItemAllList.setType("0");
                str = LostItemAllList.getAllItemList();
            }
            else if ("menu_stu_id_fbzlxx".equals(this.selectedId))
            {
                str = "";
            }
            else if ("menu_stu_id_fbysxx".equals(this.selectedId))
            {
                str = "";
            }
        }
        catch (Exception localException)
        {
            // Any failure is printed and swallowed, so the caller gets the empty string instead of
            // an exception; publish ids and unmatched ids also return "".
            localException.printStackTrace();
        }
        return str;
    }

    @Override
    public final void onComplete()
    {
        if ("menu_stu_id_cxzlxx".equals(this.selectedId))
        {
            openFoundList();
        }
        else if ("menu_stu_id_cxysxx".equals(this.selectedId))
        {
            openLostList();
        }
        else if ("menu_stu_id_fbzlxx".equals(this.selectedId))
        {
        	Intent intent = new Intent(this.context, ReceiveActivity.class);
        	// toString is called on the loader's result, so that result must be non-null when a
        	// publish entry completes.
        	intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return ;
        }
        else if ("menu_stu_id_fbysxx".equals(this.selectedId))
        {
        	Intent intent = new Intent(this.context, LossActivity.class);
        	intent.putExtra("data", this.loader.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
            return ;
        }
        else
        {
            showUnderConstruction();
        }
    }

    @Override
    public final Object getResult()
    {
        // Nothing is cached, so each call runs loadData and its service call again.
        return loadData();
    }

    // 打开招领信息列表
    protected final void openFoundList()
    {
        Intent intent = new Intent(this.context, GetFindingActivity.class);
        // Both lists use the same screen, and only the type extra differs: "1" here and "0" in
        // openLostList.
        intent.putExtra("type", "1");
        AppUtils2.openActivityOrAlert((Activity) this.context, intent);
    }

    // 打开遗失信息列表
    protected final void openLostList()
    {
        Intent intent = new Intent(this.context, GetFindingActivity.class);
        intent.putExtra("type", "0");
        AppUtils2.openActivityOrAlert((Activity) this.context, intent);
    }
    
    public final void showUnderConstruction()
    {
        // The alert cannot be cancelled with back or an outside tap, so the user has to press the
        // button, whose listener does nothing beyond the default dismissal.
        new AlertDialog.Builder(this.context).setTitle("功能正在建设中")
                .setMessage("功能正在建设中！")
                .setCancelable(false)
                .setPositiveButton("确定", new LostFoundDialogListener(this))
                .show();
    }
}
