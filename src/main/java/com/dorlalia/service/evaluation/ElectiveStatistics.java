/*
 * Returns elective statistics as a JSON string: a one-field sample for demo sessions, otherwise
 * the text of a POST to the statistics page. The POST carries userid and xh, taken from static
 * fields that setUserId and setStudentId fill; both are empty strings until set.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 云教务系统选课汇总统计获取服务
 * @Description 根据用户的登录角色，获取当前登录用户账户对应的选课汇总统计信息列表
 */
public final class ElectiveStatistics {
    
    private static String userId = "";
    private static String studentId = "";
    private static String statisticsUrl = com.dorlalia.util.NetworkClient.eduUrl + "/wap/tjyxjg_wsxk.aspx";
    
    
    /**
     * The demo branch returns only a txjg field, so in demo mode callers see no other keys.
     */
    public static String getElectiveStatistics() throws IOException {
        // 演示账号（stu001/tea001）或 loginState 为 "1" 时使用内置示例数据
        if (UserSession.getUserId().equals("stu001") | com.dorlalia.util.NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            String res = "{'txjg':'0'}";
            return res;
        } else {
            String url = statisticsUrl;
            if ("java".equals(NetworkClient.eduPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // Both keys are always put, even when their values are still empty.
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("userid", userId);
            kv.put("xh", studentId);
            return NetworkClient.postText(url, kv);
        }
    }
    
    
    /**
     * 设置请求使用的用户帐号
     * @param userId 用户帐号
     */
    public static void setUserId(String userId) {
        
        ElectiveStatistics.userId = userId;
    }
    
    
    /**
     * 设置请求使用的学生学号
     * @param studentId 学生学号
     */
    public static void setStudentId(String studentId) {
        
        ElectiveStatistics.studentId = studentId;
    }
}
