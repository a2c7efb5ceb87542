/*
 * Fetches the class work diary entries for a year, term and class code, or returns a one-entry
 * literal when the session user or login state selects it. fetch reads its three inputs from
 * static fields, shared by all callers, that only the setters change, so they must be set before
 * the call. The parameters are encrypted with the school code, appended after "?" to either the
 * action or the page URL, and passed to NetworkClient.fetchResultSet.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * Fetches class work diary records.
 */
public final class ClassWorkRecordFetcher {

    /** 服务器请求地址 */
    private static String endpointUrl = NetworkClient.studentUrl
            + "/wap/getBjgzyd.aspx";
    /** 数据表 */
    private static String tableName =  "xs_jcxx_jlxx";

    /** 数据库用户名 */
    private static String dbUser = "webmaster";
    /** 登陆凭据 */
    private static String dbLogin = "sa";
    /** 登陆凭据 */
    private static String loginId = "";
    /** 年 */
    private static String year = "";
    /** 学期 */
    private static String term = "";
    /** 班级代码 */
    private static String classCode = "";

    /** 获取服务器返回的文本 */
    public static String fetch() throws IOException {
        String result;
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // returns the literal.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            result = "[{'content':'全面备战！'}]";
        } else if ("java".equals(NetworkClient.studentPlatform)) {
            // Only year, term and class code are sent. For example, with none set the plain text
            // before encryption is "xn=&xq_m=&bjdm=".
            String paramExt = "xn=" + year + "&xq_m=" + term + "&bjdm=" + classCode;
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            // This is the "java" platform branch. The else branch builds the same encrypted string
            // but keeps the page URL unchanged.
            String url = AppUtils2.toActionUrl(endpointUrl)
                    + "?" + params;
            result = NetworkClient.fetchResultSet(url);
            return result;
        } else {
            String paramExt = "xn=" + year + "&xq_m=" + term + "&bjdm=" + classCode;
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            String url = endpointUrl + "?" + params;
            result = NetworkClient.fetchResultSet(url);
        }
        return result;
    }

    public static void setYear(final String year) {
        ClassWorkRecordFetcher.year = year;
    }

    public static void setTerm(final String term) {
        ClassWorkRecordFetcher.term = term;
    }

    public static void setClassCode(final String classCode) {
        ClassWorkRecordFetcher.classCode = classCode;
    }

}
