/*
 * Returns the elective results as a JSON string: a fixed sample for demo sessions, otherwise the
 * text of a POST to the results page that carries only the account id set through setUserId. The
 * id in the request comes from this class's static field, while the demo check reads UserSession,
 * so without a prior setUserId call an empty id is sent.
 */
package com.dorlalia.service.evaluation;

import com.dorlalia.model.UserSession;
import com.dorlalia.util.AppUtils2;
import com.dorlalia.util.NetworkClient;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 云教务系统选课结果获取服务
 * @Description 根据用户的登录角色，获取当前登录用户账户对应的选课结果列表
 */
public final class ElectiveResults {
    
    /**
     * Defaults to an empty string, which is posted as it is when setUserId has not been called.
     */
    private static String userId = "";
    private static String gradeCode = "";
    private static String majorCode = "";
    private static String electiveResultsUrl = com.dorlalia.util.NetworkClient.eduUrl + "/wap/yxjg_wsxk.aspx";
    
    
    /**
     * 获取选课结果的Json字符串
     * @return (String)选课结果的Json字符串
     */
    public static String getElectiveResults() throws IOException {
        // 演示账号（stu001/tea001）或 loginState 为 "1" 时使用内置示例数据
        if (UserSession.getUserId().equals("stu001") | com.dorlalia.util.NetworkClient.loginState.equals("1") || UserSession.getUserId().equals("tea001")) {
            // The sample uses single-quoted JSON throughout; its yxinfo array nests per-category
            // credit summaries under yxgk and a course list under yxxq.
            String res = "{'prohibit':'0','start':'2010-03-01 00:00','end':'2013-08-28 00:00','yxinfo':[{'zylb':'主修','yxgk':[{'njzy':'2009/教育学'},{'xfzh':[{'xianx':'20.0','yix':'10','kex':'10.0','zhid':''}]},{'xfzyxx':[{'xianx':'6','yix':'0','kex':'6','zhid':''}]},{'xfzyrx':[{'xianx':'6','yix':'0','kex':'6','zhid':''}]},{'xfggrx':[{'xianx':'6','yix':'0','kex':'6','zhid':''}]},{'mszh':[{'xianx':'9','yix':'4','kex':'5','zhid':''}]},{'mszyxx':[{'xianx':'3','yix':'0','kex':'3','zhid':''}]},{'mszyrx':[{'xianx':'3','yix':'0','kex':'3','zhid':''}]},{'msggrx':[{'xianx':'3','yix':'0','kex':'3','zhid':''}]}],'yxxq':[{'yxtx':'1','kcmc':'[030003A2]大学外语Ⅱ','xf':'5.0','lb':'公共课/必修课','js':'','yxtj':'1','xianx':'','yixuan':'1','kex':'','kcid':'030003'},{'yxtx':'1','kcmc':'[050008A2]马克思主义哲学原理','xf':'2.0','lb':'公共课/必修课','js':'','yxtj':'1','xianx':'','yixuan':'2','kex':'','kcid':'050008'},{'yxtx':'1','kcmc':'[070005A2]大学体育','xf':'2.0','lb':'公共课/必修课','js':'教师J','yxtj':'1','xianx':'95','yixuan':'80','kex':'15','kcid':'070005'},{'yxtx':'1','kcmc':'[070061A2]形体与健美','xf':'1.0','lb':'公共课/必修课','js':'教师K','yxtj':'1','xianx':'93','yixuan':'78','kex':'15','kcid':'070061'}]}]}";
            return res;
        } else {
            String url = electiveResultsUrl;
            // The rewrite result goes to the local url, so electiveResultsUrl stays unchanged
            // between calls.
            if ("java".equals(NetworkClient.eduPlatform)) {
                url = AppUtils2.toActionUrl(url);
            }
            // A new map is built on each call, and userid is its only key.
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("userid", userId);
            return NetworkClient.postText(url, kv);
        }
    }
    
    
    /**
     * 设置获取学生选课结果的用户帐号
     * @param userId 学生选课结果的用户帐号
     */
    public static void setUserId(String userId) {
        
        ElectiveResults.userId = userId;
    }
}
