/*
 * Returns the members of a selected group as an array string of dm/mc entries. Callers set type
 * and dm, then call queryZfGroupMember. In demo mode (logins stu001 or tea001, or
 * NetworkClient.loginState "1") it picks a canned list keyed by the type and dm pair. Otherwise it
 * builds a type/dm query string, optionally encrypts it, appends it to a url ending in "?", and
 * fetches the result with a GET request. The fields are static, so the last values set stay in
 * place for later calls.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class DbgzZfGroupMemberService {

    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/getDbgzZfGroupMember.aspx?");

    private static String type = ""; // 成员类型
    private static String dm = ""; // 上一步的代码

    // --------------------------代办事宜--------------------------

    public static String queryZfGroupMember() throws IOException {
        String result = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            // Canned lists exist only for type "0" with dm "01" or "02", type "1" with "03" or
            // "04", and type "2" with "05" or "06". For example, type "1" with dm "04" returns the
            // 04xx entries.
            if(("0").equals(type)){
                if("01".equals(dm)){
                    return "[{'dm':'0101','mc':'人员01'},{'dm':'0102','mc':'人员02'},{'dm':'0103','mc':'人员03'},{'dm':'0104','mc':'人员04'}]";
                }else if("02".equals(dm)){
                    return "[{'dm':'0201','mc':'人员05'},{'dm':'0202','mc':'人员06'},{'dm':'0203','mc':'人员07'},{'dm':'0204','mc':'人员08'},{'dm':'0204','mc':'人员09'}]";
                }
            }else if(("1").equals(type)){
                if("03".equals(dm)){
                    return "[{'dm':'0301','mc':'人员10'},{'dm':'0302','mc':'人员11'},{'dm':'0303','mc':'人员12'},{'dm':'0304','mc':'人员13'}]";
                }else if("04".equals(dm)){
                    return "[{'dm':'0401','mc':'人员14'},{'dm':'0402','mc':'人员15'},{'dm':'0403','mc':'人员16'},{'dm':'0402','mc':'人员17'}]";
                }
            }else if(("2").equals(type)){
                if("05".equals(dm)){
                    return "[{'dm':'0501','mc':'人员18'},{'dm':'0502','mc':'人员19'},{'dm':'0503','mc':'人员20'},{'dm':'0504','mc':'人员21'}]";
                }else if("06".equals(dm)){
                    return "[{'dm':'0601','mc':'人员22'},{'dm':'0602','mc':'人员23'},{'dm':'0603','mc':'人员24'},{'dm':'0604','mc':'人员25'}]";
                }
            }
            // Reached for any unmatched type/dm pair, including the empty defaults, which gives an
            // empty array and not an empty string.
            result =  "[]";
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // For example, type "0" and dm "01" give "type=0&dm=01", which becomes the query
            // string after the "?" already in url.
            String paras = "type=" + type + "&dm=" + dm;
            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;

                // The encrypted string replaces the whole query string, so it is appended directly
                // after the "?".
                paras = ParamEncoder.encrypt(paras);
            }
            // A GET request, so the parameters travel in the URL itself and not in a body.
            result = NetworkClient.fetchResultSet(url + paras);
        }

        return result;
    }

    /**
        *@param value 成员类型
        */
    public static void setType(String value) {
        type = value;
    }


    /**
        *@param value 上一步的代码
        */
    public static void setDm(String value) {
        dm = value;
    }
}
