/*
 * Posts a return opinion for a pending workflow item to the getDbgzTh service and returns the
 * server's response text. Callers first set loginId, dm and yj through the static setters and then
 * call queryTh. For the demo logins stu001 and tea001, or when NetworkClient.loginState is "1", it
 * sends no request and returns "1". All state sits in static fields, so values persist between
 * calls and every caller shares them.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 *@Description: 获取代办流程的退回意见
 **/
public final class DbgzThService {

    /**
     * Resolved once at class load from NetworkClient.oaUrl and the mapped service path.
     */
    private static String url = NetworkClient.oaUrl + "/" +
            AppUtils2.mapServiceUrl("/getDbgzTh.aspx");

    private static String loginId = "";//当前登录用户
    private static String dm = "";
    private static String yj = "";//退回意见

    // --------------------------代办事宜--------------------------

    public static String queryTh() throws IOException {
        String result = "";
        // The demo check comes before any network work, so in that mode the setter values are
        // never read.
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            result = "1";
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                // Writes the converted path back into the shared url field, so the conversion also
                // carries into every later call.
                url = AppUtils2.toActionUrl(url);
            }
            Map<String, String> paras = new HashMap<String, String>();
            paras.put("loginId", loginId);
            paras.put("dm", dm);
            // Only yj passes through StringUtil.encode; loginId and dm are sent exactly as set.
            paras.put("yj", StringUtil.encode(yj));

            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;
                // Replaces the whole map, so postResultSet receives ParamEncoder's output instead
                // of the plain values.
                paras = ParamEncoder.encryptParams(paras);
            }
            result = NetworkClient.postResultSet(url, paras);
        }
        return result;
    }

    public static void setLoginId(String value) {
        loginId = value;
    }

    public static void setDm(String value) {
        dm = value;
    }

    public static void setYj(String value) {
        yj = value;
    }


}
