/*
 * Returns the term list as a JSON string: a fixed sample for demo sessions, otherwise the response
 * of a POST to the term-list page. The credentials come from static fields that callers fill
 * through setUserId and setPassword before calling getTermList, while the demo check reads
 * UserSession, so the two sources can differ.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * 云教务系统学年学期及教学轮次信息获取服务
 */
public final class AcademicTermList {
    
    private static String userId = "";
    private static String password = "";
    /**
     * Built once when the class is initialised, so it holds whatever NetworkClient.eduUrl was at
     * that moment.
     */
    private static String termListUrl = com.dorlalia.util.NetworkClient.eduUrl + "/wap/GetXnXqJxLc.aspx";
    
    
    /**
     * 获取某教师学年学期列表的Json字符串
     * @return (String)某教师学年学期列表的Json字符串
     */
    public static String getTermList() throws IOException {
        // 演示账号（stu001/tea001）或 loginState 为 "1" 时使用内置示例数据
        if (UserSession.getUserId().equals("stu001") | com.dorlalia.util.NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            String res = "{xnxq:[{dm:'20120',mc:'2012-2013学年第一学期',jxlc:[{lcdm:'2012001',lcmc:'2012-2013学年第一学期1'},{lcdm:'2012002',lcmc:'2012-2013学年第一学期2'}]},{dm:'20121',mc:'2012-2013学年第二学期',jxlc:[{lcdm:'2012101',lcmc:'2012-2013学年第二学期1'}]}]}";
            return res;
        } else {
            // Works on a local copy, so the java-platform rewrite never alters termListUrl between
            // calls.
            String p = termListUrl;
            if ("java".equals(NetworkClient.eduPlatform)) {
                p = AppUtils2.toActionUrl(p);
            }
            // Values are joined without escaping, so userId "t1" and password "pw" give
            // "userID=t1&passWD=pw" before encoding with the school code.
            String params = ParamEncoder.encodeParams("userID=" + userId + "&passWD=" + password, NetworkClient.schoolCode);
            return NetworkClient.postEncoded(p, params);
        }
    }
    
    
    /**
     * 设置获取教师学年学期信息的用户帐号
     * @param userId 教师学年学期信息的用户帐号
     */
    public static void setUserId(String userId) {
        
        AcademicTermList.userId = userId;
    }
    
    
    /**
     * 设置获取教师学年学期信息的用户密码
     * @param password 教师学年学期信息的用户密码
     */
    public static void setPassword(String password) {
        
        AcademicTermList.password = password;
    }
    
}
