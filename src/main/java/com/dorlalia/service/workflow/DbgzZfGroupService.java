/*
 * Fetches department or user-group entries for the chosen type and returns them as an array string
 * of dm/mc pairs. Callers set loginId and type, then call queryZfGroup. In demo mode (logins
 * stu001 or tea001, or NetworkClient.loginState "1") a canned list is chosen by type alone.
 * Otherwise the loginId/type query is appended to url and fetched with a GET request.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

import org.json.JSONException;

/**
 *@Description:获取主发群组、部门信息
 **/
public final class DbgzZfGroupService {
    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/getDbgzZfGroup.aspx?");

    private static String loginId = "";
    private static String type = ""; // 0=查询部门，1=查询用户组。

    // 当type=0时查询部门信息，当type=1时查询用户组信息

    public static String queryZfGroup() throws JSONException, IOException {
        String result = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            // The demo branch also accepts type "2". Any other type, including the empty default,
            // yields "" and not "[]".
            if(("0").equals(type)){
                result = "[{'dm':'01','mc':'教务处'},{'dm':'02','mc':'学生处'}]";
            }else if(("1").equals(type)){
                result = "[{'dm':'02','mc':'教学工作督查组'},{'dm':'03','mc':'教学工作督查组'}]";
            }else if(("2").equals(type)){
                result = "[{'dm':'04','mc':'教辅人员'},{'dm':'05','mc':'纪检小组'}]";
            }else{
                result = "";
            }
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // For example, loginId "u1" and type "1" give "loginId=u1&type=1", which is appended
            // after the trailing "?" of url. Neither value is encoded.
            String paras = "loginId=" + loginId + "&type=" + type;
            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;

                // The encrypted text stands in for the whole query string appended to url.
                paras = ParamEncoder.encrypt(paras);
            }
            result = NetworkClient.fetchResultSet(url + paras);
        }

        return result;
    }

    public static void setLoginId(String value) {
        loginId = value;
    }

    public static void setType(String value) {
        type = value;
    }
}
