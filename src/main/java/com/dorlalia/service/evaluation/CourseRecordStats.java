/*
 * Posts a caller-supplied parameter map to the exam-room record page and returns the server's
 * reply text, or the literal "1" when the session or login state selects the fixed branch.
 * setQueryParams must run first, because fetch encodes whatever map the shared static field holds
 * at call time, together with the school code.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;
import java.util.Map;

/**
 * Submits an exam room record.
 */
public final class CourseRecordStats {

    private static String endpointUrl = NetworkClient.eduUrl + "/wap/TJKCJL.aspx";

    private static Map queryParams;

    public static String fetch() throws IOException {
        String result;
        // This groups as (first | second) || third, so either fixed user id or a loginState of "1"
        // skips the network call.
        if (UserSession.getUserId().equals("stu001")
                | NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            result = "1";
        } else {
            String url = "java".equals(NetworkClient.eduPlatform)
                    ? AppUtils2.toActionUrl(endpointUrl) : endpointUrl;
            // The map is encoded with NetworkClient.schoolCode, and the encoded map, not the raw
            // one, becomes the POST body.
            Map enc = ParamEncoder.encodeParams(queryParams, NetworkClient.schoolCode);
            enc.toString();
            result = NetworkClient.postText(url, enc);
        }
        return result;
    }

    public static void setQueryParams(final Map params) {
        queryParams = params;
    }
}
