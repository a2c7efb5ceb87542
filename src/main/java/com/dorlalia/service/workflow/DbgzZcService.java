/*
 * Posts dm and result to the getDbgzZc service and returns the server's response text. The login
 * id is read from UserSession.current when the call is made, while dm and result must be set
 * through the static setters beforehand. For the demo logins stu001 and tea001, or when
 * NetworkClient.loginState is "1", it returns "1" without a request. The static fields keep their
 * values across calls.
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

public final class DbgzZcService {
    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/getDbgzZc.aspx");

    private static String dm = "";
    /**
     * The value sent to the server under the name "result", not the outcome of queryZc, which is
     * returned separately.
     */
    private static String result = "";// 执行结果

    // --------------------------代办事宜--------------------------

    public static String queryZc() throws IOException {
        String newResult = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            newResult = "1";
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            Map<String, String> paras = new HashMap<String, String>();
            // Unlike the services that take loginId from a setter, this one reads the session at
            // call time.
            paras.put("loginId", UserSession.current.getLoginId());
            paras.put("dm", dm);
            // The result value is encoded with StringUtil.encode, but dm is sent unchanged.
            paras.put("result", StringUtil.encode(result));

            String requestUrl = url + "?dm=" + dm + "&result=" + StringUtil.encode(result);

            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;
                // Replaces the map wholesale, so postResultSet sends only the encrypted
                // parameters.
                paras = ParamEncoder.encryptParams(paras);
            }
            // Parameters go in the POST body through postResultSet and are not appended to the
            // URL.
            newResult = NetworkClient.postResultSet(url, paras);
        }
        return newResult;
    }

    public static void setDm(String value) {
        dm = value;
    }

    public static void setResult(String value) {
        result = value;
    }
}
