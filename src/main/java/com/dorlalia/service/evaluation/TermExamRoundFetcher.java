/*
 * Fetches the list of terms with their exam rounds, or returns a fixed literal with one term and
 * two rounds when the session user or login state selects it. Only the user id and password are
 * sent. Both are held in shared static fields, so their setters must run before fetch.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * Fetches the terms and their exam rounds.
 */
public final class TermExamRoundFetcher {

    private static String endpointUrl = NetworkClient.eduUrl + "/wap/GetXnXqKsLc.aspx";

    private static String userId   = "";
    private static String password = "";

    public static String fetch() throws IOException {
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // returns the literal.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            return "{xnxq:[{dm:'20111',mc:'2011-2012学年第二学期',kslc:[{lcdm:'2011102',lcmc:'2011-2012学年第二学期期末统考'},{lcdm:'2011101',lcmc:'2011-2012学年第二学期开学补考'}]}]}";
        } else {
            // The key here is written "userID" with a capital D, while the other fetchers in this
            // package send "userid".
            final String query = "userID=" + userId + "&passWD=" + password;
            // Only the exact value "java" sends the URL through AppUtils2.toActionUrl.
            final String url = "java".equals(NetworkClient.eduPlatform)
                    ? AppUtils2.toActionUrl(endpointUrl) : endpointUrl;
            return NetworkClient.postText(url, ParamEncoder.encodeQuery(query, NetworkClient.schoolCode));
        }
    }

    public static void setUserId(final String userId) {
        TermExamRoundFetcher.userId = userId;
    }

    public static void setPassword(final String password) {
        TermExamRoundFetcher.password = password;
    }
}
