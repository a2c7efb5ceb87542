/*
 * Handles a tap on a schedule row's button, using the row at position in the "data" array of the
 * owner's schedule JSON. If the row's "spbz" is "0", it copies the row into the static AdjustInfo
 * fields, opens TiaoKeInfoActivity and finishes the current TiaoKeActivity. Otherwise it shows a
 * LoadingDialog with this object as its TaskCallback. getResult posts a cancel request, and
 * onComplete shows a dialog chosen by the reply code.
 */
package com.dorlalia.activity_common.new_view;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorlalia.data.AdjustInfo;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.new_wdjx.new_tiaoke.TiaoKeActivity;
import com.dorlalia.activity_common.new_wdjx.new_tiaoke.TiaoKeInfoActivity;
import com.dorlalia.util.HttpClient3;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.TaskCallback;
import com.dorlalia.net.crypto.ParamEncoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CancelAdjustClickHandler implements View.OnClickListener, TaskCallback {
    /**
     * Index into the "data" array; also used to match the clicked view's tag.
     */
    private int            position;
    final ScheduleTableBuilder owner;
    JSONArray dataArray;
    /**
     * Read only for the "spbz" check; every other field comes from owner.scheduleData.
     */
    JSONObject jsonData;
    /**
     * Null until onClick takes the non-"0" branch; onComplete dereferences it.
     */
    private LoadingDialog  task;

    public CancelAdjustClickHandler(ScheduleTableBuilder owner, int p, JSONObject json) {
        this.owner = owner;
        this.dataArray = null;
        this.jsonData = null;
        this.position = p;
        this.jsonData = json;
    }

    /**
     * Any exception, including a missing JSON key, is printed and yields "", which onComplete
     * treats as failure.
     */
    private String requestCancel() {
        String result = "";

        try {
            this.dataArray = owner.scheduleData.getJson().getJSONArray("data");
            Map params = new HashMap();
            params.put("type", "cancel");
            // Term key is "xn" followed directly by "xq", with no separator: "A" and "1" give
            // "A1".
            params.put("xnxq", "" + owner.scheduleData.getJson().getString("xn") + owner.scheduleData.getJson().getString("xq"));
            params.put("skbj", dataArray.getJSONObject(this.position).getString("skbj"));
            params.put("y_zc", dataArray.getJSONObject(this.position).getString("zc"));
            params.put("y_jc", dataArray.getJSONObject(this.position).getString("jc"));
            params.put("y_jcz", dataArray.getJSONObject(this.position).getString("jcz"));
            params.put("userid", UserSession.current.getUserId());
            params.put("passWD", UserSession.current.getPassword());
            // Encoding runs before the branch below, so it also happens when no request is sent.
            params = ParamEncoder.encode(params, NetworkClient.schoolCode);
            String response;
            // these accounts, or loginState "1", skip the request and report success
            if(UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001")) {
                response = "1";
            } else if("java".equals(NetworkClient.eduPlatform)) {
                response = HttpClient3.post(NetworkClient.eduUrl + "/wap/AdjustSchedulePost.action", params);
            } else {
                response = HttpClient3.post(NetworkClient.eduUrl + "/wap/AdjustSchedulePost.aspx", params);
            }

            result = response;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final void onComplete() {
        String res = this.task.getResult().toString();
        // "1" means success and "-1" means the adjustment is already approved. "0" and every other
        // reply, including "" from a failed request, show the failure dialog.
        if("1".equals(res)) {
            (new android.app.AlertDialog.Builder(owner.context)).setTitle("服务器信息").setMessage("服务器已成功收到你的取消调课信息！").setCancelable(false).setPositiveButton("确定", new CancelSuccessListener(this)).show();
        } else if("0".equals(res)) {
            (new android.app.AlertDialog.Builder(owner.context)).setTitle("服务器信息").setMessage("取消调课信息失败！").setCancelable(false).setPositiveButton("确定", new CancelFailListener(this)).show();
        } else if("-1".equals(res)) {
            (new android.app.AlertDialog.Builder(owner.context)).setTitle("服务器信息").setMessage("你的调课信息已审批不能取消！").setCancelable(false).setPositiveButton("确定", new CancelRejectedListener(this)).show();
        } else {
            (new android.app.AlertDialog.Builder(owner.context)).setTitle("服务器信息").setMessage("取消调课信息失败！").setCancelable(false).setPositiveButton("确定", new CancelFailListener(this)).show();
        }

    }

    @Override
    public final Object getResult() {
        return this.requestCancel();
    }

    @Override
    public final void onClick(View button) {
        // Acts only when the tag matches this row, e.g. position 3 needs tag "button3".
        if(button.getTag().equals("button" + this.position)) {
            try {
                // The approval flag is trimmed before comparing, so " 0" also opens the info
                // screen.
                if(this.jsonData.getJSONArray("data").getJSONObject(this.position).getString("spbz").trim().equals("0")) {
                    try {
                        this.dataArray = owner.scheduleData.getJson().getJSONArray("data");
                        // AdjustInfo holds static fields, so these values stay there for the
                        // activity opened below.
                        AdjustInfo.termCode = "" + owner.scheduleData.getJson().getString("xn") + owner.scheduleData.getJson().getString("xq");
                        AdjustInfo.classCode = dataArray.getJSONObject(this.position).getString("skbj");
                        AdjustInfo.courseName = dataArray.getJSONObject(this.position).getString("kcmc");
                        AdjustInfo.classroom = dataArray.getJSONObject(this.position).getString("skdd");
                        AdjustInfo.weeks = dataArray.getJSONObject(this.position).getString("zc");
                        AdjustInfo.teacherName = dataArray.getJSONObject(this.position).getString("jsxm");
                        AdjustInfo.teacherCode = dataArray.getJSONObject(this.position).getString("jsdm");
                        AdjustInfo.sections = dataArray.getJSONObject(this.position).getString("jc");
                        AdjustInfo.sectionInfo = dataArray.getJSONObject(this.position).getString("jcxx");
                        AdjustInfo.classroomCode = dataArray.getJSONObject(this.position).getString("skdddm");
                        AdjustInfo.sectionGroup = dataArray.getJSONObject(this.position).getString("jcz");
                        // The target classroom code starts out equal to the current classroom
                        // code.
                        AdjustInfo.targetClassroomCode = dataArray.getJSONObject(this.position).getString("skdddm");
                        Intent showOriIntent = new Intent(owner.context, TiaoKeInfoActivity.class);
                        owner.context.startActivity(showOriIntent);
                        ((TiaoKeActivity)owner.context).finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The dialog gets this object as its callback, which is how getResult and
                    // onComplete are reached.
                    this.task = new LoadingDialog(owner.context, this);
                    this.task.showLoadingDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
