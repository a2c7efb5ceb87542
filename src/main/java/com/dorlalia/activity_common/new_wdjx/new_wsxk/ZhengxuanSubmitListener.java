/*
 * Submits the selected Zhengxuan courses. Each course in displayedCourses with select flag "1"
 * becomes eleven "|"-separated fields, and the records are joined by "*". The text is run through
 * StringUtil.encode and passed to ElectiveCourses with the user id and the codes picked in
 * scope_spv and year_spv. Once the reply arrives, initPicker is called and ZhengxuanTJJGActivity
 * is opened with the reply under zxtjjg.
 */
package com.dorlalia.activity_common.new_wdjx.new_wsxk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorlalia.model.CodeItem;
import com.dorlalia.model.UserSession;
import com.dorlalia.activity_common.bean.ZhengxuanBean;
import com.dorlalia.service.evaluation.ElectiveCourses;
import com.dorlalia.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;

final class ZhengxuanSubmitListener implements View.OnClickListener {
    final ZhengxuanActivity activity;

    ZhengxuanSubmitListener(ZhengxuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < this.activity.displayedCourses.size(); ++i) {
            ZhengxuanBean bean = (ZhengxuanBean) this.activity.displayedCourses.get(i);
            // The flag is trimmed first, so surrounding spaces still count as selected.
            if (bean.getSelectFlag().trim().equals("1")) {
                new HashMap();
                buf.append(bean.getKcid()).append("|");
                buf.append(bean.getClassCode()).append("|");
                buf.append(bean.getCourseCode()).append("|");
                buf.append(bean.getXf()).append("|");
                buf.append(bean.getKclb1()).append("|");
                buf.append(bean.getTeacherCode()).append("|");
                buf.append(bean.getTime()).append("|");
                buf.append(bean.getPlace()).append("|");
                buf.append(bean.getCampus()).append("|");
                buf.append(bean.getRemark()).append("|");
                // Fields per record, in order: kcid, class code, course code, xf, kclb1, teacher
                // code, time, place, campus, remark and name, then "*".
                buf.append(bean.getCourseName()).append("*");
            }
        }

        if (buf.length() > 0) {
            // Drops the last "*", so two selected courses give "rec1*rec2". With none selected,
            // nothing is sent.
            buf.setLength(buf.toString().length() - 1);
            String cipher = StringUtil.encode(buf.toString());
            ElectiveCourses.setUserId(UserSession.current.getUserId());
            // Both pickers must hold CodeItem values. Their codes are passed as the sell type and
            // the major.
            ElectiveCourses.setSellType(((CodeItem) this.activity.scope_spv.getValue()).getCode());
            ElectiveCourses.setMajor(((CodeItem) this.activity.year_spv.getValue()).getCode());
            ElectiveCourses.setStudentNo(cipher);

            try {
                String s1 = ElectiveCourses.getElectiveCourses();
                // Runs only after getElectiveCourses returns, and before the result screen starts.
                this.activity.initPicker();
                String logTag = ZhengxuanActivity.logTag;
                String logMessage = "tijiao" + s1;
                Intent intent = new Intent();
                intent.setClass(this.activity, ZhengxuanTJJGActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("zxtjjg", s1);
                intent.putExtras(bundle);
                this.activity.startActivity(intent);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
