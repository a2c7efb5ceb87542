/*
 * Fetches the list of activity arrangements for a user. Callers set loginId through the static
 * setter and then call queryHdap, which returns an array string of entries with dm, title and
 * start/end times. In demo mode (logins stu001 or tea001, or NetworkClient.loginState "1") a fixed
 * three-entry list comes back. Otherwise the loginId is sent as a GET query.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class HdapService {
    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/GetHdap.aspx?");

    private static String loginId = "";

    public static String queryHdap() throws IOException {
        String result = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            // The fixed demo list does not depend on loginId.
            result = "[{'dm':'1','title':'学校运动会','hdqssj':'2015-09-25 17:00','hdjssj':'2015-09-25 17:00'},{'dm':'6','title':'首届科技文化艺术节','hdqssj':'2015-11-11 00:00','hdjssj':'2015-11-11 00:00'},{'dm':'11','title':'首届大学生计算机作品大赛','hdqssj':'2015-12-20 17:30','hdjssj':'2015-12-20 17:30'}]";
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // For example, loginId "u1" gives "loginId=u1", which is appended after the "?" in
            // url.
            String paras = "loginId=" + loginId;
            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;

                // Encryption replaces the single parameter string before it is appended.
                paras = ParamEncoder.encrypt(paras);
            }
            result = NetworkClient.fetchResultSet(url + paras);
        }

        return result;
    }

    public static void setLoginId(String value) {
        loginId = value;
    }
}
