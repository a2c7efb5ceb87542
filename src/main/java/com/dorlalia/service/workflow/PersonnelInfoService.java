/*
 * Fetches the contact details of one person by dm. Callers set dm through the static setter, then
 * call queryPersonnelInfo, which returns an array string holding one record with name, post,
 * department, sex, phones and mail. In demo mode (logins stu001 or tea001, or
 * NetworkClient.loginState "1") it returns a fixed record. Otherwise dm is sent as a GET query
 * string.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

import org.json.JSONException;

public final class PersonnelInfoService {
    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/getPersonnelInfo.aspx?");

    private static String dm = "";// 人员代码

    public static String queryPersonnelInfo() throws JSONException, IOException {
        String result = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            String requestUrl = url + "dm=" + dm;
            // The fixed demo record ignores dm, and its values keep their leading spaces because
            // the text is returned unchanged.
            result = "[{'dm':' 1981448','mc':' [abcdefg]人员30','gw':' 软件工程师','bm':' 研发中心-平台产品组','xb':' 女','bgdh':' 0000-00000001','yddh':' 10000000001','dzyx':' user@mail.example'}]";
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // For example, dm "0601" gives "dm=0601", which is appended after the "?" already in
            // url.
            String paras = "dm=" + dm;
            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;

                // Encrypted when AppUtils2.isAccessAllowed is true; the encoded text replaces the
                // plain query.
                paras = ParamEncoder.encrypt(paras);
            }
            result = NetworkClient.fetchResultSet(url + paras);
        }

        return result;
    }


    /**
     *@param value 人员代码
     */
    public static void setDm(String value) {
        dm = value;
    }
}
