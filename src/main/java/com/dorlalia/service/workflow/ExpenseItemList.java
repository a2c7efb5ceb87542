/*
 * Returns a list of items for the user set by setLoginId, as a JSON-like array string, taken from
 * two fixed samples for demo sessions or fetched from the service for others. The loginId is kept
 * in a static field, so it must be set before query and stays in place for later calls.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

import org.json.JSONException;

public final class ExpenseItemList {
    /**
     * Computed once at class initialization from NetworkClient.oaUrl and the mapped service path.
     */
    private static String baseUrl = new StringBuilder(String.valueOf(NetworkClient.oaUrl))
            .append("/")
            .append(AppUtils2.mapServiceUrl("/getYzfgz.aspx?")).toString();
    private static String loginId = "";

    public static String query() throws JSONException, IOException {
        String result;
        // Demo logins get built-in sample data instead of a server call
        if ((UserSession.getUserId().equals("stu001") | NetworkClient.loginState.equals("1")) || UserSession.getUserId().equals("tea001")) {
            result = "[{'dm':'01','title':'请假条','gzlc':'报销流程','schj':'财务审批','zfsj':'2013-8-7 12:12','blr':'[1000001]孙刚'},{'dm':'02','title':'报销单' ,'gzlc':'报销流程','schj':'财务审批','zfsj':'2013-8-8 12:12','blr':'[1000001]孙刚'}]";
        } else {
            if ("java".equals(NetworkClient.oaPlatform))
                baseUrl = AppUtils2.toActionUrl(baseUrl);
            String paramString = "loginId=" + loginId;
            // The whole joined string is passed to ParamEncoder.encode, not each value on its own,
            // and the result is appended directly to baseUrl.
            if (AppUtils2.isAccessAllowed()) {
                paramString = ParamEncoder.encode(paramString);
            }
            // The reply is returned as received; an IOException from the fetch passes straight to
            // the caller.
            result = NetworkClient.fetchResultSet(baseUrl + paramString);
        }
        return result;
    }

    public static void setLoginId(String loginId) {
        ExpenseItemList.loginId = loginId;
    }
}
