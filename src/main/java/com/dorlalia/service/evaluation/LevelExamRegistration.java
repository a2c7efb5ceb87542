/*
 * Returns the level-exam registration list as a JSON string: a fixed four-exam sample for demo
 * sessions, otherwise the response of a POST to the registration page. Callers set the account and
 * password through setUserId and setPassword, which fill static fields shared by every later call,
 * while the demo check reads UserSession instead. The live request encodes the credentials with
 * the school code through ParamEncoder and sends them with postEncoded.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import com.dorlalia.net.crypto.ParamEncoder;
import java.io.IOException;

/**
 * 云教务系统等级考试报名信息获取服务
 * @Description 根据用户的登录角色，获取当前账号对应的等级考试报名信息列表
 */
public final class LevelExamRegistration {
    
    /**
     * Both credentials default to empty strings and persist across calls until they are replaced.
     */
    private static String userId = "";
    private static String password = "";
    /**
     * Fixed at class initialisation from the eduUrl value current at that time.
     */
    private static String examRegistrationUrl = com.dorlalia.util.NetworkClient.eduUrl + "/wap/MyDjKs.aspx";
    
    
    /**
     * 获取某用户等级考试报名信息列表的Json字符串
     * @return (String)某用户等级考试报名信息列表的Json字符串
     */
    public static String getExamRegistrations() throws IOException {
        // 演示账号（stu001/tea001）或 loginState 为 "1" 时使用内置示例数据
        if (UserSession.getUserId().equals("stu001") | com.dorlalia.util.NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            // Each sample entry holds all of its fields as strings, including dates, fees and
            // quotas.
            String res = "{djks:[{lbmc:'大学英语等级考试',djmc:'CET-4',llbm:'1',czbm:'0',llbm_enable:'1',czbm_enable:'0',llbm_display:'1',czbm_display:'0',ksny:'2013年06月',sfbz:'26.00',bmkssj:'2013-03-29 08:30',bmjssj:'2013-04-29 00:00',zt:'',cz:'',xdme:'3000',syme:'2598',lb:'01',year:'2013',month:'06',dj:'0104'},{lbmc:'大学英语等级考试',djmc:'CET-6',llbm:'1',czbm:'0',llbm_enable:'0',czbm_enable:'0',llbm_display:'1',czbm_display:'0',ksny:'2013年04月',sfbz:'26.00',bmkssj:'2013-02-29 08:30',bmjssj:'2013-03-29 00:00',zt:'',cz:'报名',xdme:'3000',syme:'2598',lb:'01',year:'2013',month:'04',dj:'0104'},{lbmc:'大学英语等级考试',djmc:'CET-8',llbm:'1',czbm:'0',llbm_enable:'0',czbm_enable:'0',llbm_display:'1',czbm_display:'0',ksny:'2013年04月',sfbz:'26.00',bmkssj:'2013-02-29 08:30',bmjssj:'2013-03-29 00:00',zt:'',cz:'报名',xdme:'3000',syme:'2598',lb:'01',year:'2013',month:'04',dj:'0104'},{lbmc:'大学计算机等级考试',djmc:'全国计算机等级考试（二级',llbm:'1',czbm:'0',llbm_enable:'1',czbm_enable:'0',llbm_display:'1',czbm_display:'0',ksny:'2013年06月',sfbz:'26.00',bmkssj:'2013-03-29 08:30',bmjssj:'2013-04-29 00:00',zt:'',cz:'报名',xdme:'3000',syme:'2598',lb:'01',year:'2013',month:'06',dj:'0104'}]}";
            return res;
        } else {
            String p = examRegistrationUrl;
            if ("java".equals(NetworkClient.eduPlatform)) {
                p = AppUtils2.toActionUrl(p);
            }
            // The key here is lowercase userid, unlike userID in the term-list request. Values are
            // not escaped, so "s1" and "p&x" give "userid=s1&passWD=p&x", which reads as an extra
            // field.
            String params = ParamEncoder.encodeParams("userid=" + userId + "&passWD=" + password, NetworkClient.schoolCode);
            return NetworkClient.postEncoded(p, params);
        }
    }
    
    
    /**
     * 设置获取等级考试报名信息的用户帐号
     * @param userId 等级考试报名信息的用户帐号
     */
    public static void setUserId(String userId) {
        
        LevelExamRegistration.userId = userId;
    }
    
    
    /**
     * 设置获取等级考试报名信息的用户密码
     * @param password 等级考试报名信息的用户密码
     */
    public static void setPassword(String password) {
        
        LevelExamRegistration.password = password;
    }
    
}
