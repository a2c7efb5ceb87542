/*
 * Fetches one user's exam arrangement for a term and exam round, or returns a fixed JSON-like
 * literal when the session user or login state selects it. The four setters write static fields
 * that fetch reads when it runs, so they must be called before fetch. The values stay set for
 * later calls and are shared by every caller of the class. The query string is encoded with the
 * school code and posted to the page URL, or to its action form when the platform is "java".
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * Fetches the user's exam schedule.
 */
public final class ExamScheduleFetcher {

    private static String endpointUrl = NetworkClient.eduUrl + "/wap/MyExamArrange.aspx";

    private static String userId   = "";
    private static String password = "";
    private static String termId     = "";
    private static String roundId    = "";

    public static String fetch() throws IOException {
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // returns the literal below.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            return "{ksap:[{xnxq:[{dm:'20111',mc:'2011-2012学年第二学期'}],kcmc:'[000006]科学人文视野中的科幻电影',xf:'2.0',lb:'',khfs:'',kssj:'2012-06-28(21周 星期三)09:00-11:00',ksdd:'本部电子楼0405',zwh:'12'},{xnxq:[{dm:'20111',mc:'2011-2012学年第二学期'}],kcmc:'[010057]外国教育名著研读',xf:'2.0',lb:'专业课/必修课',khfs:'考试',kssj:'2012-07-04(22周 星期二)09:00-11:00',ksdd:'本部科技楼0505',zwh:'24'},{xnxq:[{dm:'20111',mc:'2011-2012学年第二学期'}],kcmc:'[010030]教育经济学',xf:'3.0',lb:'',khfs:'',kssj:'2012-07-05(22周 星期三)09:00-11:00',ksdd:'本部科技楼0401',zwh:'1'}]}";
        } else {
            // Values are joined as they are. If no setter has run, the query is
            // "userid=&passWD=&xnxq=&kslc=".
            final String query = "userid=" + userId + "&passWD=" + password + "&xnxq=" + termId
                    + "&kslc=" + roundId;
            // Only the exact value "java" sends the URL through AppUtils2.toActionUrl. Any other
            // eduPlatform, including null, posts to the page URL directly.
            final String url = "java".equals(NetworkClient.eduPlatform)
                    ? AppUtils2.toActionUrl(endpointUrl) : endpointUrl;
            return NetworkClient.postText(url, ParamEncoder.encodeQuery(query, NetworkClient.schoolCode));
        }
    }

    public static void setUserId(final String userId) {
        ExamScheduleFetcher.userId = userId;
    }

    public static void setPassword(final String password) {
        ExamScheduleFetcher.password = password;
    }

    public static void setTermId(final String termId) {
        ExamScheduleFetcher.termId = termId;
    }

    public static void setRoundId(final String roundId) {
        ExamScheduleFetcher.roundId = roundId;
    }
}
