/*
 * Sends the preselection choices. Every course whose select flag is "1" is written as eight
 * "|"-separated fields, and the courses are joined by "*". The string is passed through
 * StringUtil.encode and handed to ElectiveCourseStats with the user id, a fixed "0" and the code
 * picked in levelSelector. The reply string is then given to YuxuanTJJGActivity under the key
 * yxtjjg.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.bean.YuxuanBean;
import com.dorlalia.service.evaluation.ElectiveCourseStats;
import com.dorlalia.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 预选提交监听器
 */
final class YuxuanSubmitListener implements View.OnClickListener {
    final YuxuanActivity activity;

    YuxuanSubmitListener(YuxuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < activity.selectedCourses.size(); ++i) {
            YuxuanBean bean = (YuxuanBean) activity.selectedCourses.get(i);
            // The flag is trimmed first, so a value with surrounding spaces still counts as
            // selected.
            if (bean.getSelectFlag().trim().equals("1")) {
                new HashMap();
                buf.append(bean.getCourseId()).append("|");
                buf.append(bean.getCourseCode()).append("|");
                buf.append(bean.getCredit()).append("|");
                buf.append(bean.getCategory1()).append("|");
                buf.append(bean.getTeacherCode()).append("|");
                buf.append(bean.getTime()).append("|");
                buf.append(bean.getPlace()).append("|");
                // Record layout: id|code|credit|category|teacher|time|place|name, then "*". The
                // name closes each record.
                buf.append(bean.getCourseName()).append("*");
            }
        }

        if (buf.length() > 0) {
            // Removes the final "*", so two selected courses yield "rec1*rec2". With none
            // selected, nothing is sent and no screen opens.
            buf.setLength(buf.toString().length() - 1);
            String cipher = StringUtil.encode(buf.toString());
            ElectiveCourseStats.setUserId(UserSession.current.getUserId());
            ElectiveCourseStats.setSellx("0");
            // levelSelector's value must be a CodeItem, or the cast fails before anything is sent.
            ElectiveCourseStats.setNjzy(((CodeItem) activity.levelSelector.getValue()).getCode());
            ElectiveCourseStats.setXh(cipher);

            try {
                String output = ElectiveCourseStats.loadCourses();
                Intent intent = new Intent();
                intent.setClass(activity, YuxuanTJJGActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("yxtjjg", output);
                intent.putExtras(bundle);
                // openSubmitPage runs on the activity before the result screen is started, and
                // only after loadCourses has returned.
                activity.openSubmitPage();
                activity.startActivity(intent);
            } catch (IOException netErr) {
                netErr.printStackTrace();
            }
        }
    }
}
