/*
 * Handles a tap on one exam-enrollment row: it reads that row's JSON item and two checkboxes, and
 * turns them into a query string. The query holds the user's credentials, year, month, lb, dj, the
 * action cz and, when enrolling, llbm and czbm. The string is encoded with ParamEncoder and sent
 * to the DjKsBm endpoint through HttpClient3. The outcome appears in a dialog whose button is
 * handled by ReloadDialogListener, while an empty enrollment gets a prompt with NoOpDialogListener
 * instead.
 */
package com.dorlalia.activity_common.new_wdjx.new_score;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.dorlalia.activity_common.R;
import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.HttpClient3;
import com.dorlalia.net.crypto.ParamEncoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is bound to one row; parentAdapter.owner supplies the context for both dialogs.
 */
public final class EnrollClickListener implements View.OnClickListener {
    private JSONObject item;
    private int position;
    final ExamEnrollAdapter parentAdapter;
    private View itemView;

    EnrollClickListener(ExamEnrollAdapter adapter, View v, JSONObject item,
                        int position) {
        parentAdapter = adapter;
        this.item = item;
        this.position = position;
        this.itemView = v;
    }

    @Override
    public final void onClick(View v) {
        // Only the view tagged with this row's position reacts, e.g. position 3 needs tag
        // "djksJiSuanJiButton3"; any other tag returns at once.
        if (!v.getTag().equals("djksJiSuanJiButton" + position)) {
            return;
        }
        try {
            String caozuo = item.getString("cz");

            String checkLlbm = "0";
            String checkCzbm = "0";

            // Each checked box turns its flag from "0" to "1".
            if (((CheckBox) itemView.findViewById(R.id.ksbm_jisuanji_check)).isChecked()) {
                checkLlbm = "1";
            }

            if (((CheckBox) itemView.findViewById(R.id.ksbm_jisuanji_check_cz)).isChecked()) {
                checkCzbm = "1";
            }

            // Maps the displayed action label to the request value add or del; any other label is
            // sent unchanged.
            if (caozuo.equals("报名")) {
                caozuo = "add";
            } else if (caozuo.equals("取消")) {
                caozuo = "del";
            }
            // Enrolling with both flags "0" only shows a prompt and sends nothing; cancelling
            // needs no boxes.
            if (caozuo.equals("add") && checkLlbm.equals("0") && checkCzbm.equals("0")) {
                AlertDialog.Builder dialog2 = new AlertDialog.Builder(parentAdapter.owner);
                dialog2.setPositiveButton("确定", new NoOpDialogListener(this));
                dialog2.setTitle("请选择报名构成");
                dialog2.show();
                return;
            }
            StringBuffer paramsStr = new StringBuffer();
            HashMap params = new HashMap();
            params.put("year", item.getString("year"));
            params.put("month", item.getString("month"));
            params.put("lb", item.getString("lb"));
            params.put("dj", item.getString("dj"));

            if(caozuo.equals("add"))
            {
                params.put("llbm", checkLlbm);
                params.put("czbm", checkCzbm);
            }

            params.put("cz", caozuo);

            // Entries are joined as key=value with "&" between them, in HashMap iteration order
            // rather than insertion order.
            Iterator ittt = params.entrySet().iterator();
            int index = 0;
            while (ittt.hasNext()) {
                Map.Entry elementt = (Map.Entry) ittt.next();
                if (index == 0) {
                    paramsStr.append(((String) elementt.getKey()) + "="
                            + (String) elementt.getValue());
                } else {
                    paramsStr.append("&" + ((String) elementt.getKey())
                            + "=" + (String) elementt.getValue());
                }
                index++;
            }

            // Credentials come first, and the whole string is then encoded with the school code.
            String param = "userid=" + UserSession.getUserId()
                    + "&passWD=" + UserSession.getPassword() + "&"
                    + paramsStr;
            param = ParamEncoder.encode(param, NetworkClient.schoolCode);
            String servceType = NetworkClient.eduPlatform;
            String urlPath = "";
            String refreshState = "0";
            // The "java" platform uses the .action path; every other value uses .aspx.
            if ("java".equals(servceType)) {
                urlPath = NetworkClient.eduUrl
                        + "/wap/DjKsBm.action?" + param;

            } else {
                urlPath = NetworkClient.eduUrl
                        + "/wap/DjKsBm.aspx?" + param;

            }

            // With loginState "1" no request is made and success is reported; otherwise only a
            // response of exactly "1" counts as success, and a RuntimeException leaves "0".
            if (NetworkClient.loginState.equals("1")) {
                refreshState = "1";
            } else {
                try {
                    refreshState = HttpClient3.request(urlPath,
                            null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(parentAdapter.owner);
            dialog.setPositiveButton(("确定"),
                    new ReloadDialogListener(this));
            dialog.setTitle("1".equals(refreshState) ? "成功！" : "失败！");
            dialog.show();

            return;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
