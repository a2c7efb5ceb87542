/*
 * Fetches one student's hardship records for a year and term. When the session user or login state
 * selects the fixed branch, it returns one of two literal records, chosen by studentId. The four
 * setters fill shared static fields that fetch reads. In the network branches, those fields are
 * joined into one string, encrypted with the school code, appended after "?" and fetched through
 * NetworkClient.fetchResultSet.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * Fetches a student's hardship records.
 */
public final class EvaluationRecordFetcher {

    /** 服务器请求地址 */
    private static String endpointUrl = NetworkClient.studentUrl
            + "/wap/getPkda.aspx";
    /** 数据表 */
    private static String tableName = "xs_jcxx_jlxx";
    /** 数据库用户名 */
    private static String dbUser = "webmaster";
    /** 登陆凭据 */
    private static String dbLogin = "sa";
    /** 登陆凭据 */
    private static String loginId = "";
    /** 年 */
    private static String year = "";
    /** 学期代码 */
    private static String term = "";
    /** 学号 */
    private static String studentId = "";

    /** 获取服务器返回的文本 */
    public static String fetch() throws IOException {
        String result;
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // uses the literals below.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            // The exact studentId "11111506" gets the first record. Any other value, including the
            // default empty string, gets the second one, whose yhxh is "11111507".
            if (studentId.equals("11111506")) {
                result = "[{'yhxh':'11111506','xm':'罗一鸣','pkdj':'一等','pkyy':'家境贫寒','sqrq':'2013-12-11'}]";
            } else {
                result = "[{'yhxh':'11111507','xm':'何晨','pkdj':'二等','pkyy':'孤儿','sqrq':'2013-12-11'}]";
            }

        } else if ("java".equals(NetworkClient.studentPlatform)) {
            // The fields are joined unchanged in the order xn, xq_m, loginId, yhxh. With none set,
            // the text is "xn=&xq_m=&loginId=&yhxh=".
            String paramExt = "xn=" + year + "&xq_m=" + term + "&loginId="
                        + loginId + "&yhxh=" + studentId;
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            // This is the "java" platform branch. It differs from the else branch only in passing
            // the endpoint through AppUtils2.toActionUrl.
            String url = AppUtils2.toActionUrl(endpointUrl)
                    + "?" + params;
            result = NetworkClient.fetchResultSet(url);
            return result;
        } else {
            String paramExt = "xn=" + year + "&xq_m=" + term + "&loginId="
                        + loginId + "&yhxh=" + studentId;
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            String url = endpointUrl + "?" + params;
            result = NetworkClient.fetchResultSet(url);
        }
        return result;
    }

    public static void setLoginId(final String loginId) {
        EvaluationRecordFetcher.loginId = loginId;
    }

    public static void setYear(final String year) {
        EvaluationRecordFetcher.year = year;
    }
    public static void setTerm(final String term) {
        EvaluationRecordFetcher.term = term;
    }
    public static void setStudentId(final String studentId) {
        EvaluationRecordFetcher.studentId = studentId;
    }

}
