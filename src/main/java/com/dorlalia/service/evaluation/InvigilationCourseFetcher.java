/*
 * Fetches the invigilation courses of one user for a term and exam round, or returns a fixed
 * two-entry literal when the session user or login state selects it. The term, round, user id and
 * password setters fill static fields, shared by all callers, that fetch reads when building its
 * query. fetch then encodes the query with the school code and posts it to the page or its action
 * URL.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * Fetches the invigilation courses of a term and exam round.
 */
public final class InvigilationCourseFetcher {

    private static String endpointUrl = NetworkClient.eduUrl + "/wap/MyJkKc.aspx";

    private static String termId     = "";
    private static String roundId    = "";
    private static String userId     = "";
    private static String password   = "";

    public static String fetch() throws IOException {
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // skips the server.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            return "{jkkc:[{pcmc:'001',jksj:'2012-06-20',kc:'020',lrkcjksj:'录入考场记录时间区段',kslc:'0001',pcdm:'001',jsdm:'0005',kcdm:'00020'},{pcmc:'002',jksj:'2012-06-21',kc:'020',lrkcjksj:'录入考场记录时间区段',kslc:'0001',pcdm:'001',jsdm:'0005',kcdm:'00020'}]}";
        } else {
            // The values are concatenated unchanged, giving for example
            // "xnxq=&kslc=&userid=&passWD=" when no setter has run.
            final String query = "xnxq=" + termId + "&kslc=" + roundId + "&userid=" + userId
                    + "&passWD=" + password;
            // Only the exact value "java" sends the URL through AppUtils2.toActionUrl.
            final String url = "java".equals(NetworkClient.eduPlatform)
                    ? AppUtils2.toActionUrl(endpointUrl) : endpointUrl;
            return NetworkClient.postText(url, ParamEncoder.encodeQuery(query, NetworkClient.schoolCode));
        }
    }

    public static void setTermId(final String termId) {
        InvigilationCourseFetcher.termId = termId;
    }

    public static void setRoundId(final String roundId) {
        InvigilationCourseFetcher.roundId = roundId;
    }

    public static void setUserId(final String userId) {
        InvigilationCourseFetcher.userId = userId;
    }

    public static void setPassword(final String password) {
        InvigilationCourseFetcher.password = password;
    }
}
