/*
 * Fetches the special member list for the next workflow step and the creator of the process, and
 * returns an array string of dm/mc entries. Callers set nextItem and createPSN through the static
 * setters before calling querySpecialMember. In demo mode (logins stu001 or tea001, or
 * NetworkClient.loginState "1") it returns a fixed list. Otherwise it sends both values as a GET
 * query string.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class DbgzZfSpecialMemberService {
    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/getDbgzZfSpecialMember.aspx?");

    private static String nextItem = ""; // 下一步环节的标识
    private static String createPSN = "";// 创建流程人员代码

    public static String querySpecialMember() throws IOException {
        String result = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            // The demo list is fixed and ignores both nextItem and createPSN.
            result = "[{'dm':'0101','mc':'人员26'},{'dm':'0102','mc':'人员27'},{'dm':'0103','mc':'人员28'},{'dm':'0104','mc':'人员29'}]";
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // For example, nextItem "8003" and createPSN "u1" give "nextItem=8003&createPSN=u1",
            // which is appended after the "?" in url.
            String paras = "nextItem=" + nextItem + "&createPSN=" + createPSN;
            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;
                // Replaces the whole query string with its encrypted form before it is appended to
                // url.
                paras = ParamEncoder.encrypt(paras);
            }
            result = NetworkClient.fetchResultSet(url + paras);
        }

        return result;
    }

    /**
        *@param value 下一步环节的标识
        */
    public static void setNextItem(String value) {
        nextItem = value;
    }

    /**
        *@param value 创建流程人员代码
        */
    public static void setCreatePSN(String value) {
        createPSN = value;
    }
}
