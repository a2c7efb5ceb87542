/*
 * Fetches the punishment records of one login, or returns a fixed two-entry literal when the
 * session user or login state selects it. The only parameter is loginId, taken from a static field
 * shared by all callers, so setLoginId must be called before fetch. The "loginId=..." text is
 * encrypted with the school code, appended after "?" to the action or page URL, and fetched
 * through NetworkClient.fetchResultSet.
 */
package com.dorlalia.service.student;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;
import java.io.IOException;

/**
 * Fetches punishment records.
 */
public final class PunishmentRecordFetcher {

    /** 服务器请求地址 */
    private static String endpointUrl = NetworkClient.studentUrl
            + "/wap/MyCfxx.aspx";
    /** 数据表 */
    private static String tableName = "xs_jcxx_cfxx";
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
        // skips the server.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            result = "[{\"xn\":\"2013\",\"xq\":\"1\",\"cflb\":\"处分类别\",\"cfrq\":\"2013-07-20\",\"cfyy\":\"处分原因，打架\",\"cfwh\":\"处分文号。\"},"
                        + "{\"xn\":\"2012\",\"xq\":\"1\",\"cflb\":\"处分类别\",\"cfrq\":\"2012-07-12\","
                        + "\"cfyy\":\"处分原因，违纪\",\"cfwh\":\"处分文号。\"}]";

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
        PunishmentRecordFetcher.loginId = loginId;
    }

}
