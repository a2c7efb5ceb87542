/*
 * Fetches the reward records of one login, or returns a fixed two-entry literal when the session
 * user or login state selects it. fetch sends only loginId, which setLoginId stores in a static
 * field shared by every caller and which keeps its last value. The plain "loginId=..." text is
 * encrypted with the school code, placed after "?" on the action or page URL, and the reply from
 * NetworkClient.fetchResultSet is returned.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * Fetches reward records.
 */
public final class RewardRecordFetcher {

    /** 服务器请求地址 */
    private static String endpointUrl = NetworkClient.studentUrl
            + "/wap/MyJlxx.aspx";
    /** 数据表 */
    private static String tableName = "xs_jcxx_jlxx";
    /** 数据库用户名 */
    private static String dbUser = "webmaster";
    /** 登陆凭据 */
    private static String dbLogin = "sa";
    /** 登陆凭据 */
    private static String loginId = "";

    /** 获取服务器返回的文本 */
    public static String fetch() throws IOException {
        String result;
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // returns the literal.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            result = "[{'xn':'2013-2014','xq':'秋季学期','jllb':'国家奖学金','jlmc':'奖励名称','jldj':'一等奖','jlrq':'2013-07-01','jlbm':'教务处'},"
                        + "{'xn':'2012-2013','xq':'秋季学期','jllb':'助学金','jlmc':'奖励名称','jldj':'二等奖','jlrq':'2012-07-01','jlbm':'学生处'}]";

        } else if ("java".equals(NetworkClient.studentPlatform)) {
            // With loginId unset, the text encrypted is just "loginId=".
            String paramExt = "loginId=" + loginId;
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            // Only the exact studentPlatform "java" routes through AppUtils2.toActionUrl. The else
            // branch sends the same encrypted text to the page URL.
            String url = AppUtils2.toActionUrl(endpointUrl)
                    + "?" + params;
            result = NetworkClient.fetchResultSet(url);
            return result;
        } else {
            String paramExt = "loginId=" + loginId;
            String params = CryptoUtil.encrypt(paramExt, NetworkClient.schoolCode);
            String url = endpointUrl + "?" + params;
            result = NetworkClient.fetchResultSet(url);
        }
        return result;
    }

    public static void setLoginId(final String loginId) {
        RewardRecordFetcher.loginId = loginId;
    }

}
