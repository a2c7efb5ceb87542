/*
 * Requests the student loan page: setLoginId stores an id in a static field shared by all callers,
 * and getLoanInfo encrypts "loginId=<id>" with the school code into the query string.
 */
package com.dorlalia.service.student;

import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.CryptoUtil;

import java.io.IOException;

/**
 * 助学贷款信息
 */
public final class LoanService {
    /**
     * Computed once when the class loads, so NetworkClient.studentUrl must already be set by then.
     */
    private static String endpointUrl = NetworkClient.studentUrl + "/wap/MyZxdk.aspx";
    private static String loginId = "";

    public static String getLoanInfo() throws IOException {
        String url = endpointUrl;
        if ("java".equals(NetworkClient.studentPlatform)) {
            url = AppUtils2.toActionUrl(url);
        }
        return NetworkClient.fetchResultSet(url + "?" + CryptoUtil.encrypt("loginId=" + loginId, NetworkClient.schoolCode));
    }

    public static void setLoginId(final String loginId) {
        LoanService.loginId = loginId;
    }
}
