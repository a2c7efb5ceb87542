/*
 * Drives the SchoolRegister screen in two ways. As a selection callback it passes the chosen
 * ListItem to parseSchoolInfo. As a click handler with no serviceUrl, it fills in a fixed default
 * address, copies it to the static NetworkClient.mpServerUrl and registers at once with all school
 * fields. With a serviceUrl it copies that address to NetworkClient, sets actionType to
 * "obtainSubInfo" and shows a LoadingDialog.
 */
package com.dorlalia.activity_common;

import android.view.View;

import com.dorlalia.activity_common.bean.ListItem;
import com.dorlalia.activity_common.listener.ItemSelectListener;
import com.dorlalia.util.LoadingDialog;
import com.dorlalia.util.NetworkClient;

/* 功能：注册界面的点击事件监听器，同时接收选中学校的回调 */
public final class SchoolRegisterSubmitListener implements View.OnClickListener, ItemSelectListener {

    final SchoolRegister owner;

    /* 构造方法 */
    public SchoolRegisterSubmitListener(final SchoolRegister owner) {
        this.owner = owner;
    }

    /*
     * 方法名：onSchoolSelected
     * 功能：把选中的学校交给SchoolRegister解析
     * 参数：item
     * 返回值：无返回值
     */
    @Override
    public final void onItemSelected(final ListItem item) {
        owner.parseSchoolInfo(item);
    }

    /*
     * 方法名：onClick
     * 功能：没有服务地址时使用默认地址直接注册，否则先获取子系统信息
     * 参数：v, View对象
     * 返回值：无返回值
     */
    @Override
    public final void onClick(final View v) {

        // null and "" both count as no address; a string of spaces does not, and is used as given.
        if (owner.serviceUrl == null || owner.serviceUrl.equals("")) {

            final String tag = SchoolRegister.TAG;
            // The default is written back to owner.serviceUrl, so a later click takes the other
            // branch.
            owner.serviceUrl = "http://portal-service.example:8099/MP_common/";
            NetworkClient.mpServerUrl = owner.serviceUrl;
            owner.registerSchool(
                            owner.schoolName,
                            owner.schoolCode,
                            owner.loginType,
                            owner.mhUrl,
                            owner.jwUrl,
                            owner.xsUrl,
                            owner.kjUrl,
                            owner.oaUrl,
                            owner.rlUrl,
                            owner.mhType,
                            owner.jwType,
                            owner.xsType,
                            owner.kjType,
                            owner.oaType,
                            owner.rlType,
                            owner.serviceUrl);
        } else {

            final String tag = SchoolRegister.TAG;
            final String message = "serviceurl=serviceurl=" + owner.serviceUrl;
            NetworkClient.mpServerUrl = owner.serviceUrl;
            owner.actionType = "obtainSubInfo";
            owner.dataLoader = new LoadingDialog(owner);
            owner.dataLoader.showLoadingDialog();
        }
    }
}
