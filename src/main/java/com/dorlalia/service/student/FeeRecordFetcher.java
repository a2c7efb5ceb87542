/*
 * Fetches one login's fee records for a year, or returns a fixed literal with two fee items and
 * their totals when the session user or login state selects it. fetch reads the year and loginId
 * static fields, so their setters must run first. The parameters are encrypted with the school
 * code and appended after "?". Unlike the other student fetchers, the response comes from
 * NetworkClient.requestContent rather than fetchResultSet.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * Fetches fee records.
 */
public final class FeeRecordFetcher {

    /** 服务器请求地址 */
    private static String endpointUrl = NetworkClient.studentUrl
            + "/wap/MyJfxx.aspx";
    /** 数据表 */
    private static String tableName = "xs_sxzf_jfxx";
    /** 数据库用户名 */
    private static String dbUser = "webmaster";
    /** 登陆凭据 */
    private static String dbLogin = "sa";
    /** 年 */
    private static String year = "";
    /** 登陆凭据 */
    private static String loginId = "";

    /** 获取服务器返回的文本 */
    public static String fetch() throws IOException {
        String result;
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // returns the literal.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
           // The sum block matches the two items: due 1000.00 + 800.00 = 1800.00 in allyjje, paid
           // 1000.00 + 800.00 = 1800.00, and owed 0.00 + 0.00 = 0.00.
           result = "{'resultSet':{'list':[{'yhxh':'用户学号','xm':'姓名','sfxmmc':'学费','yjje':'1000.00','sjje':'1000.00','qjje':'0.00'},"
                         + "{'yhxh':'用户学号','xm':'姓名','sfxmmc':'住宿费','yjje':'800.00','sjje':'800.00','qjje':'0.00'}"
                         + "]},'sum':{'allyjje':'1800.00','allsjje':'1800.00','allqjje':'0.00'}}";

        } else if ("java".equals(NetworkClient.studentPlatform)) {
            // The "java" branch and the else branch encrypt the same "xn=...&loginId=..." text.
            // They differ only in whether the endpoint goes through AppUtils2.toActionUrl.
            String paramExt = "xn=" + year + "&loginId=" + loginId;
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            String url = AppUtils2.toActionUrl(endpointUrl)
                    + "?" + params;
            // requestContent is used here. The literal above has the wrapped resultSet/sum shape,
            // not a bare array like the other fetchers' literals.
            result = NetworkClient.requestContent(url);
            return result;
              } else {
                  String paramExt = "xn=" + year + "&loginId=" + loginId;
                  String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
                  String url = endpointUrl + "?" + params;
                  result = NetworkClient.requestContent(url);
        }
        return result;
    }

    public static void setYear(final String year) {
        FeeRecordFetcher.year = year;
    }

    public static void setLoginId(final String loginId) {
        FeeRecordFetcher.loginId = loginId;
    }

}
