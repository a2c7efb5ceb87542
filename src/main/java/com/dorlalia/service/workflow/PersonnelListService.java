/*
 * Searches personnel by query type, dm and an optional fuzzy keyword gjc. It returns an array
 * string of records with code, labelled name, sex, post, department, phones and mail. Callers set
 * type, dm and gjc through the static setters before calling queryPersonnelList. In demo mode
 * (logins stu001 or tea001, or NetworkClient.loginState "1") a fixed three-record list is
 * returned. Otherwise the three values are sent as a GET query, encrypted when
 * AppUtils2.isAccessAllowed is true.
 */
package com.dorlalia.service.workflow;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.util.StringUtil;
import com.dorlalia.net.crypto.ParamEncoder;

import java.io.IOException;

public final class PersonnelListService {
    private static String url = NetworkClient.oaUrl + "/"
            + AppUtils2.mapServiceUrl("/getPersonnelList.aspx?");

    private static String type = "";// 查询类型
    private static String dm = "";// 代码
    private static String gjc = "";// 模糊搜索时使用的关键词

    public static String queryPersonnelList() throws IOException {
        String result = "";
        if (UserSession.current.getLoginId().equals("stu001") | NetworkClient.loginState.equals("1")
                || UserSession.current.getLoginId().equals("tea001")) {
            String requestUrl = url + "type=" + type + "&dm=" + dm + "&gjc=" + StringUtil.encode(gjc);
            // The demo list is the same for every type, dm and gjc.
            result = "[{'dm':'0601','mc':'[0601]人员22','xb':'男','gw':'科长','bm':'研发中心-平台产品组','bgdh':'0000-00000002','yddh':'10000000002','dzyx':'xx@163.com'},{'dm':'0602','mc':'[0602]人员23','xb':'男','gw':'科长','bm':'教务处','bgdh':'0000-00000002','yddh':'10000000002','dzyx':'xx@163.com'},{'dm':'0603','mc':'[0603]人员24','xb':'男','gw':'科长','bm':'教务处','bgdh':'0000-00000002','yddh':'10000000002','dzyx':'xx@163.com'}]";
        } else {
            // 如果是class类型的请求，将路径转为action路径
            if ("java".equals(NetworkClient.oaPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // Only gjc passes through StringUtil.encode. For example, type "1" and dm "06" give
            // "type=1&dm=06&gjc=" followed by the encoded keyword, or nothing after "gjc=" when
            // the keyword is the empty default.
            String paras = "type=" + type + "&dm=" + dm + "&gjc=" + StringUtil.encode(gjc);
            // 如果服务器端要对请求参数加密
            if (AppUtils2.isAccessAllowed()) {
                String digest = NetworkClient.schoolCode;

                // The whole string, with its already encoded gjc, is replaced by its encrypted
                // form.
                paras = ParamEncoder.encrypt(paras);
            }
            // The query string is appended directly after the "?" with which url ends.
            result = NetworkClient.fetchResultSet(url + paras);
        }

        return result;
    }

    /**
        *@param value 查询类型
        */
    public static void setType(String value) {
        type = value;
    }

    /**
        *@param value 代码
        */
    public static void setDm(String value) {
        dm = value;
    }

    /**
        *@param value 模糊搜索时使用的关键词
        */
    public static void setGjc(String value) {
        gjc = value;
    }
}
