/*
 * Queries the dispatch steps available from a given process step. Callers set lcdm and hjdm, then
 * call queryZfhj, which returns the service's dm/mc array text. In demo mode (logins stu001 or
 * tea001, or NetworkClient.loginState "1") a fixed three-entry list is returned. Otherwise the two
 * codes go out as a GET query string, encrypted when AppUtils2.isAccessAllowed is true.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

/**
 *@Description:获取所有主发环节
 **/
public final class DbgzZfhjService {
    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/GetDbgzZfhj.aspx?");

    private static String lcdm = ""; // 流程代码
    private static String hjdm = ""; // 环节代码

    public static String queryZfhj() throws IOException {
        String result = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            // The dm values here are returned as opaque strings; this method does not split or
            // check them.
            result = "[{'dm':'441|2|8003;|8003;$$$|||0','mc':'2.选环节后直接提交'},{'dm':'442|1||$$$|||0','mc':'3.先选转交环节，再到通用选人界面'},{'dm':'443|1|8005;8003;8001;|8005;8003;8001;$$$|||0','mc':'4.先选转交环节，再到特殊选人'}]";
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // For example, lcdm "44" and hjdm "1" give "lcdm=44&hjdm=1", which is appended after
            // the "?" ending url.
            String paras = "lcdm=" + lcdm + "&hjdm=" + hjdm;
            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;

                // After encryption only the encoded string is appended, so the server gets no
                // plain lcdm or hjdm.
                paras = ParamEncoder.encrypt(paras);
            }
            result = NetworkClient.fetchResultSet(url + paras);
        }

        return result;
    }

    /**
        *@param value 流程代码
        */
    public static void setLcdm(String value) {
        lcdm = value;
    }

    /**
        *@param value 环节代码
        */
    public static void setHjdm(String value) {
        hjdm = value;
    }
}
