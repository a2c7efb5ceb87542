/*
 * Builds the teacher's menu in a GridView and routes its clicks. The constructor fills a
 * SimpleAdapter with two or three map entries and hands clicks to TeacherMenuItemClickHandler,
 * which records the chosen itemId on this object. The logout entry opens a confirmation dialog.
 * Any other entry starts a LoadingDialog that gets this object as its TaskCallback. onComplete
 * then opens an activity chosen by the recorded itemId and passes the loader's result as the
 * "data" extra.
 */
package com.dorlalia.activity_common.new_page.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.dorlalia.activity_common.LoginAfterFeedbackActivity;
import com.dorlalia.activity_common.R;
import com.dorlalia.activity_common.UpdatePasswordActivity;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 教师菜单管理
 * <p>
 * 管理教师端菜单的创建和菜单项的事件处理
 * </p>
 */
public final class TeacherMenu implements TaskCallback {
    /** 上下文 */
    Context context;
    /** 回调接口 */
    TaskCallback callback;
    /** 选中的菜单项ID */
    String selectedItemId;
    /** 操作加载器 */
    LoadingDialog actionLauncher;
    
    /**
     * contentView must be a GridView or the cast below throws. context must be an Activity,
     * because onComplete later casts it.
     */
    public TeacherMenu(Context context, View contentView) {
        this.context = context;
        // The menu acts as its own callback, and the click handler passes this reference to each
        // LoadingDialog it creates.
        this.callback = this;
        
        GridView gridView = (GridView) contentView;
        ArrayList<HashMap<String, Object>> itemList = new ArrayList<HashMap<String, Object>>();
        
        // 修改密码
        HashMap<String, Object> item1 = new HashMap<String, Object>();
        item1.put("itemId", "menu_tea_id_xgmm");
        item1.put("itemImage", R.drawable.xgmm);
        item1.put("itemText", "修改密码");
        itemList.add(item1);
        
        // 反馈问题
        if (!NetworkClient.schoolCode.equals("14379")) {
            HashMap<String, Object> item2 = new HashMap<String, Object>();
            item2.put("itemId", "menu_tea_id_scwt");
            item2.put("itemImage", R.drawable.stu_cfxx);
            item2.put("itemText", "反馈问题");
            itemList.add(item2);
        }
        
        // 退出系统
        HashMap<String, Object> item3 = new HashMap<String, Object>();
        item3.put("itemId", "menu_tea_id_tcxt");
        item3.put("itemImage", R.drawable.userinfo);
        item3.put("itemText", "退出系统");
        itemList.add(item3);
        
        // Only itemImage and itemText are bound to views. itemId stays in each map, and the click
        // handler reads it back through getItemAtPosition.
        SimpleAdapter adapter = new SimpleAdapter(this.context, itemList, R.layout.menu_item,
                new String[]{"itemImage", "itemText"},
                new int[]{R.id.ItemImage, R.id.ItemText});
        gridView.setAdapter(adapter);
        
        gridView.setOnItemClickListener(new TeacherMenuItemClickHandler(this));
    }
    
    @Override
    public final Object getResult() {
        return "";
    }
    
    @Override
    public final void onComplete() {
        // Both branches rely on the click handler having set selectedItemId and actionLauncher
        // before this call. Any other id, including the logout id, does nothing here.
        if ("menu_tea_id_xgmm".equals(this.selectedItemId)) {
            Intent intent = new Intent(this.context, UpdatePasswordActivity.class);
            intent.putExtra("data", this.actionLauncher.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        } else if ("menu_tea_id_scwt".equals(this.selectedItemId)) {
            Intent intent = new Intent(this.context, LoginAfterFeedbackActivity.class);
            intent.putExtra("data", this.actionLauncher.getResult().toString());
            AppUtils2.openActivityOrAlert((Activity) this.context, intent);
        }
    }
    
    protected final void showLogoutDialog() {
        DialogInterface.OnClickListener confirmListener = new LogoutConfirmListener(this);
        DialogInterface.OnClickListener cancelListener = new CancelDialogClickListener(this);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        String appName = this.context.getResources().getString(R.string.app_name);
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so it
        // ends only through one of its two buttons.
        builder.setTitle("确定退出").setMessage("确定退出" + appName + "？")
                .setPositiveButton("确定", confirmListener)
                .setNegativeButton("取消", cancelListener).setCancelable(false).show();
    }
}
