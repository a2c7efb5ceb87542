/*
 * Returns the list of duty entries for the user set by setLoginId, as a JSON-like array string.
 * Demo sessions get three sample entries whose dm codes 11, 12 and 14 are the ones
 * DutyDetail.query recognizes, while other sessions send only loginId to the service and return
 * its reply unchanged.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class DutyList {
    private static String baseUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl))
            .append("/")
            .append(AppUtils2.mapServiceUrl("/GetZbap.aspx?")).toString();
    private static String loginId = "";

    public static String query() throws IOException {
        String result;
        // Demo logins get built-in sample data instead of a server call
        if ((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")) || UserSession.getUserId().equals("tea001")) {
            result = "[{'dm':'11','title':'十一假期值班','zbqssj':'2006-10-04 00:00','zbjssj':'2006-10-07 00:00'},{'dm':'12','title':'财务处值夜班','zbqssj':'2006-12-03 18:00','zbjssj':'2006-12-04 08:00'},{'dm':'14','title':'教务处值夜班','zbqssj':'2006-12-12 18:00','zbjssj':'2006-12-13 08:00'}]";
        } else {
            // The rewritten URL is stored back into the static baseUrl, so the stored value is
            // what every later call starts from.
            if ("java".equals(NetworkClient.oaPlatform))
                baseUrl = AppUtils2.toActionUrl(baseUrl);
            // loginId defaults to an empty string until setLoginId is called.
            String paramString = "loginId=" + loginId;
            if (AppUtils2.isAccessAllowed()) {
                paramString = ParamEncoder.encode(paramString);
            }
            result = NetworkClient.fetchResultSet(baseUrl + paramString);
        }
        return result;
    }

    public static void setLoginId(String loginId) {
        DutyList.loginId = loginId;
    }
}
