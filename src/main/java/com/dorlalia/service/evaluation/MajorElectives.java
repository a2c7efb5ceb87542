/*
 * Returns a JSON array string of code and name pairs: a one-entry sample for demo sessions,
 * otherwise the text of a POST to the page at majorElectivesUrl. The POST sends id, xklb and
 * userid from three static fields that setRecordId, setElectiveType and setUserId fill; any field
 * left unset goes out as an empty string.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class MajorElectives {
    private static String majorElectivesUrl = com.dorlalia.util.NetworkClient.eduUrl + "/wap/njzy_wsxk.aspx";
    private static String recordId = "";
    private static String electiveType = "";
    private static String userId = "";
    
    
    public static String getMajorElectives() throws IOException {
        // 演示账号（stu001/tea001）或 loginState 为 "1" 时使用内置示例数据
        if (UserSession.getUserId().equals("stu001") | com.dorlalia.util.NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            // In the sample, the mc value joins two parts with a vertical bar.
            String res = "[{'dm':'20090101','mc':'2009|教育学'}]";
            return res;
        } else {
            String url = majorElectivesUrl;
            if ("java".equals(NetworkClient.eduPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // All three keys are always put, so the request shape does not depend on which setters
            // ran.
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("id", recordId);
            kv.put("xklb", electiveType);
            kv.put("userid", userId);
            return NetworkClient.postText(url, kv);
        }
    }
    
    public static void setRecordId(String id) {
        
        MajorElectives.recordId = id;
    }
    
    public static void setElectiveType(String type) {
        
        MajorElectives.electiveType = type;
    }
    
    public static void setUserId(String id) {
        
        MajorElectives.userId = id;
    }
}
