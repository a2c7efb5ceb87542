/*
 * Sends the loginId and dm set through the static setters to the service and returns its reply as
 * a string. Demo sessions get the fixed reply "1" without any request. The values persist in
 * static fields, so they must be set before submit and remain for later calls.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class WorkItemSubmit {
    private static String baseUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl))
            .append("/")
            .append(AppUtils2.mapServiceUrl("/doGzCh.aspx?")).toString();
    private static String loginId = "";
    private static String dm = "";
    private static String page = "";

    public static String submit() throws IOException {
        String result;
        // Demo logins get a fixed success result instead of a server call
        if ((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")) || UserSession.getUserId().equals("tea001")) {
            // Demo sessions always get "1", whatever loginId and dm hold.
            result = "1";
        } else {
            if ("java".equals(NetworkClient.oaPlatform))
                baseUrl = AppUtils2.toActionUrl(baseUrl);
            // Only loginId and dm go into the request; the page field is not included.
            String paramString = "loginId=" + loginId + "&dm=" + dm;
            if (AppUtils2.isAccessAllowed()) {
                paramString = ParamEncoder.encode(paramString);
            }
            result = NetworkClient.fetchResultSet(baseUrl + paramString);
        }
        return result;
    }

    public static void setLoginId(String loginId) {
        WorkItemSubmit.loginId = loginId;
    }

    public static void setDm(String dm) {
        WorkItemSubmit.dm = dm;
    }
}
