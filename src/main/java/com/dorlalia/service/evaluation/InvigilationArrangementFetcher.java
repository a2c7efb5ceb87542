/*
 * Fetches the record of one invigilated exam room, chosen by batch, round, teacher and course
 * codes, or returns a fixed single-object literal when the session user or login state selects it.
 * The setters store six static fields that fetch joins into a query, encodes with the school code
 * and posts. Callers must set every field they need before fetch, since earlier values remain in
 * the fields and are shared by all callers.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * Fetches the exam room record of an invigilation.
 */
public final class InvigilationArrangementFetcher {

    private static String endpointUrl = NetworkClient.eduUrl + "/wap/MyKCJL.aspx";

    private static String batchCode   = "";
    private static String roundId     = "";
    private static String teacherCode = "";
    private static String courseCode  = "";
    private static String userId      = "";
    private static String password    = "";

    public static String fetch() throws IOException {
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // returns the literal below.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            return "{zjk:'林晓',fjk1:'周安',fjk2:'郑文博',kskc:'大学语文',kc:'地点',kssj:'2012-06-20 10:30-11:00',ykrs:'48',skrs:'45',zzjjsj:'10:30',zzjjxs:'何静-1-001',qbjjsj:'11:30',jjrsl:'30',jjrs2:'45',ksjlqk:'良好',wbxs:'何-2-002',qkxs:'钱-2-003',bz:'良好',wbxh:'002',qkxh:'003',zzjjxh:'001'}";
        } else {
            // The parameter order here is pc, kslc, js, kc, userid, passWD, with the user fields
            // last. With nothing set, the query is "pc=&kslc=&js=&kc=&userid=&passWD=".
            final String query = "pc=" + batchCode + "&kslc=" + roundId + "&js=" + teacherCode
                    + "&kc=" + courseCode + "&userid=" + userId + "&passWD=" + password;
            // Only the exact value "java" sends the URL through AppUtils2.toActionUrl.
            final String url = "java".equals(NetworkClient.eduPlatform)
                    ? AppUtils2.toActionUrl(endpointUrl) : endpointUrl;
            return NetworkClient.postText(url, ParamEncoder.encodeQuery(query, NetworkClient.schoolCode));
        }
    }

    public static void setBatchCode(final String batchCode) {
        InvigilationArrangementFetcher.batchCode = batchCode;
    }

    public static void setRoundId(final String roundId) {
        InvigilationArrangementFetcher.roundId = roundId;
    }

    public static void setTeacherCode(final String teacherCode) {
        InvigilationArrangementFetcher.teacherCode = teacherCode;
    }

    public static void setCourseCode(final String courseCode) {
        InvigilationArrangementFetcher.courseCode = courseCode;
    }

    public static void setUserId(final String userId) {
        InvigilationArrangementFetcher.userId = userId;
    }

    public static void setPassword(final String password) {
        InvigilationArrangementFetcher.password = password;
    }
}
