/*
 * Fetches the aid records of one login for a year, or returns a one-entry literal when the session
 * user or login state selects it. fetch reads the year and loginId static fields, so their setters
 * must run first. It encrypts the parameters with the school code, appends the result to the URL
 * after "?", and returns what NetworkClient.fetchResultSet yields.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * Fetches aid records.
 */
public final class AidRecordFetcher {

    /** 服务器请求地址 */
    private static String endpointUrl = NetworkClient.studentUrl
            + "/wap/MyPkzz.aspx";
    /** 数据表 */
    private static String tableName = "xs_zxgl_pkzz";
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
        // skips the server.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            result = "[{\"zzlbmc\":\"资助类别\",\"zznr\":\"资助内容\"}]";

        } else if ("java".equals(NetworkClient.studentPlatform)) {
            // The "java" branch and the branch below build the same encrypted string. They differ
            // only in whether the endpoint first passes through AppUtils2.toActionUrl.
            String paramExt = "xn=" + year + "&loginId=" + loginId;
            // The whole "xn=...&loginId=..." string is encrypted, so the encrypted text is the
            // entire query string of the URL.
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            String url = AppUtils2.toActionUrl(endpointUrl)
                    + "?" + params;
            result = NetworkClient.fetchResultSet(url);
            return result;
        } else {
            // Any studentPlatform other than exactly "java", including null, uses the page URL
            // unchanged.
            String paramExt = "xn=" + year + "&loginId=" + loginId;
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            String url = endpointUrl + "?" + params;
            result = NetworkClient.fetchResultSet(url);
        }
        return result;
    }

    public static void setYear(final String year) {
        AidRecordFetcher.year = year;
    }

    public static void setLoginId(final String loginId) {
        AidRecordFetcher.loginId = loginId;
    }

}
