/*
 * Fetches the examinee list of one exam room, or returns a fixed three-entry literal when the
 * session user or login state selects it. Eight static fields filled by the setters make up the
 * query: user id, password, batch, round, teacher, course, and checked and excluded ids. Each
 * field keeps its last value, shared by all callers, until it is set again. That includes
 * checkedIds and excludedIds, so a value left over from an earlier fetch carries into the next
 * one. fetch encodes the query with the school code and posts it.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * Fetches the examinees of an exam room.
 */
public final class ExamineeNameFetcher {

    private static String endpointUrl = NetworkClient.eduUrl + "/wap/GetKsMc.aspx";

    private static String userId     = "";
    private static String password   = "";
    private static String batchCode  = "";
    private static String roundId    = "";
    private static String teacherCode = "";
    private static String courseCode = "";
    private static String checkedIds = "";
    private static String excludedIds = "";

    public static String fetch() throws IOException {
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // skips the server.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            return "{ksmc:[{xm:'林',user_xh:'2005010101501',xh:'001',xb:'男',zwh:'001',ischecked:'0'},{xm:'司马远航',user_xh:'2',xh:'002',xb:'女',zwh:'002',ischecked:'0'},{xm:'何海',user_xh:'3',xh:'003',xb:'男',zwh:'010',ischecked:'0'}]}";
        } else {
            // The parameters go out in this order: userid, passWD, pc, kslc, js, kc, checkedxh,
            // excludexh. An unset field contributes an empty value, for example
            // "&checkedxh=&excludexh=" at the end.
            final String query = "userid=" + userId + "&passWD=" + password + "&pc=" + batchCode
                    + "&kslc=" + roundId + "&js=" + teacherCode + "&kc=" + courseCode
                    + "&checkedxh=" + checkedIds + "&excludexh=" + excludedIds;
            // Only the exact value "java" sends the URL through AppUtils2.toActionUrl. Otherwise
            // the page URL is used directly.
            final String url = "java".equals(NetworkClient.eduPlatform)
                    ? AppUtils2.toActionUrl(endpointUrl) : endpointUrl;
            return NetworkClient.postText(url, ParamEncoder.encodeQuery(query, NetworkClient.schoolCode));
        }
    }

    public static void setUserId(final String userId) {
        ExamineeNameFetcher.userId = userId;
    }

    public static void setPassword(final String password) {
        ExamineeNameFetcher.password = password;
    }

    public static void setBatchCode(final String batchCode) {
        ExamineeNameFetcher.batchCode = batchCode;
    }

    public static void setRoundId(final String roundId) {
        ExamineeNameFetcher.roundId = roundId;
    }

    public static void setTeacherCode(final String teacherCode) {
        ExamineeNameFetcher.teacherCode = teacherCode;
    }

    public static void setCourseCode(final String courseCode) {
        ExamineeNameFetcher.courseCode = courseCode;
    }

    public static void setCheckedIds(final String checkedIds) {
        ExamineeNameFetcher.checkedIds = checkedIds;
    }

    public static void setExcludedIds(final String excludedIds) {
        ExamineeNameFetcher.excludedIds = excludedIds;
    }
}
