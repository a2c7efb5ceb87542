/*
 * Marks one notice as read in two steps. setReadCode stores the code in a static field, then
 * markNoticeRead sends that code to the server, so the setter must run first.
 */
package com.dorlalia.service.campus;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.NetworkClient;

import java.io.IOException;

/**
 * 通知公告接口
 *
 */
public final class NoticeReadMark {
    private static String readCode = "";

    private static String moduleName = "ggfw";
    private static String baseUrl = NetworkClient.mpServerUrl + "/wap/wapController.jsp?";

    /**
     * 设置要标记已读的通知公告代码
     *
     * @param readNoticeCode
     */
    public static void setReadCode(String readNoticeCode) {
        readCode = readNoticeCode;
    }

    /**
     * 将通知公告标记为已读，演示账号直接返回空串
     */
    public static String markNoticeRead() throws IOException {
        // `|` binds tighter than `||`, so the request is skipped when the user id is "stu001" or
        // "tea001", or when loginState is "1".
        if (UserSession.current.getUserId().equals("stu001") | NetworkClient.loginState.equals("1") || UserSession.current.getUserId().equals("tea001") == true){
            return "";
        }else {

            // The stored code is appended without encoding. If no code was set, dm is left empty.
            String URL = baseUrl + "action=" + moduleName + "_xxtz_setRead&dm=" + readCode;
            return NetworkClient.requestContent(URL);
        }
    }
}
