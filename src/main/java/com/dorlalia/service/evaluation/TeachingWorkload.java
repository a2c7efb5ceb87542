/*
 * Returns a teacher's workload as a JSON string: a fixed one-course sample for demo sessions,
 * otherwise the response of an encoded POST to the workload page. Four static fields, filled
 * through the setters, supply the account, password, term code and the jslc value. These persist
 * across calls, so a caller switching terms must call setTermCode again before getWorkload.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * 云教务系统教学工作量信息获取服务
 */
public final class TeachingWorkload {
    
    private static String userId = "";
    private static String password = "";
    private static String termCode = "";
    private static String locationCode = "";
    private static String workloadUrl = com.dorlalia.util.NetworkClient.eduUrl + "/wap/MyJXGZL.aspx";
    
    
    /**
     * 获取教师教学工作量信息列表的Json字符串
     * @return (String)教师教学工作量信息列表的Json字符串
     */
    public static String getWorkload() throws IOException {
        // 演示账号（stu001/tea001）或 loginState 为 "1" 时使用内置示例数据
        if (UserSession.getUserId().equals("stu001") | com.dorlalia.util.NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            // In the sample, hj equals the single detail row's gzl; both are 50.
            String res = "{jxgzl:{hj:'50',detail:[{kc:'计算机技术',js:'40',sy:'30',sj:'10',zxs:'8',zc:'1-8周',skbjgc:'001',skrs:'40',cfjxcs:'1',gzl:'50'}]}}";
            return res;
        } else {
            // A local copy, so workloadUrl itself is never rewritten.
            String p = workloadUrl;
            if ("java".equals(NetworkClient.eduPlatform)) {
                p = AppUtils2.toActionUrl(p);
            }
            // Fields are concatenated in a fixed order without escaping: id "t1", password "pw",
            // term "20121" and location "2012101" give
            // "userid=t1&passWD=pw&xnxq=20121&jslc=2012101" before encoding.
            String params = ParamEncoder.encodeParams("userid=" + userId + "&passWD=" + password + "&xnxq=" + termCode + "&jslc=" + locationCode, NetworkClient.schoolCode);
            return NetworkClient.postEncoded(p, params);
        }
    }
    
    
    /**
     * 设置获取教师教学工作量信息的教师教工号
     * @param userId 教师教工号
     */
    public static void setUserId(String userId) {
        
        TeachingWorkload.userId = userId;
    }
    
    
    /**
     * 设置获取教师教学工作量信息的教师账号密码
     * @param password 教师账号密码
     */
    public static void setPassword(String password) {
        
        TeachingWorkload.password = password;
    }
    
    
    /**
     * 设置获取教师教学工作量信息的教师学年学期编码
     * @param termCode 教师学年学期编码
     */
    public static void setTermCode(String termCode) {
        
        TeachingWorkload.termCode = termCode;
    }
    
    
    /**
     * 设置获取教师教学工作量信息的教师教学轮次编码
     * @param locationCode 教师教学轮次编码
     */
    public static void setLocationCode(String locationCode) {
        
        TeachingWorkload.locationCode = locationCode;
    }
    
}
