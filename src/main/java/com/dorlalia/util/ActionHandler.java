/*
 * Shows modal alert dialogs that report the outcome of save, delete and send operations, and warns
 * when input exceeds a 255 display-length limit. Each result method builds an AlertDialog with a
 * "确定" button, attaches a listener chosen for that operation, sets the title by comparing the
 * trimmed flag with a success code, shows the dialog and returns whether the flag counted as
 * success. Save treats "0" as success, while delete and both send variants treat "1" as success.
 */
package com.dorlalia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.dorlalia.activity_common.listener.RefreshCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionHandler {
    /**
     * 提示保存成功或失败
     * */
    public static boolean showSaveResult(Activity activity ,String flag){
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        // The button listener is given the activity, unlike the delete and send dialogs, which get
        // the refresh callback instead.
        dialog.setPositiveButton("确定", new FinishClickListener(activity));

        // Only "0" after trimming counts as success, so " 0 " succeeds while "1" or any other text
        // shows the failure title.
        if (flag.toString().trim().equals("0")) {
            dialog.setTitle("保存成功！");
            dialog.show();
            return true;
        }else {
            dialog.setTitle("数据存储失败！");
            dialog.show();
            return false;
        }
    }

    /**
     * 提示删除结果
     * */
    public static boolean showDeleteResult(Activity activity, String flag, RefreshCallback callback){
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setPositiveButton("确定", new DeleteConfirmListener(callback));

        // Success here is "1", the opposite code from showSaveResult.
        if (flag.toString().trim().equals("1")) {
            dialog.setTitle("删除成功！");
            dialog.show();
            return true;
        }else {
            dialog.setTitle("删除失败！");
            dialog.show();
            return false;
        }
    }

    /**
     * 输入长度检查
     * */
    public static boolean checkLengthLimit(Context context, String flag){
        // Stays true unless the display length is above 255, so exactly 255 passes and no dialog
        // is built.
        boolean leng = true;
        AlertDialog.Builder dialog;
        //字符长度限制
        if (AppUtils.getDisplayLength(flag) > 255) {
            dialog = new AlertDialog.Builder(context);

            dialog.setPositiveButton("确定", new DialogCancelClickListener());
            dialog.setTitle("超过255字符限制！");
            dialog.show();
            leng = false;
        }
        return leng;
    }

    /**
     * 提示发送结果
     * */
    public static boolean showSendResult(Activity activity, String flag, RefreshCallback callback){

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setPositiveButton("确定", new SendConfirmListener(callback));

        if (flag.toString().trim().equals("1")) {
            dialog.setTitle("发送成功！");
            dialog.show();
            return true;
        }else {
            dialog.setTitle("发送失败！");
            dialog.show();
            return false;
        }
    }

    /**
     * 提示发送结果
     * */
    public static boolean showSendResultFromJson(Activity activity, String json, RefreshCallback callback){
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // Defaults to "0", so unparsable JSON or a missing "state" key throws JSONException, is
        // printed, and falls through to the failure branch.
        String flag = "0";
        try {
            JSONObject jsonObject = new JSONObject(json);
            flag = jsonObject.getString("state");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.setPositiveButton("确定", new NullSafeClickListener(callback));

        if (flag.toString().trim().equals("1")) {
            dialog.setTitle("发送成功！");
            dialog.show();
            return true;
        }else {
            dialog.setTitle("发送失败！");
            dialog.show();
            return false;
        }
    }
}
